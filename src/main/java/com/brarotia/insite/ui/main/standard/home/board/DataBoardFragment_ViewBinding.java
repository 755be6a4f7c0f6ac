/*
 * Binds the five view fields of a DataBoardFragment to the views under a given root and clears
 * them on unbind. The constructor looks each view up by id and fails if one is absent or has the
 * wrong type. unbind sets every field to null and may run only once per binding.
 */
package com.brarotia.insite.ui.main.standard.home.board;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.brarotia.insite.R;

public class DataBoardFragment_ViewBinding implements Unbinder {
    public DataBoardFragment target;

    @UiThread
    public DataBoardFragment_ViewBinding(DataBoardFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // missing or the view has another type.
        target.tvMoneySignedPorjectMonth = Utils.findRequiredViewAsType(source, R.id.money_signed_porject_month, "field 'tvMoneySignedPorjectMonth'", TextView.class);
        target.tvMonthSignedProject = Utils.findRequiredViewAsType(source, R.id.month_signed_project, "field 'tvMonthSignedProject'", TextView.class);
        target.tvCountWorkingProject = Utils.findRequiredViewAsType(source, R.id.count_working_project, "field 'tvCountWorkingProject'", TextView.class);
        target.lvPerformanceTrend = Utils.findRequiredViewAsType(source, R.id.performance_trend, "field 'lvPerformanceTrend'", LineChart.class);
        target.lvNewOrderTrend = Utils.findRequiredViewAsType(source, R.id.new_order_trend, "field 'lvNewOrderTrend'", LineChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataBoardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at the check above instead of clearing
        // the fields again.
        this.target = null;

        target.tvMoneySignedPorjectMonth = null;
        target.tvMonthSignedProject = null;
        target.tvCountWorkingProject = null;
        target.lvPerformanceTrend = null;
        target.lvNewOrderTrend = null;
    }
}
