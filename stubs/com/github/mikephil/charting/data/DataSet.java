// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting): a labelled list of entries
// with the styling shared by all data sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet {

    protected final List<Entry> mValues;

    protected final String mLabel;

    protected int mColor = 0xFF8CEAFF;

    protected float mValueTextSize = 9f;

    protected boolean mDrawValues = true;

    protected ValueFormatter mValueFormatter;

    public DataSet(List<Entry> values, String label) {
        mValues = values == null ? new ArrayList<Entry>() : values;
        mLabel = label;
    }

    public String getLabel() {
        return mLabel;
    }

    public int getEntryCount() {
        return mValues.size();
    }

    /**
     * Index of e in this set, or -1.
     */
    public int getEntryIndex(Entry e) {
        return mValues.indexOf(e);
    }

    public Entry getEntryForIndex(int index) {
        return mValues.get(index);
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    /**
     * Size in dp.
     */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    /**
     * Both form setters ignore their arguments here, unlike MPAndroidChart, which uses them to
     * size this set's legend entry.
     */
    public void setFormLineWidth(float formLineWidth) {
    }

    public void setFormSize(float formSize) {
    }
}
