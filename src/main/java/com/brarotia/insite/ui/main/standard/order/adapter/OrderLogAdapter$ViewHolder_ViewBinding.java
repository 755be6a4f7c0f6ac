/*
 * Puts the four TextViews of an OrderLogAdapter row into its ViewHolder, and clears them again on
 * unbind. ButterKnife.bind in the holder constructor finds this class by the holder's binary name,
 * so the fields are set before that constructor returns.
 */
package com.brarotia.insite.ui.main.standard.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class OrderLogAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OrderLogAdapter.ViewHolder target;

  @UiThread
  public OrderLogAdapter$ViewHolder_ViewBinding(OrderLogAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the row or the view is
    // not a TextView. The row layout must therefore define time, log, see_image and line as
    // TextViews.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.tvLog = Utils.findRequiredViewAsType(source, R.id.log, "field 'tvLog'", TextView.class);
    target.seeImage = Utils.findRequiredViewAsType(source, R.id.see_image, "field 'seeImage'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogAdapter.ViewHolder target = this.target;
    // unbind may succeed only once. A second call fails instead of quietly nulling fields that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvLog = null;
    target.seeImage = null;
    target.line = null;
  }
}
