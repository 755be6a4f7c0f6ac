/*
 * Maps the same keys as FilterFactory to the action sets, from WOS001 to OrderPend through WOS004
 * to OrderFiled; null or unknown keys return null.
 */
package com.brarotia.insite.ui.main.order.filter;

import app.util.StringUtils;

public class OrderFactory {

    public DisplayProduct getOrderProduct(String key) {
        if (StringUtils.equals(key, "WOS001")) {
            return new OrderPend();
        }
        if (StringUtils.equals(key, "WOS002")) {
            return new OrderProcess();
        }
        if (StringUtils.equals(key, "WOS003")) {
            return new OrderBeConfirm();
        }
        if (StringUtils.equals(key, "WOS004")) {
            return new OrderFiled();
        }
        return null;
    }

}
