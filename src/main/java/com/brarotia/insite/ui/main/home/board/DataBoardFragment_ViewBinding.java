/*
 * Wires the five DataBoardFragment view fields to views found by id under a given root view, and
 * clears them again on unbind. The constructor needs the fragment's layout to exist already, and
 * unbind may run only once.
 */
package com.brarotia.insite.ui.main.home.board;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.brarotia.insite.R;

public class DataBoardFragment_ViewBinding implements Unbinder {
    private DataBoardFragment target;

    public DataBoardFragment_ViewBinding(DataBoardFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id under source and casts the view to the given
        // class; the quoted field name appears in its error when the view is missing or of another
        // type.
        target.tvMoneySignedPorjectMonth = Utils.findRequiredViewAsType(source, R.id.money_signed_porject_month, "field 'tvMoneySignedPorjectMonth'", TextView.class);
        target.tvMonthSignedProject = Utils.findRequiredViewAsType(source, R.id.month_signed_project, "field 'tvMonthSignedProject'", TextView.class);
        target.tvCountWorkingProject = Utils.findRequiredViewAsType(source, R.id.count_working_project, "field 'tvCountWorkingProject'", TextView.class);
        target.lvPerformanceTrend = Utils.findRequiredViewAsType(source, R.id.performance_trend, "field 'lvPerformanceTrend'", LineChart.class);
        target.lvNewOrderTrend = Utils.findRequiredViewAsType(source, R.id.new_order_trend, "field 'lvNewOrderTrend'", LineChart.class);
    }

    @Override
    public void unbind() {
        DataBoardFragment target = this.target;
        // A second unbind finds target null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoneySignedPorjectMonth = null;
        target.tvMonthSignedProject = null;
        target.tvCountWorkingProject = null;
        target.lvPerformanceTrend = null;
        target.lvNewOrderTrend = null;
    }
}
