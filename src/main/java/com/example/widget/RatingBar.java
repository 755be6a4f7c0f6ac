/*
 * Draws STAR_COUNT five-pointed stars in equal cells across the padded width, filling the first
 * `star` of them with fillPaint and the rest with emptyPaint. setStar clamps the level and
 * invalidates the view. onDraw rebuilds the one shared path with buildStar for each cell before
 * drawing it, so the path holds a single star at a time.
 */
package com.example.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars of which the first setStar(n) are filled: shows an evaluation level of 0 to 5.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(0xFFFE6A30);
        emptyPaint.setColor(0xFFDDDDDD);
    }

    public void setStar(int star) {
        // Clamped to 0..STAR_COUNT: 7 becomes 5 and -2 becomes 0.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants 20dp per star. At density 2 that is 40 px, so 200 px plus padding wide and 40 px
        // plus padding high, and resolveSize respects the parent's limits.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the smaller side of a cell, times 0.9, leaves a gap between neighbouring stars.
        float radius = Math.min(cell, height) / 2f * 0.9f;
        float cy = getPaddingTop() + height / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            buildStar(cx, cy, radius);
            canvas.drawPath(path, i < star ? fillPaint : emptyPaint);
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        path.reset();
        float inner = radius * 0.4f;
        // Ten points 36° apart alternate between the outer radius and 0.4 of it; starting at -90°
        // puts the first tip straight up, since canvas y grows downward.
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? radius : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (p == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }
}
