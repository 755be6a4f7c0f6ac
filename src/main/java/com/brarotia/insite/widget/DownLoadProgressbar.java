/*
 * Draws a rounded, full-width track with a fill over it whose width is currentValue's share of
 * maxValue. Each setter only stores its value and redraws, so the two can be set in any order.
 */
package com.brarotia.insite.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar showing how much of a download has arrived: a grey track, filled in orange from
 * the left in proportion to currentValue / maxValue.
 */
public class DownLoadProgressbar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private long maxValue;
    private long currentValue;

    public DownLoadProgressbar(Context context) {
        this(context, null);
    }

    public DownLoadProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFEEEEEE);
        progressPaint.setColor(0xFFFE6A30);
    }

    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setCurrentValue(long currentValue) {
        this.currentValue = currentValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height gives the bar round ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // Without a positive maximum only the track is drawn, so a zero max never yields a fill.
        if (maxValue > 0) {
            // Example: 250 of 1000 on a 400 px bar fills 100 px; a value above the maximum is held
            // at full width.
            float fraction = Math.min(1f, (float) currentValue / maxValue);
            rect.set(0, 0, getWidth() * fraction, getHeight());
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
