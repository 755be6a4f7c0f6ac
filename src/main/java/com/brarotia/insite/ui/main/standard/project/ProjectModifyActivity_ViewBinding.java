/*
 * Attaches ProjectModifyActivity's submit handler to the btn_submit view and removes it in unbind.
 */
package com.brarotia.insite.ui.main.standard.project;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class ProjectModifyActivity_ViewBinding implements Unbinder {
  public ProjectModifyActivity target;

  public View submitView;

  @UiThread
  public ProjectModifyActivity_ViewBinding(ProjectModifyActivity target) {
    // Without a given root, the activity's whole window view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectModifyActivity_ViewBinding(final ProjectModifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickSubmit'");
    submitView = view;
    // Repeated clicks are filtered here and again by FastClickUtils in clickSubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectModifyActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
