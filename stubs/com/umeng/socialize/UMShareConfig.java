// Stand-in for the Umeng share SDK (com.umeng.socialize): share settings. Sign-in here never asks
// again, so they are not kept.
package com.umeng.socialize;

public class UMShareConfig {

    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
