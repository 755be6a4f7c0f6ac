/*
 * Lets a grid lay itself out at the size of its content by measuring its items up front. onMeasure
 * runs each adapter position through measureChild, which writes that item's size plus margins into
 * the shared childSize array. Along the scrolling axis it adds up one item per line of spanCount
 * items. Across that axis it takes the size of item 0. Any dimension given in EXACTLY mode
 * replaces the computed value.
 */
package com.brarotia.insite.ui.main.standard.order.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {
    public int[] childSize = new int[2];
    public final RecyclerView.State measureState = new RecyclerView.State();


    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }


    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Builds child specs from the parent specs minus this manager's padding, combined with the
     * child's own layout width and height, then records the measured size plus margins.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] calSize) {
        // Positions at or beyond the item count are skipped, and calSize keeps its
        // previous values.
        if (position < getItemCount()) {
            try {
                View view = recycler.getViewForPosition(position);

                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    calSize[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    calSize[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // Returns the view to the recycler so the real layout pass can reuse it rather
                    // than creating another.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Sizes the grid to its content unless a dimension is given exactly.
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        final int itemCount = getItemCount();
        final int spanCount = getSpanCount();
        // childSize is reused across iterations, so a position that measures nothing adds the
        // previous item's size again.
        for (int i = 0; i < itemCount; i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED) ,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);

            if (getOrientation() == HORIZONTAL) {
                // Only the item that starts each line is counted. For example, vertical with
                // spanCount 3 and seven items 100 px tall: i = 0, 3 and 6 each add 100, giving a
                // height of 300.
                if (i % spanCount == 0) {
                    width = width + childSize[0];
                }
                if (i == 0) {
                    height = childSize[1];
                }
            } else {
                if (i % spanCount == 0) {
                    height = height + childSize[1];
                }
                if (i == 0) {
                    width = childSize[0];
                }
            }
        }

        // An EXACTLY spec wins outright; AT_MOST and UNSPECIFIED both take the summed content
        // size, with no clamping to the limit.
        width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : width;
        height = heightMode == View.MeasureSpec.EXACTLY ? heightSize : height;

        setMeasuredDimension(width, height);
    }
}
