/*
 * Binds ProjectListFragment's refresh layout, list and empty view from a layout root, throwing
 * when an id is missing, and nulls those fields in unbind.
 */
package com.brarotia.insite.ui.main.standard.project;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProjectListFragment_ViewBinding implements Unbinder {
  public ProjectListFragment target;

  @UiThread
  public ProjectListFragment_ViewBinding(ProjectListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListFragment target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment keeps no view references after unbinding.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;
  }
}
