/*
 * Draws count dots in a centred row and highlights the one at selected, which a listener on the
 * bound ViewPager updates on each page change. bindViewPager moves that listener from any previous
 * pager to the new one. The dot count comes from the caller, not from the pager.
 */
package com.brarotia.insite.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page, with the dot of the current page highlighted. It follows the
 * pager it is bound to.
 */
public class ViewPagerIndicator extends View {

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius and the space between dots, fixed once in pixels from 3 dp and 8 dp.
     */
    private final float radius;
    private final float gap;
    private int count;
    private int selected;
    private ViewPager boundPager;
    /**
     * Kept as one instance so the same listener can later be removed from a pager bound before.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selected = position;
            invalidate();
        }
    };

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 8 * density;
        normalPaint.setColor(0x66FFFFFF);
        selectedPaint.setColor(0xFFFE6A30);
    }

    public void bindViewPager(ViewPager viewPager, int count) {
        this.count = count;
        // Starting from the pager's current item keeps the highlight right before the first page
        // change.
        this.selected = viewPager.getCurrentItem();
        if (boundPager != null) {
            boundPager.removeOnPageChangeListener(pageListener);
        }
        boundPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        // Layout is requested because the measured width depends on count.
        requestLayout();
        invalidate();
    }

    public void setViewPager(ViewPager viewPager, int count) {
        bindViewPager(viewPager, count);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2 with count 3: radius 6 and gap 16 give 3 × 12 + 2 × 16 = 68 px wide
        // and 12 px high before padding. Math.max keeps zero dots from producing a negative gap.
        int width = (int) (count * radius * 2 + Math.max(count - 1, 0) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = count * radius * 2 + Math.max(count - 1, 0) * gap;
        // The row is centred in the whole width. x starts at the first dot's centre and moves one
        // diameter plus one gap per dot.
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, radius, i == selected ? selectedPaint : normalPaint);
            x += radius * 2 + gap;
        }
    }
}
