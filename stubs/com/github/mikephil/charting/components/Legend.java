// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting): the chart legend. The chart
// draws a legend entry for each labelled data set unless the form is EMPTY.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        SQUARE, EMPTY
    }

    private LegendForm mForm = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendForm getForm() {
        return mForm;
    }
}
