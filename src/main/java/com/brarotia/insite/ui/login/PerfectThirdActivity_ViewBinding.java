/*
 * Links PerfectThirdActivity's EditText fields and its back and start click handlers to views
 * found by id. Missing views make the constructor fail. Both clicks go through debounced listeners
 * that unbind later removes. Unbinding clears the activity's fields, and a second unbind throws
 * IllegalStateException.
 */
package com.brarotia.insite.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class PerfectThirdActivity_ViewBinding implements Unbinder {
  private PerfectThirdActivity target;

  private View backView;

  private View startExperieneView;

  public PerfectThirdActivity_ViewBinding(PerfectThirdActivity target) {
    // Looks up views from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectThirdActivity_ViewBinding(final PerfectThirdActivity target, View source) {
    this.target = target;

    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'etCompanyName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.name, "field 'etName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'clickBack'");
    // Held so unbind can remove the listener from this exact view.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_experiene, "method 'startExperiene'");
    startExperieneView = view;
    // Debouncing filters rapid repeated taps. The start click passes no view because
    // startExperiene takes none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startExperiene();
      }
    });
  }

  @Override
  public void unbind() {
    PerfectThirdActivity target = this.target;
    // target is nulled before the fields are cleared, which makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompanyName = null;
    target.etName = null;

    // Removing the listeners stops the views from calling into the unbound activity.
    backView.setOnClickListener(null);
    backView = null;
    startExperieneView.setOnClickListener(null);
    startExperieneView = null;
  }
}
