/*
 * Binds OrderListFragment's three view fields to the views with ids refreshLayout, recyclerView
 * and empty_layout under the given root. Binding fails if any id is missing, or if the first two
 * are not the expected types. unbind sets the fields and the target to null, so a second unbind
 * throws IllegalStateException.
 */
package com.brarotia.insite.ui.main.standard.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  public OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    // The target doubles as the "still bound" flag, so it is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;
  }
}
