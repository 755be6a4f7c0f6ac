/*
 * Shows only evaluate_layout; because the hide list is null, nothing is hidden.
 */
package com.brarotia.insite.ui.main.order.filter;

import com.brarotia.insite.R;

public class OrderEvaluate implements DisplayProduct {

    @Override
    public int[] hideRes() {
        return null;
    }

    @Override
    public int[] visibleRes() {
        return new int[]{
                R.id.evaluate_layout,
        };
    }
}
