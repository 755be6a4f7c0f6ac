/*
 * Fills the six @BindView fields of ContractActivity from its views and clears them again. The
 * one-argument constructor searches the activity's window decor view; the two-argument one
 * searches whatever root it is given. Each lookup fails at bind time if the id is missing, and
 * typed fields also fail if the view has another type. unbind nulls the fields and may run only
 * once.
 */
package com.brarotia.insite.ui.main.standard.project.contract;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ContractActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public ContractActivity target;

  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target) {
    // Uses the whole window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target, View source) {
    this.target = target;

    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'tvProjectName'", TextView.class);
    target.tvContractCount = Utils.findRequiredViewAsType(source, R.id.contract_count, "field 'tvContractCount'", TextView.class);
    target.tvContractMoney = Utils.findRequiredViewAsType(source, R.id.contract_money, "field 'tvContractMoney'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // emptyLayout is a plain View, so only the id's presence is checked, with no cast.
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvContractCount = null;
    target.tvContractMoney = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;
  }
}
