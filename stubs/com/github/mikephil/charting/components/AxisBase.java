// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting): settings shared by the x and
// y axes.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    protected boolean mCustomAxisMin = false;

    protected float mAxisMinimum;

    protected DashPathEffect mGridDashPathEffect;

    protected int mGridColor = 0xFFA0A0A0;

    protected boolean mDrawGridLines = true;

    protected int mLabelCount = 6;

    protected ValueFormatter mValueFormatter;

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    /**
     * force is kept for the caller's sake; labels are always spread evenly.
     */
    public void setLabelCount(int count, boolean force) {
        // The count is stored as given here, unlike MPAndroidChart, which clamps it to between 2
        // and 25; LineChart later raises values below 2.
        mLabelCount = count;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }
}
