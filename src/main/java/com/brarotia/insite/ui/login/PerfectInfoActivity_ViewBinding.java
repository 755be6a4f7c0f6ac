/*
 * Links PerfectInfoActivity's fields and click handlers to views in its layout and undoes that on
 * unbind. The constructor finds the two EditTexts and the back and start views by id. It fails if
 * any is missing and attaches debounced click listeners. unbind clears the fields and listeners
 * and may run only once.
 */
package com.brarotia.insite.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class PerfectInfoActivity_ViewBinding implements Unbinder {
  private PerfectInfoActivity target;

  private View backView;

  private View startExperieneView;

  public PerfectInfoActivity_ViewBinding(PerfectInfoActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectInfoActivity_ViewBinding(final PerfectInfoActivity target, View source) {
    this.target = target;

    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'etCompanyName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.name, "field 'etName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'clickBack'");
    // Kept so unbind can detach this listener.
    backView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_experiene, "method 'startExperiene'");
    startExperieneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startExperiene();
      }
    });
  }

  @Override
  public void unbind() {
    PerfectInfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompanyName = null;
    target.etName = null;

    // Detaches listeners so the views no longer call back into the activity.
    backView.setOnClickListener(null);
    backView = null;
    startExperieneView.setOnClickListener(null);
    startExperieneView = null;
  }
}
