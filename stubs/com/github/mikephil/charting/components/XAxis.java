// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting): the x axis. Labels are drawn
// below the plot.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition pos) {
    }
}
