/*
 * Connects the filter screen's widgets to OrderFilterActivity's fields and its click handlers, in
 * ButterKnife's view-binding form. The two-argument constructor looks up each id under the source
 * view and fails if a required view is missing or of the wrong type. It also keeps each clickable
 * view so unbind can detach the listener later. unbind nulls the activity's widget fields and
 * removes every listener, and a second call throws.
 */
package com.brarotia.insite.ui.main.standard.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class OrderFilterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks this binding as already released.
     */
    public OrderFilterActivity target;

    /**
     * These are kept only so unbind can remove their click listeners. The reset and OK views have
     * no field on the activity.
     */
    public View viewSubmitDateStart;
    public View viewSubmitDateEnd;
    public View viewCompleteDateStart;
    public View viewCompleteDateEnd;
    public View viewConductor;
    public View viewFilterReset;
    public View viewFilterOk;

    @UiThread
    public OrderFilterActivity_ViewBinding(OrderFilterActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderFilterActivity_ViewBinding(final OrderFilterActivity target, View source) {
        this.target = target;

        View view;
        target.etProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'etProjectName'", EditText.class);
        // A view that is both a field and a click target is looked up once, cast to the field's
        // type, and reused for its listener.
        view = Utils.findRequiredView(source, R.id.submit_date_start, "field 'tvSubmitDataStart' and method 'clickDataTextView'");
        target.tvSubmitDataStart = Utils.castView(view, R.id.submit_date_start, "field 'tvSubmitDataStart'", TextView.class);
        viewSubmitDateStart = view;
        // ButterKnife's debouncing listener drops clicks that arrive while an earlier one is still
        // pending in the same frame. The handler's own FastClickUtils check comes on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam casts the clicked view to TextView to match clickDataTextView's
                // parameter. The single handler thereby learns which of the four date fields to
                // fill.
                target.clickDataTextView(Utils.castParam(v, "doClick", 0, "clickDataTextView", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_date_end, "field 'tvSubmitDataEnd' and method 'clickDataTextView'");
        target.tvSubmitDataEnd = Utils.castView(view, R.id.submit_date_end, "field 'tvSubmitDataEnd'", TextView.class);
        viewSubmitDateEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDataTextView(Utils.castParam(v, "doClick", 0, "clickDataTextView", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.complete_date_start, "field 'tvCompleteDateStart' and method 'clickDataTextView'");
        target.tvCompleteDateStart = Utils.castView(view, R.id.complete_date_start, "field 'tvCompleteDateStart'", TextView.class);
        viewCompleteDateStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDataTextView(Utils.castParam(v, "doClick", 0, "clickDataTextView", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.complete_date_end, "field 'tvCompleteDateEnd' and method 'clickDataTextView'");
        target.tvCompleteDateEnd = Utils.castView(view, R.id.complete_date_end, "field 'tvCompleteDateEnd'", TextView.class);
        viewCompleteDateEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDataTextView(Utils.castParam(v, "doClick", 0, "clickDataTextView", 0, TextView.class));
            }
        });
        // The conductor field is a TextView whose text is set from the contact list result, so a
        // tap opens that list.
        view = Utils.findRequiredView(source, R.id.conductor, "field 'etConductor' and method 'clickConductor'");
        target.etConductor = Utils.castView(view, R.id.conductor, "field 'etConductor'", TextView.class);
        viewConductor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickConductor(v);
            }
        });
        // The radio buttons are bound without listeners. Their state is only set by analysisData
        // and clickFilterReset and read by createData.
        target.rbOrderTypeAll = Utils.findRequiredViewAsType(source, R.id.order_type_all, "field 'rbOrderTypeAll'", RadioButton.class);
        target.rbOrderTypeFeedback = Utils.findRequiredViewAsType(source, R.id.order_type_feedback, "field 'rbOrderTypeFeedback'", RadioButton.class);
        target.rbOrderTypeRepairs = Utils.findRequiredViewAsType(source, R.id.order_type_repairs, "field 'rbOrderTypeRepairs'", RadioButton.class);
        target.rbOrderEvaluateAll = Utils.findRequiredViewAsType(source, R.id.order_evaluate_all, "field 'rbOrderEvaluateAll'", RadioButton.class);
        target.rbOrderEvaluateY = Utils.findRequiredViewAsType(source, R.id.order_evaluate_y, "field 'rbOrderEvaluateY'", RadioButton.class);
        target.rbOrderEvaluateN = Utils.findRequiredViewAsType(source, R.id.order_evaluate_n, "field 'rbOrderEvaluateN'", RadioButton.class);
        // The reset and OK buttons get only a click listener, with no activity field.
        view = Utils.findRequiredView(source, R.id.filter_reset, "method 'clickFilterReset'");
        viewFilterReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFilterReset(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.filter_ok, "method 'clickFilterOK'");
        viewFilterOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFilterOK(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking a local copy first lets the activity's fields be cleared through it after
        // this.target is nulled.
        OrderFilterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etProjectName = null;
        target.tvSubmitDataStart = null;
        target.tvSubmitDataEnd = null;
        target.tvCompleteDateStart = null;
        target.tvCompleteDateEnd = null;
        target.etConductor = null;
        target.rbOrderTypeAll = null;
        target.rbOrderTypeFeedback = null;
        target.rbOrderTypeRepairs = null;
        target.rbOrderEvaluateAll = null;
        target.rbOrderEvaluateY = null;
        target.rbOrderEvaluateN = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the released activity.
        viewSubmitDateStart.setOnClickListener(null);
        viewSubmitDateStart = null;
        viewSubmitDateEnd.setOnClickListener(null);
        viewSubmitDateEnd = null;
        viewCompleteDateStart.setOnClickListener(null);
        viewCompleteDateStart = null;
        viewCompleteDateEnd.setOnClickListener(null);
        viewCompleteDateEnd = null;
        viewConductor.setOnClickListener(null);
        viewConductor = null;
        viewFilterReset.setOnClickListener(null);
        viewFilterReset = null;
        viewFilterOk.setOnClickListener(null);
        viewFilterOk = null;
    }
}
