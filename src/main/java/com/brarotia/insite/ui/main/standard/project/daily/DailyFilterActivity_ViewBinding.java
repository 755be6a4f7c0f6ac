/*
 * Finds the filter screen's views from a root view and assigns them to the activity's fields.
 * Clicks on the two date views, reset and OK are routed to the activity's handlers through
 * debounced listeners. Both date views call the same clickDataTextView, which tells them apart by
 * the view it receives. unbind nulls the fields, then detaches the four listeners through the
 * views kept here, and throws if called twice.
 */
package com.brarotia.insite.ui.main.standard.project.daily;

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

public class DailyFilterActivity_ViewBinding implements Unbinder {
  public DailyFilterActivity target;

  public View view7f0800db;

  public View view7f0800d9;

  public View view7f08014b;

  public View view7f08014a;

  @UiThread
  public DailyFilterActivity_ViewBinding(DailyFilterActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyFilterActivity_ViewBinding(final DailyFilterActivity target, View source) {
    this.target = target;

    View view;
    target.etCreator = Utils.findRequiredViewAsType(source, R.id.creator, "field 'etCreator'", EditText.class);
    // Found once and cast once, so the tvCreateStart field and the listener share one view.
    view = Utils.findRequiredView(source, R.id.create_start, "field 'tvCreateStart' and method 'clickDataTextView'");
    target.tvCreateStart = Utils.castView(view, R.id.create_start, "field 'tvCreateStart'", TextView.class);
    view7f0800db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to TextView at click time and passed on, which lets the handler
        // write the picked date back into whichever field was tapped.
        target.clickDataTextView(Utils.castParam(p0, "doClick", 0, "clickDataTextView", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.create_end, "field 'tvCreateEnd' and method 'clickDataTextView'");
    target.tvCreateEnd = Utils.castView(view, R.id.create_end, "field 'tvCreateEnd'", TextView.class);
    view7f0800d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDataTextView(Utils.castParam(p0, "doClick", 0, "clickDataTextView", 0, TextView.class));
      }
    });
    target.rbDailyAll = Utils.findRequiredViewAsType(source, R.id.daily_all, "field 'rbDailyAll'", RadioButton.class);
    target.rbDailySync = Utils.findRequiredViewAsType(source, R.id.daily_sync, "field 'rbDailySync'", RadioButton.class);
    target.rbDailyNotSync = Utils.findRequiredViewAsType(source, R.id.daily_not_sync, "field 'rbDailyNotSync'", RadioButton.class);
    // Reset and OK have no fields, so the kept views are the binding's only references for
    // detaching their listeners.
    view = Utils.findRequiredView(source, R.id.filter_reset, "method 'clickFilterReset'");
    view7f08014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilterReset(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_ok, "method 'clickFilterOK'");
    view7f08014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilterOK(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyFilterActivity target = this.target;
    // Clearing target first makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCreator = null;
    target.tvCreateStart = null;
    target.tvCreateEnd = null;
    target.rbDailyAll = null;
    target.rbDailySync = null;
    target.rbDailyNotSync = null;

    // Listeners come off after the fields are nulled, using the held views rather than the
    // activity.
    view7f0800db.setOnClickListener(null);
    view7f0800db = null;
    view7f0800d9.setOnClickListener(null);
    view7f0800d9 = null;
    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f08014a.setOnClickListener(null);
    view7f08014a = null;
  }
}
