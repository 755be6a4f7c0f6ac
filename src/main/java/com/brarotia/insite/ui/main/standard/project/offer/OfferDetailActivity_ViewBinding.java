/*
 * Binds nine views of the offer detail layout into OfferDetailActivity's fields and nulls them
 * again in unbind. The one-argument constructor searches the window's decor view, so the content
 * view must already be set. The two-argument one searches whatever view is passed in. A binding
 * can be unbound only once.
 */
package com.brarotia.insite.ui.main.standard.project.offer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class OfferDetailActivity_ViewBinding implements Unbinder {
  public OfferDetailActivity target;

  @UiThread
  public OfferDetailActivity_ViewBinding(OfferDetailActivity target) {
    // Delegates to the two-argument constructor, using the decor view as the root of every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferDetailActivity_ViewBinding(OfferDetailActivity target, View source) {
    this.target = target;

    // Each typed lookup throws an IllegalStateException naming the field if the id is absent or
    // the view is not of the given class. A layout change that drops or retypes one of these views
    // therefore fails when the binding is created.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'tvProjectName'", TextView.class);
    target.tvUnitMoney = Utils.findRequiredViewAsType(source, R.id.offer_unit_money, "field 'tvUnitMoney'", TextView.class);
    target.tvUnitCost = Utils.findRequiredViewAsType(source, R.id.offer_unit_cost, "field 'tvUnitCost'", TextView.class);
    target.tvProfitMargin = Utils.findRequiredViewAsType(source, R.id.offer_gross_profit_margin, "field 'tvProfitMargin'", TextView.class);
    target.tvProfitRatey = Utils.findRequiredViewAsType(source, R.id.offer_gross_profit_rate, "field 'tvProfitRatey'", TextView.class);
    // The file container must be a LinearLayout, because file rows and the no-data text are added
    // to it with LinearLayout params.
    target.layout = Utils.findRequiredViewAsType(source, R.id.file_layout, "field 'layout'", LinearLayout.class);
    target.tvCreator = Utils.findRequiredViewAsType(source, R.id.offer_creator, "field 'tvCreator'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.offer_create_time, "field 'tvCreateTime'", TextView.class);
    // The button layout is fetched as a plain View with no type check, because only its visibility
    // is handled.
    target.layout_btn210430000014 = Utils.findRequiredView(source, R.id.layout_btn210430000014, "field 'layout_btn210430000014'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferDetailActivity target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvUnitMoney = null;
    target.tvUnitCost = null;
    target.tvProfitMargin = null;
    target.tvProfitRatey = null;
    target.layout = null;
    target.tvCreator = null;
    target.tvCreateTime = null;
    target.layout_btn210430000014 = null;
  }
}
