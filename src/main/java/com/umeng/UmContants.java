/*
 * Action strings for two broadcasts: UM_PUSH when a push arrives, and UM_CLICK when its
 * notification is tapped.
 */
package com.umeng;

public interface UmContants {
    String UM_PUSH = "com.brarotia.insite.um.push";
    String UM_CLICK = "com.brarotia.insite.um.click";
}
