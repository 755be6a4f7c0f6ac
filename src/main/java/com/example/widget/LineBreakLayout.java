/*
 * Measures and places visible children row by row: onMeasure works out the size, and onLayout
 * repeats the same walk to set positions. Both use the same new-row rule, so the rows placed match
 * the measured height, and a change to one must be made to the other. GONE children are skipped
 * and take no place.
 */
package com.example.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its visible children out in rows. With a count set, every row has that many equal columns;
 * without one, children keep their own width and wrap when a row is full.
 */
public class LineBreakLayout extends ViewGroup {

    /**
     * Columns per row; 0 or less selects wrapping by width.
     */
    private int count;

    public LineBreakLayout(Context context) {
        super(context);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineBreakLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Number of columns per row; 0 lets children wrap by their own width.
     */
    public void setCount(int count) {
        this.count = count;
        requestLayout();
    }

    /**
     * Lays the children out again, e.g. after some were shown or hidden.
     */
    public void relayout() {
        requestLayout();
    }

    /**
     * Removes the children bound before, so new content starts empty.
     */
    public void clear() {
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int available = width - getPaddingLeft() - getPaddingRight();
        // Integer division leaves the remainder unused: 310 px over 3 columns gives 103 px each,
        // with 1 px spare at the right.
        int columnWidth = count > 0 ? available / count : 0;
        int x = 0;
        int column = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidthSpec = count > 0
                    ? MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), child.getLayoutParams().width);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            int childWidth = child.getMeasuredWidth();
            // A row ends when it already has count children or, without a count, when this child
            // would overflow it. The x > 0 test lets a child wider than the row sit alone on a row
            // instead of leaving an empty row before it.
            boolean newRow = count > 0 ? column == count : x > 0 && x + childWidth > available;
            // Example with count 0, available 200 and three children 80 wide: the third finds x at
            // 160, and 160 + 80 > 200, so it starts row two.
            if (newRow) {
                height += rowHeight;
                x = 0;
                column = 0;
                rowHeight = 0;
            }
            x += childWidth;
            column++;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row's height is added after the loop, because inside it only a row break adds a
        // height.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // The width asked for is the widest row; in count mode a full row is count times
        // columnWidth.
        int measuredWidth = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(measuredWidth, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the wrap rule uses this; in count mode the children already have their exact column
        // width from onMeasure.
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int column = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            boolean newRow = count > 0 ? column == count : x > 0 && x + childWidth > available;
            if (newRow) {
                // y moves down by the tallest child of the row just finished, and shorter children
                // in that row sit at its top.
                y += rowHeight;
                x = 0;
                column = 0;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            child.layout(left, y, left + childWidth, y + child.getMeasuredHeight());
            x += childWidth;
            column++;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
