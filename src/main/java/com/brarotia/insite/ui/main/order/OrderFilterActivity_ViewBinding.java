/*
 * Connects OrderFilterActivity's annotated fields and click methods to views found under a source
 * view. The constructor looks up each view by id and casts it into the target's field. For
 * clickable views it also installs a debouncing listener that calls the matching activity method,
 * and it keeps those six views so unbind can detach their listeners. unbind may run once: it
 * clears the target's fields and listeners, then drops the target.
 */
package com.brarotia.insite.ui.main.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class OrderFilterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private OrderFilterActivity target;

  /**
   * The views that get click listeners, kept only so unbind can remove them.
   */
  private View submitDateStartView;
  private View submitDateEndView;
  private View completeDateStartView;
  private View completeDateEndView;
  private View filterResetView;
  private View filterOkView;

  public OrderFilterActivity_ViewBinding(OrderFilterActivity activity) {
    // Uses the window's root view as the search root, so every bound id must be somewhere in the
    // activity's view tree.
    this(activity, activity.getWindow().getDecorView());
  }

  public OrderFilterActivity_ViewBinding(OrderFilterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'etProjectName'", EditText.class);
    View view;
    // Each date view is both a field and a click source. It is looked up once and reused for the
    // cast, the kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.submit_date_start, "field 'tvSubmitDataStart' and method 'clickDataTextView'");
    target.tvSubmitDataStart = Utils.castView(view, R.id.submit_date_start, "field 'tvSubmitDataStart'", TextView.class);
    submitDateStartView = view;
    // The debouncing listener ignores further clicks until the main thread runs again, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam narrows the clicked View to TextView for clickDataTextView's parameter. The
        // tapped view itself is passed, so the picker writes back into that field.
        target.clickDataTextView(Utils.castParam(p0, "doClick", 0, "clickDataTextView", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_date_end, "field 'tvSubmitDataEnd' and method 'clickDataTextView'");
    target.tvSubmitDataEnd = Utils.castView(view, R.id.submit_date_end, "field 'tvSubmitDataEnd'", TextView.class);
    submitDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDataTextView(Utils.castParam(p0, "doClick", 0, "clickDataTextView", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_date_start, "field 'tvCompleteDateStart' and method 'clickDataTextView'");
    target.tvCompleteDateStart = Utils.castView(view, R.id.complete_date_start, "field 'tvCompleteDateStart'", TextView.class);
    completeDateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDataTextView(Utils.castParam(p0, "doClick", 0, "clickDataTextView", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_date_end, "field 'tvCompleteDateEnd' and method 'clickDataTextView'");
    target.tvCompleteDateEnd = Utils.castView(view, R.id.complete_date_end, "field 'tvCompleteDateEnd'", TextView.class);
    completeDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDataTextView(Utils.castParam(p0, "doClick", 0, "clickDataTextView", 0, TextView.class));
      }
    });
    target.etConductor = Utils.findRequiredViewAsType(source, R.id.conductor, "field 'etConductor'", EditText.class);
    target.rbOrderTypeAll = Utils.findRequiredViewAsType(source, R.id.order_type_all, "field 'rbOrderTypeAll'", RadioButton.class);
    target.rbOrderTypeFeedback = Utils.findRequiredViewAsType(source, R.id.order_type_feedback, "field 'rbOrderTypeFeedback'", RadioButton.class);
    target.rbOrderTypeRepairs = Utils.findRequiredViewAsType(source, R.id.order_type_repairs, "field 'rbOrderTypeRepairs'", RadioButton.class);
    target.rbOrderEvaluateAll = Utils.findRequiredViewAsType(source, R.id.order_evaluate_all, "field 'rbOrderEvaluateAll'", RadioButton.class);
    target.rbOrderEvaluateY = Utils.findRequiredViewAsType(source, R.id.order_evaluate_y, "field 'rbOrderEvaluateY'", RadioButton.class);
    target.rbOrderEvaluateN = Utils.findRequiredViewAsType(source, R.id.order_evaluate_n, "field 'rbOrderEvaluateN'", RadioButton.class);
    // The reset and confirm buttons have no field, only a listener.
    view = Utils.findRequiredView(source, R.id.filter_reset, "method 'clickFilterReset'");
    filterResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilterReset(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_ok, "method 'clickFilterOK'");
    filterOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilterOK(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderFilterActivity target = this.target;
    // A second call fails fast instead of acting on already cleared fields.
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

    // Listeners are removed so the views stop referencing this binding and, through it, the
    // activity.
    submitDateStartView.setOnClickListener(null);
    submitDateStartView = null;
    submitDateEndView.setOnClickListener(null);
    submitDateEndView = null;
    completeDateStartView.setOnClickListener(null);
    completeDateStartView = null;
    completeDateEndView.setOnClickListener(null);
    completeDateEndView = null;
    filterResetView.setOnClickListener(null);
    filterResetView = null;
    filterOkView.setOnClickListener(null);
    filterOkView = null;
  }
}
