// Stand-in for the Umeng share SDK (com.umeng.socialize): no platform app can be had here, so
// none is installed unless the system property insite.umeng.installed is "true". Then sign-in
// is granted at once: WeChat opens the app's <package>.wxapi.WXEntryActivity with the user's
// openid, the one the property insite.umeng.openid gives (a fixed test id when unset), and that
// screen hands it to the waiting listener.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return Boolean.getBoolean("insite.umeng.installed");
    }

    public void setShareConfig(UMShareConfig config) {
    }

    static final String EXTRA_OPENID = "standin.umeng.openid";

    SHARE_MEDIA authPlatform;

    UMAuthListener authListener;

    /**
     * Without the platform app the listener gets onError; with it, the answer comes through the
     * entry screen (onWXEntry).
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (!isInstall(activity, platform)) {
            listener.onError(platform, 2, new Throwable(platform + " is not installed"));
            return;
        }
        authPlatform = platform;
        authListener = listener;
        listener.onStart(platform);
        Intent answer = new Intent();
        answer.setClassName(activity, activity.getPackageName() + ".wxapi.WXEntryActivity");
        answer.putExtra(EXTRA_OPENID, System.getProperty("insite.umeng.openid", "standin-wechat-openid"));
        activity.startActivity(answer);
    }

    /**
     * The platform's answer, as the entry screen received it: the waiting listener gets the user.
     */
    public void onWXEntry(Intent intent) {
        UMAuthListener listener = authListener;
        authListener = null;
        if (listener == null || intent == null || !intent.hasExtra(EXTRA_OPENID)) {
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("openid", intent.getStringExtra(EXTRA_OPENID));
        listener.onComplete(authPlatform, 2, data);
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
