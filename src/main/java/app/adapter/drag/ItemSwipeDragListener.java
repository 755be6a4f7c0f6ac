/*
 * Declares callbacks for swiping a RecyclerView row, each given the row's holder and position;
 * onChildDraw also receives the canvas and the row's current offsets.
 */
package app.adapter.drag;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 侧滑回调
 */
public interface ItemSwipeDragListener {
    void onItemSelected(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemClear(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    void onChildDraw(Canvas c, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
