/*
 * Action set for WOS002: reverses OrderPend's buttons by showing right_icon2 and order_submit and
 * hiding order_allocation and complete_date_layout; conductor_layout is not touched.
 */
package com.brarotia.insite.ui.main.order.filter;

import com.brarotia.insite.R;

public class OrderProcess implements DisplayProduct {

    @Override
    public int[] visibleRes() {
        return new int[]{
                R.id.right_icon2,
                R.id.order_submit,
        };
    }

    @Override
    public int[] hideRes() {
        return new int[]{
                R.id.complete_date_layout,
                R.id.order_allocation,
        };
    }

}
