/*
 * Action set that OrderFactory returns for WOS003: hides order_allocation, order_submit,
 * right_icon2 and complete_date_layout, and makes nothing visible.
 */
package com.brarotia.insite.ui.main.order.filter;

import com.brarotia.insite.R;

public class OrderBeConfirm implements DisplayProduct {

    @Override
    public int[] hideRes() {
        return new int[]{
                R.id.order_allocation,
                R.id.order_submit,
                R.id.right_icon2,
                R.id.complete_date_layout,
        };
    }

    @Override
    public int[] visibleRes() {
        return new int[0];
    }
}
