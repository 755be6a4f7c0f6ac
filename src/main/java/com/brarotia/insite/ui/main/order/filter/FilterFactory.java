/*
 * Maps a key to the DisplayProduct for the field rows, from WOS001 to FilterPend through WOS004 to
 * FilterFiled.
 */
package com.brarotia.insite.ui.main.order.filter;

import app.util.StringUtils;

public class FilterFactory {

    /**
     * Keys must match exactly; null or any other key returns null, which DisplayExpression treats
     * as no change.
     */
    public DisplayProduct getFilterProduct(String key) {
        if (StringUtils.equals(key, "WOS001")) {
            return new FilterPend();
        }
        if (StringUtils.equals(key, "WOS002")) {
            return new FilterProcess();
        }
        if (StringUtils.equals(key, "WOS003")) {
            return new FilterBeConfirm();
        }
        if (StringUtils.equals(key, "WOS004")) {
            return new FilterFiled();
        }
        return null;
    }

}
