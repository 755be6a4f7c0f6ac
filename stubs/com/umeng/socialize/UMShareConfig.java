// Stand-in for the Umeng share SDK (com.umeng.socialize): share settings.
package com.umeng.socialize;

public class UMShareConfig {

    public boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
    }
}
