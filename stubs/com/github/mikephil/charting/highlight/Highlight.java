// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting): the point the user touched.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;

    private final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
