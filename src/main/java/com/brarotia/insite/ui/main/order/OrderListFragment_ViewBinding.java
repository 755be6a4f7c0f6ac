/*
 * Fills OrderListFragment's three view fields from the inflated layout by id and clears them again
 * on unbind.
 */
package com.brarotia.insite.ui.main.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarotia.insite.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
    private OrderListFragment target;

    public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has a different type;
        // the description string names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    }

    @Override
    public void unbind() {
        OrderListFragment target = this.target;
        // Unbinding works only once, because target is set to null just below and a second call
        // finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.emptyLayout = null;
    }
}
