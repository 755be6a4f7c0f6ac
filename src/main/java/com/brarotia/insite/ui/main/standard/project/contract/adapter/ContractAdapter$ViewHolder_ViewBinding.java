/*
 * Binds the five view fields of a contract row holder to views found by id in the row layout, and
 * clears them again in unbind. The constructor stores the holder so unbind can later null the same
 * fields, and unbind may run only once per binding.
 */
package com.brarotia.insite.ui.main.standard.project.contract.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class ContractAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ContractAdapter.ViewHolder holder;

    @UiThread
    public ContractAdapter$ViewHolder_ViewBinding(ContractAdapter.ViewHolder target, View source) {
        this.holder = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not
        // the given type, naming the field in the message.
        target.contract_name = Utils.findRequiredViewAsType(source, R.id.contract_name, "field 'contract_name'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.contract_money = Utils.findRequiredViewAsType(source, R.id.contract_money, "field 'contract_money'", TextView.class);
        target.contract_code = Utils.findRequiredViewAsType(source, R.id.contract_code, "field 'contract_code'", TextView.class);
        target.file_layout = Utils.findRequiredViewAsType(source, R.id.file_layout, "field 'file_layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractAdapter.ViewHolder target = this.holder;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The holder reference is cleared first, so a second unbind finds null above and throws
        // instead of silently passing.
        this.holder = null;

        target.contract_name = null;
        target.time = null;
        target.contract_money = null;
        target.contract_code = null;
        target.file_layout = null;
    }


}
