/*
 * Applies a DisplayProduct to a view tree: each id in visibleRes is found under view and made
 * VISIBLE, then each id in hideRes is made GONE, and every change is reported to VdsAgent.
 */
package com.brarotia.insite.ui.main.order.filter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class DisplayExpression {

    public void setView(final View view, final DisplayProduct product) {
        // A null product, which both factories return for unknown keys, leaves the views
        // unchanged.
        if (product == null) return;
        if (product.visibleRes() != null) {
            for (int i = 0; i < product.visibleRes().length; i++) {
                View target = view.findViewById(product.visibleRes()[i]);
                target.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(target, View.VISIBLE);
            }
        }
        // Hides run after shows, so an id listed in both arrays ends up GONE; a null array is
        // skipped.
        if (product.hideRes() != null) {
            for (int i = 0; i < product.hideRes().length; i++) {
                View target = view.findViewById(product.hideRes()[i]);
                target.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(target, View.GONE);
            }
        }
    }

}
