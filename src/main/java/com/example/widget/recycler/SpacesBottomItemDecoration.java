package com.example.widget.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds space below each item (a negative space makes items overlap). With includeLast false the
 * last item gets none.
 */
public class SpacesBottomItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeLast;

    public SpacesBottomItemDecoration(int space) {
        this(space, true);
    }

    public SpacesBottomItemDecoration(int space, boolean includeLast) {
        this.space = space;
        this.includeLast = includeLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean last = position == state.getItemCount() - 1;
        outRect.bottom = !last || includeLast ? space : 0;
    }
}
