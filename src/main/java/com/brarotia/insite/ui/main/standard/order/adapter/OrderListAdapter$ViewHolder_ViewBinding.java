/*
 * Fills the five view fields of an OrderListAdapter.ViewHolder from a row view by id, checking
 * each against its field type. order_priority must be an ImageView, tv_content a
 * CollapsibleTextView, and the other three TextViews. A missing or mistyped view fails at
 * construction. unbind clears all five fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.brarotia.insite.ui.main.standard.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.widget.CollapsibleTextView;
import com.brarotia.insite.R;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OrderListAdapter.ViewHolder target;

  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivPriority = Utils.findRequiredViewAsType(source, R.id.order_priority, "field 'ivPriority'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'tvName'", TextView.class);
    target.tvInitiator = Utils.findRequiredViewAsType(source, R.id.order_initiator, "field 'tvInitiator'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.order_start_time, "field 'tvStartTime'", TextView.class);
    // Needs the CollapsibleTextView type because the adapter calls setFullString on this view.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", CollapsibleTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPriority = null;
    target.tvName = null;
    target.tvInitiator = null;
    target.tvStartTime = null;
    target.tv_content = null;
  }
}
