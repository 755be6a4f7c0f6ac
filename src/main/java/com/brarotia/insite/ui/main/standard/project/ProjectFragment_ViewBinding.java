/*
 * Connects ProjectFragment's add button, tab layout and pager fields and its two click handlers to
 * views under the given layout root, and clears them again in unbind. Clicks pass through
 * DebouncingOnClickListener before reaching clickAdd or clickFilter, which then apply their own
 * FastClickUtils check.
 */
package com.brarotia.insite.ui.main.standard.project;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.widget.ModifyTabLayout;
import com.brarotia.insite.R;

public class ProjectFragment_ViewBinding implements Unbinder {
  public ProjectFragment target;

  public View projectAddView;

  public View projectFilterView;

  @UiThread
  public ProjectFragment_ViewBinding(final ProjectFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the layout has no view with this id; the quoted text names the field and method
    // in the error.
    view = Utils.findRequiredView(source, R.id.project_add, "field 'vProjectAdd' and method 'clickAdd'");
    target.vProjectAdd = view;
    // Kept so unbind can remove the listener later.
    projectAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", ModifyTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.project_filter, "method 'clickFilter'");
    projectFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilter(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectFragment target = this.target;
    // A second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vProjectAdd = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners stops these views from calling back into a released fragment.
    projectAddView.setOnClickListener(null);
    projectAddView = null;
    projectFilterView.setOnClickListener(null);
    projectFilterView = null;
  }
}
