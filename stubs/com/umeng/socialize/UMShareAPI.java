// Stand-in for the Umeng share SDK (com.umeng.socialize): no platform app can be had here, so
// none is installed unless the system property insite.umeng.installed is "true", and sign-in
// through a platform always fails.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public UMShareConfig config;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return Boolean.getBoolean("insite.umeng.installed");
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /**
     * Sign-in services are not rebuilt: the listener always gets onError.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, 2, new Throwable("sign-in through " + platform + " is not available"));
    }

    /**
     * There is no authorisation to remove, so this completes at once.
     */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onComplete(platform, 1, new HashMap<String, String>());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
