/*
 * No-op login callback; callers override whichever of the two methods they need.
 */
package com.umeng;

public class UmLoginCallBack {
    public void loginErrorMsg(String msg) {

    }

    public void loginWXSuccess(String openid) {
    }
}
