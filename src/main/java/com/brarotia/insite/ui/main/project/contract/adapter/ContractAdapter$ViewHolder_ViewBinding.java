/*
 * Binds the view fields of a ContractAdapter.ViewHolder to the views with matching ids inside one
 * row, and can later clear them. The constructor does all lookups at once, and unbind may run only
 * once for each binding object.
 */
package com.brarotia.insite.ui.main.project.contract.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class ContractAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContractAdapter.ViewHolder target;

  /**
   * Each lookup searches source by id and throws if the view is missing or is not of the given
   * class. The quoted text names the field in that error message.
   */
  public ContractAdapter$ViewHolder_ViewBinding(ContractAdapter.ViewHolder target, View source) {
    this.target = target;

    target.contract_name = Utils.findRequiredViewAsType(source, R.id.contract_name, "field 'contract_name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.contract_money = Utils.findRequiredViewAsType(source, R.id.contract_money, "field 'contract_money'", TextView.class);
    target.contract_code = Utils.findRequiredViewAsType(source, R.id.contract_code, "field 'contract_code'", TextView.class);
    target.file_layout = Utils.findRequiredViewAsType(source, R.id.file_layout, "field 'file_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local first, so a second unbind sees null and throws.
    ContractAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contract_name = null;
    target.time = null;
    target.contract_money = null;
    target.contract_code = null;
    target.file_layout = null;
  }
}
