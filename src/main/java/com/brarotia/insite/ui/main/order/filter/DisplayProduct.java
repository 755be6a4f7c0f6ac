/*
 * Supplies the view ids that DisplayExpression shows and hides; either array may be null.
 */
package com.brarotia.insite.ui.main.order.filter;

public interface DisplayProduct {
    int[] visibleRes();

    int[] hideRes();
}
