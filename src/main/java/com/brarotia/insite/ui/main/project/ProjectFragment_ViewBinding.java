/*
 * Links the fragment's view fields and two click handlers to views in the inflated layout, and
 * undoes those links in unbind. The constructor finds each id as a required view and assigns it to
 * its field; project_add and project_filter get debouncing listeners that call clickAdd and
 * clickFilter. unbind sets the fields and listeners back to null, and it can run only once per
 * binding.
 */
package com.brarotia.insite.ui.main.project;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProjectFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment; null means the bindings are already cleared.
   */
  private ProjectFragment target;

  /**
   * The clickable views are kept so unbind can take their listeners off again.
   */
  private View projectAddView;
  private View projectFilterView;

  @UiThread
  public ProjectFragment_ViewBinding(final ProjectFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field or method description if the id is not in the layout
    // or the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.dataLayout = Utils.findRequiredView(source, R.id.data_layout, "field 'dataLayout'");
    view = Utils.findRequiredView(source, R.id.project_add, "method 'clickAdd'");
    projectAddView = view;
    // Debouncing drops a quick second tap, so one double tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd(p0);
      }
    });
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
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.contentLayout = null;
    target.dataLayout = null;

    // Removing the listeners stops these views from still calling into the fragment once it is
    // unbound.
    projectAddView.setOnClickListener(null);
    projectAddView = null;
    projectFilterView.setOnClickListener(null);
    projectFilterView = null;
  }
}
