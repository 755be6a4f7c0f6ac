/*
 * Connects OrderFragment's tab layout, pager and filter container to its fields and routes the
 * filter button's click to clickFilter. unbind clears those fields, detaches the listener, and
 * throws if it is called a second time.
 */
package com.brarotia.insite.ui.main.standard.order;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.widget.ModifyTabLayout;
import com.brarotia.insite.R;

public class OrderFragment_ViewBinding implements Unbinder {
    public OrderFragment target;

    /**
     * Held only so unbind can remove its listener, since the filter button has no field on the
     * fragment.
     */
    public View viewOrderFilter;

    @UiThread
    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", ModifyTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'viewPager'", ViewPager.class);
        target.rl_filter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rl_filter'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.order_filter, "method 'clickFilter'");
        viewOrderFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFilter(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be nulled after this.target is cleared, which marks the
        // binding as released.
        OrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.rl_filter = null;

        // The listener is removed before the reference is dropped, so the button no longer calls
        // into the released fragment.
        viewOrderFilter.setOnClickListener(null);
        viewOrderFilter = null;
    }
}
