/*
 * Fills the six view fields of an OfferAdapter.ViewHolder from one row view and clears them again
 * on unbind. The constructor must run before any of those fields is read. unbind works only once:
 * it drops its own reference to the holder first, so a second call finds none and throws.
 */
package com.brarotia.insite.ui.main.project.offer.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class OfferAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OfferAdapter.ViewHolder target;

  public OfferAdapter$ViewHolder_ViewBinding(OfferAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent from the row view or the view is not the
    // requested class; the quoted text names the field in that error.
    target.project_name = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'project_name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.offer_unit_money = Utils.findRequiredViewAsType(source, R.id.offer_unit_money, "field 'offer_unit_money'", TextView.class);
    target.gross_profit_margin = Utils.findRequiredViewAsType(source, R.id.gross_profit_margin, "field 'gross_profit_margin'", TextView.class);
    target.gross_profit_rate = Utils.findRequiredViewAsType(source, R.id.gross_profit_rate, "field 'gross_profit_rate'", TextView.class);
    target.file_layout = Utils.findRequiredViewAsType(source, R.id.file_layout, "field 'file_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OfferAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind fails on the check above
    // rather than touching the holder again.
    this.target = null;

    target.project_name = null;
    target.time = null;
    target.offer_unit_money = null;
    target.gross_profit_margin = null;
    target.gross_profit_rate = null;
    target.file_layout = null;
  }
}
