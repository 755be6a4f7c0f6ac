/*
 * Fills the four view fields of an OrderListAdapter row holder from the row view by id and clears
 * them on unbind. The first unbind nulls target, so a second call throws.
 */
package com.brarotia.insite.ui.main.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderListAdapter.ViewHolder target;

    public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view that is not of the requested type, fails here with an error
        // naming the field, so row layouts must define all four ids.
        target.ivPriority = Utils.findRequiredViewAsType(source, R.id.order_priority, "field 'ivPriority'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'tvName'", TextView.class);
        target.tvInitiator = Utils.findRequiredViewAsType(source, R.id.order_initiator, "field 'tvInitiator'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.order_start_time, "field 'tvStartTime'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPriority = null;
        target.tvName = null;
        target.tvInitiator = null;
        target.tvStartTime = null;
    }
}
