/*
 * Called by UmInitUtils.registerPush after each successful push registration.
 */
package com.umeng;

public interface UmRegisterCallback {
    void registerSuccess();
}
