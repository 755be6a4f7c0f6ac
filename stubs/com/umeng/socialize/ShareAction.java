// Stand-in for the Umeng share SDK (com.umeng.socialize): a share is recorded in SHARES and
// reported as done; no platform receives it.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    /**
     * Every share() so far, oldest first.
     */
    public static final List<ShareAction> SHARES = new ArrayList<>();

    public BaseMediaObject media;

    public SHARE_MEDIA platform;

    public UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        SHARES.add(this);
        if (callback != null) {
            callback.onResult(platform);
        }
    }
}
