/*
 * Connects ContractActivity's six bound fields to views in its layout through ButterKnife's
 * Unbinder contract, and clears them again on unbind.
 */
package com.brarotia.insite.ui.main.project.contract;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  /**
   * Binding against an activity searches its whole window, starting from the decor view.
   */
  public ContractActivity_ViewBinding(ContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field, when activity_contract lacks the id or the view
   * has another type; emptyLayout is kept as a plain View, so any view type works there.
   */
  public ContractActivity_ViewBinding(ContractActivity target, View source) {
    this.target = target;

    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'tvProjectName'", TextView.class);
    target.tvContractCount = Utils.findRequiredViewAsType(source, R.id.contract_count, "field 'tvContractCount'", TextView.class);
    target.tvContractMoney = Utils.findRequiredViewAsType(source, R.id.contract_money, "field 'tvContractMoney'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
  }

  @Override
  public void unbind() {
    ContractActivity target = this.target;
    // Clearing target first makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvProjectName = null;
    target.tvContractCount = null;
    target.tvContractMoney = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;
  }
}
