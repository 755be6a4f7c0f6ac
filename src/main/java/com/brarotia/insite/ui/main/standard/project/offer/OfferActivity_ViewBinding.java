/*
 * Binds six views of the offer list layout into OfferActivity's fields and clears them again in
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any view passed in.
 */
package com.brarotia.insite.ui.main.standard.project.offer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OfferActivity_ViewBinding implements Unbinder {
  public OfferActivity target;

  @UiThread
  public OfferActivity_ViewBinding(OfferActivity target) {
    // The views are looked up under the decor view, so the activity's content view must already be
    // set, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferActivity_ViewBinding(OfferActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException that names the field if the id is missing or the
    // view has another type.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'tvProjectName'", TextView.class);
    target.tvOfferCount = Utils.findRequiredViewAsType(source, R.id.offer_count, "field 'tvOfferCount'", TextView.class);
    target.tvOfferMoney = Utils.findRequiredViewAsType(source, R.id.offer_money, "field 'tvOfferMoney'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // emptyLayout is fetched as a plain View with no type check, matching its View field.
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvOfferCount = null;
    target.tvOfferMoney = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;
  }
}
