/*
 * Fills the thirteen @BindView fields of ContractDetailActivity from its views and clears them
 * again. The one-argument constructor searches the activity's window decor view; the two-argument
 * one searches any root view it is given. Typed lookups fail at bind time if an id is missing or
 * the view has another type. The three plain View fields check only that the id exists. unbind
 * nulls every field and may run only once, since a second call finds target null and throws.
 */
package com.brarotia.insite.ui.main.standard.project.contract;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class ContractDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the guard there relies on it.
   */
  public ContractDetailActivity target;

  @UiThread
  public ContractDetailActivity_ViewBinding(ContractDetailActivity target) {
    // Uses the whole window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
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
    // These three are plain View fields, so no cast is done.
    target.vPartiesLayout = Utils.findRequiredView(source, R.id.parties_info_layout, "field 'vPartiesLayout'");
    target.vMineLayout = Utils.findRequiredView(source, R.id.part_mine_title, "field 'vMineLayout'");
    target.vALayout = Utils.findRequiredView(source, R.id.part_a_title, "field 'vALayout'");
    // Typed as LinearLayout because contractDetailLoaded adds party rows into them.
    target.llMineLayout = Utils.findRequiredViewAsType(source, R.id.mine_layout, "field 'llMineLayout'", LinearLayout.class);
    target.llALayout = Utils.findRequiredViewAsType(source, R.id.a_layout, "field 'llALayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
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
