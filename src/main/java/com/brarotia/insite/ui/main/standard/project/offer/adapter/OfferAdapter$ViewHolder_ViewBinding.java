/*
 * Looks up the views of one offer row and stores them in the fields of an OfferAdapter.ViewHolder,
 * and clears those fields again on unbind. The constructor must run before any of the holder's
 * fields are read, which the holder ensures by binding in its own constructor. unbind may run only
 * once per binding, because the first call empties target and a second call then throws.
 */
package com.brarotia.insite.ui.main.standard.project.offer.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class OfferAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OfferAdapter.ViewHolder target;

  @UiThread
  public OfferAdapter$ViewHolder_ViewBinding(OfferAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the row or the view is not of the given
    // class, and the quoted field name is put in that error message.
    target.project_name = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'project_name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.offer_unit_money = Utils.findRequiredViewAsType(source, R.id.offer_unit_money, "field 'offer_unit_money'", TextView.class);
    target.gross_profit_margin = Utils.findRequiredViewAsType(source, R.id.gross_profit_margin, "field 'gross_profit_margin'", TextView.class);
    target.gross_profit_rate = Utils.findRequiredViewAsType(source, R.id.gross_profit_rate, "field 'gross_profit_rate'", TextView.class);
    // btn14 is stored as a plain View, so only its presence is checked and not its class.
    target.btn14 = Utils.findRequiredView(source, R.id.btn14, "field 'btn14'");
    target.file_layout = Utils.findRequiredViewAsType(source, R.id.file_layout, "field 'file_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so any later unbind call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder drop its references to the row's views.
    target.project_name = null;
    target.time = null;
    target.offer_unit_money = null;
    target.gross_profit_margin = null;
    target.gross_profit_rate = null;
    target.btn14 = null;
    target.file_layout = null;
  }
}
