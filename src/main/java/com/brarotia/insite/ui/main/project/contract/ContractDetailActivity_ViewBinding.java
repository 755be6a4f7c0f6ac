/*
 * Connects ContractDetailActivity's thirteen bound fields to views in its layout through
 * ButterKnife's Unbinder contract: the constructor looks up each one, and unbind nulls them.
 */
package com.brarotia.insite.ui.main.project.contract;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class ContractDetailActivity_ViewBinding implements Unbinder {
  private ContractDetailActivity target;

  /**
   * With only the activity given, the lookup root is its window's decor view, so the search covers
   * the whole window.
   */
  public ContractDetailActivity_ViewBinding(ContractDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws with the field
   * named, so activity_contract_detail must hold all thirteen ids.
   */
  public ContractDetailActivity_ViewBinding(ContractDetailActivity target, View source) {
    this.target = target;

    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'tvProjectName'", TextView.class);
    target.tvContractMoney = Utils.findRequiredViewAsType(source, R.id.contract_money, "field 'tvContractMoney'", TextView.class);
    target.tvSigningTime = Utils.findRequiredViewAsType(source, R.id.contract_signing_time, "field 'tvSigningTime'", TextView.class);
    target.tvRelatedQuotation = Utils.findRequiredViewAsType(source, R.id.contract_related_quotation, "field 'tvRelatedQuotation'", TextView.class);
    target.tvContractRemark = Utils.findRequiredViewAsType(source, R.id.contract_remark, "field 'tvContractRemark'", TextView.class);
    target.fileLayout = Utils.findRequiredViewAsType(source, R.id.file_layout, "field 'fileLayout'", LinearLayout.class);
    target.tvCreator = Utils.findRequiredViewAsType(source, R.id.creator, "field 'tvCreator'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'tvCreateTime'", TextView.class);
    // These three are bound as plain Views with no cast, so their layout type may change freely.
    target.vPartiesLayout = Utils.findRequiredView(source, R.id.parties_info_layout, "field 'vPartiesLayout'");
    target.vMineLayout = Utils.findRequiredView(source, R.id.part_mine_title, "field 'vMineLayout'");
    target.vALayout = Utils.findRequiredView(source, R.id.part_a_title, "field 'vALayout'");
    // The two section containers must be LinearLayouts because the activity appends party rows to
    // them with LinearLayout params.
    target.llMineLayout = Utils.findRequiredViewAsType(source, R.id.mine_layout, "field 'llMineLayout'", LinearLayout.class);
    target.llALayout = Utils.findRequiredViewAsType(source, R.id.a_layout, "field 'llALayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContractDetailActivity target = this.target;
    // target is cleared before the fields, so a repeat unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvContractMoney = null;
    target.tvSigningTime = null;
    target.tvRelatedQuotation = null;
    target.tvContractRemark = null;
    target.fileLayout = null;
    target.tvCreator = null;
    target.tvCreateTime = null;
    target.vPartiesLayout = null;
    target.vMineLayout = null;
    target.vALayout = null;
    target.llMineLayout = null;
    target.llALayout = null;
  }
}
