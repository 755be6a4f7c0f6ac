// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting): a View that plots its line
// data sets with the x labels below, the left axis range, an optional legend, and the marker at
// the point the user touches.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class LineChart extends View {

    private final XAxis mXAxis = new XAxis();

    private final YAxis mAxisLeft = new YAxis();

    /**
     * Settings made through getAxisRight are kept but never drawn here, whereas MPAndroidChart
     * draws an enabled right axis.
     */
    private final YAxis mAxisRight = new YAxis();

    private final Legend mLegend = new Legend();

    /**
     * The description is never drawn here, unlike MPAndroidChart, which draws the text of an
     * enabled description on the chart.
     */
    private final Description mDescription = new Description();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private LineData mData;

    private String mNoDataText = "No chart data available.";

    private MarkerView mMarker;

    private Highlight mHighlight;

    private boolean mTouchEnabled = true;

    private boolean mHighlightPerTap = true;

    private boolean mHighlightPerDrag = true;

    private boolean mDrawGridBackground;

    private boolean mDrawBorders;

    // Plot area and value ranges of the last draw, used to find the touched entry.
    private float mLeft, mTop, mRight, mBottom;

    private float mXMin, mXMax, mYMin, mYMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** There is no dragging or zooming here. */
    public void setDragEnabled(boolean enabled) {
    }

    /**
     * There is no animation here: the chart is redrawn at once.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    /**
     * These zoom and fling setters ignore their arguments here, while MPAndroidChart lets pinch
     * zoom, axis scaling, double tap zoom and drag deceleration follow them.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDrag = enabled;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * Sets the data and clears any highlighted point.
     */
    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public LineData getLineData() {
        return mData;
    }

    /**
     * Highlights the entry of the first data set nearest to the touch, when the tap or drag
     * setting allows it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || mData.getEntryCount() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        boolean tap = action == MotionEvent.ACTION_DOWN && mHighlightPerTap;
        boolean drag = action == MotionEvent.ACTION_MOVE && mHighlightPerDrag;
        // Only the first data set is searched, by horizontal distance alone, and tapping the
        // highlighted point again keeps it highlighted; MPAndroidChart clears the highlight on
        // such a repeated tap.
        if (tap || drag) {
            LineDataSet set = mData.getDataSetByIndex(0);
            Entry nearest = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (nearest == null || Math.abs(xPx(e.getX()) - event.getX()) < Math.abs(xPx(nearest.getX()) - event.getX())) {
                    nearest = e;
                }
            }
            if (nearest != null) {
                mHighlight = new Highlight(nearest.getX(), 0);
                invalidate();
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        mPaint.setPathEffect(null);
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFF7D43B);
            mPaint.setTextSize(12 * density);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        // The y range is the exact span of the data with no extra room above or below, unlike
        // MPAndroidChart, whose y axis adds spacing at top and bottom by default.
        computeRanges();

        float pad = 10 * density;
        float xLabelHeight = mXAxis.isEnabled() ? mXAxis.getTextSize() * density + pad : 0;
        float legendHeight = legendShown() ? 12 * density + pad : 0;
        mPaint.setTextSize(mAxisLeft.getTextSize() * density);
        float yLabelWidth = mAxisLeft.isEnabled() ? mPaint.measureText(label(mAxisLeft.getValueFormatter(), mYMax)) + pad : 0;
        mLeft = pad + yLabelWidth;
        mTop = pad;
        mRight = getWidth() - pad;
        mBottom = getHeight() - pad - xLabelHeight - legendHeight;

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(mLeft, mTop, mRight, mBottom, mPaint);
        }
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(density);
            mPaint.setColor(0xFF000000);
            canvas.drawRect(mLeft, mTop, mRight, mBottom, mPaint);
        }
        drawXAxis(canvas, density);
        drawLeftAxis(canvas, density);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            drawDataSet(canvas, mData.getDataSetByIndex(i), density);
        }
        if (legendShown()) {
            drawLegend(canvas, density);
        }
        drawMarker(canvas);
    }

    private void computeRanges() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                mYMin = Math.min(mYMin, e.getY());
                mYMax = Math.max(mYMax, e.getY());
            }
        }
        if (mXAxis.isAxisMinCustom()) {
            mXMin = mXAxis.getAxisMinimum();
        }
        if (mAxisLeft.isAxisMinCustom()) {
            mYMin = mAxisLeft.getAxisMinimum();
        }
        if (mXMax <= mXMin) {
            mXMax = mXMin + 1;
        }
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1;
        }
    }

    private float xPx(float x) {
        return mLeft + (x - mXMin) / (mXMax - mXMin) * (mRight - mLeft);
    }

    private float yPx(float y) {
        return mBottom - (y - mYMin) / (mYMax - mYMin) * (mBottom - mTop);
    }

    private static String label(ValueFormatter formatter, float value) {
        return formatter != null ? formatter.getFormattedValue(value) : String.valueOf(value);
    }

    private boolean legendShown() {
        if (!mLegend.isEnabled() || mLegend.getForm() == Legend.LegendForm.EMPTY) {
            return false;
        }
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            if (mData.getDataSetByIndex(i).getLabel() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Spreads getLabelCount() labels from the minimum to the maximum x, with a grid line at each
     * label when grid lines are on.
     */
    private void drawXAxis(Canvas canvas, float density) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        // Labels sit at even steps from the minimum to the maximum x, whereas MPAndroidChart
        // rounds the label interval to neat values unless the count is forced.
        int count = Math.max(2, mXAxis.getLabelCount());
        float step = (mXMax - mXMin) / (count - 1);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            float x = mXMin + step * i;
            float px = xPx(x) + mXAxis.getXOffset() * density;
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(density);
                mPaint.setColor(mXAxis.getGridColor());
                mPaint.setPathEffect(mXAxis.getGridDashPathEffect());
                canvas.drawLine(xPx(x), mTop, xPx(x), mBottom, mPaint);
                mPaint.setPathEffect(null);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(mXAxis.getTextSize() * density);
            canvas.drawText(label(mXAxis.getValueFormatter(), x), px, mBottom + 5 * density + mXAxis.getTextSize() * density, mPaint);
        }
    }

    /**
     * Draws the minimum and maximum y labels, the grid lines at those values and the zero line.
     */
    private void drawLeftAxis(Canvas canvas, float density) {
        // MPAndroidChart instead spreads about getLabelCount labels and grid lines across the y
        // range, not just the two ends.
        if (!mAxisLeft.isEnabled()) {
            return;
        }
        mPaint.setStrokeWidth(density);
        if (mAxisLeft.isDrawGridLinesEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mAxisLeft.getGridColor());
            mPaint.setPathEffect(mAxisLeft.getGridDashPathEffect());
            canvas.drawLine(mLeft, yPx(mYMax), mRight, yPx(mYMax), mPaint);
            canvas.drawLine(mLeft, yPx(mYMin), mRight, yPx(mYMin), mPaint);
            mPaint.setPathEffect(null);
        }
        if (mAxisLeft.isDrawZeroLineEnabled() && mYMin <= 0 && mYMax >= 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mAxisLeft.getZeroLineColor());
            canvas.drawLine(mLeft, yPx(0), mRight, yPx(0), mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mAxisLeft.getTextColor());
        mPaint.setTextSize(mAxisLeft.getTextSize() * density);
        mPaint.setTextAlign(Paint.Align.RIGHT);
        float x = mLeft - 5 * density;
        canvas.drawText(label(mAxisLeft.getValueFormatter(), mYMax), x, yPx(mYMax) + mPaint.getTextSize() / 2, mPaint);
        canvas.drawText(label(mAxisLeft.getValueFormatter(), mYMin), x, yPx(mYMin), mPaint);
    }

    /**
     * Straight segments between the entries, the fill under them, the circles and the values.
     */
    private void drawDataSet(Canvas canvas, LineDataSet set, float density) {
        if (set.getEntryCount() == 0) {
            return;
        }
        Path line = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) {
                line.moveTo(xPx(e.getX()), yPx(e.getY()));
            } else {
                line.lineTo(xPx(e.getX()), yPx(e.getY()));
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(xPx(set.getEntryForIndex(set.getEntryCount() - 1).getX()), mBottom);
            fill.lineTo(xPx(set.getEntryForIndex(0).getX()), mBottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) mLeft, (int) mTop, (int) mRight, (int) mBottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor((set.getColor() & 0x00FFFFFF) | 0x55000000);
                canvas.drawPath(fill, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(set.getLineWidth() * density);
        mPaint.setColor(set.getColor());
        canvas.drawPath(line, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(set.getValueTextSize() * density);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(xPx(e.getX()), yPx(e.getY()), 4 * density, mPaint);
            }
            if (set.isDrawValuesEnabled()) {
                mPaint.setColor(set.getColor());
                canvas.drawText(label(set.getValueFormatter(), e.getY()), xPx(e.getX()), yPx(e.getY()) - 6 * density, mPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas, float density) {
        float x = mLeft;
        float y = getHeight() - 10 * density;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setTextSize(mLegend.getTextSize() * density);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet set = mData.getDataSetByIndex(i);
            if (set.getLabel() == null) {
                continue;
            }
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, y - 8 * density, x + 8 * density, y, mPaint);
            x += 12 * density;
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(set.getLabel(), x, y, mPaint);
            x += mPaint.measureText(set.getLabel()) + 12 * density;
        }
    }

    private void drawMarker(Canvas canvas) {
        if (mHighlight == null) {
            return;
        }
        LineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        Entry entry = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == mHighlight.getX()) {
                entry = set.getEntryForIndex(i);
                break;
            }
        }
        if (entry == null) {
            return;
        }
        float px = xPx(entry.getX());
        float py = yPx(entry.getY());
        if (set.isDrawHighlightIndicatorsEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
            mPaint.setColor(0xFFBB73FF);
            canvas.drawLine(px, mTop, px, mBottom, mPaint);
        }
        if (mMarker == null) {
            return;
        }
        mMarker.refreshContent(entry, mHighlight);
        // The offset is applied as is, so a marker near an edge can spill outside the chart,
        // whereas MPAndroidChart shifts it back inside when the marker knows its chart.
        MPPointF offset = mMarker.getOffset();
        canvas.save();
        canvas.translate(px + offset.x, py + offset.y);
        mMarker.draw(canvas);
        canvas.restore();
    }
}
