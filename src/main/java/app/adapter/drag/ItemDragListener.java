/*
 * Declares callbacks for dragging a RecyclerView row: one when the drag starts, one for each move
 * between two positions, and one when it ends.
 */
package app.adapter.drag;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖拽监听
 */
public interface ItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemMove(RecyclerView.ViewHolder srcViewHolder, int from, RecyclerView.ViewHolder targetViewHolder, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
