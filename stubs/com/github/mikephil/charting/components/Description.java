// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting): the chart description. No
// caller sets its text, so the chart draws none.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
