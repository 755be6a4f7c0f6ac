// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting): turns axis and point values
// into label text.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
