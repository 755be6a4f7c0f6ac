/*
 * Action set for WOS001: shows order_allocation and hides complete_date_layout, conductor_layout,
 * order_submit and right_icon2.
 */
package com.brarotia.insite.ui.main.order.filter;

import com.brarotia.insite.R;

public class OrderPend implements DisplayProduct {

    @Override
    public int[] hideRes() {
        return new int[]{
                R.id.complete_date_layout,
                R.id.conductor_layout,
                R.id.order_submit,
                R.id.right_icon2,
        };
    }

    @Override
    public int[] visibleRes() {
        return new int[]{
                R.id.order_allocation,
        };
    }

}
