/*
 * Action set for WOS004: hides right_icon2, shows nothing, and leaves every other view as it was.
 */
package com.brarotia.insite.ui.main.order.filter;

import com.brarotia.insite.R;

public class OrderFiled implements DisplayProduct {

    @Override
    public int[] hideRes() {
        return new int[]{
                R.id.right_icon2,
        };
    }

    @Override
    public int[] visibleRes() {
        return new int[0];
    }

}
