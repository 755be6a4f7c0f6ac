// Stand-in for the Umeng share SDK (com.umeng.socialize): the platforms the app names.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    DINGTALK;

    public SnsPlatform toSnsPlatform() {
        return new SnsPlatform(this);
    }
}
