/*
 * Starts third-party logins and revokes them. WeChat login goes through the share SDK's
 * getPlatformInfo and reports either the openid or an error to UmLoginCallBack. DingTalk login
 * sends an auth request carrying a fresh random state, which is kept in a static field so
 * isDingState can later compare it with an answer's state. destory removes the stored
 * authorization for the chosen platform and ignores the outcome.
 */
package com.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.SendAuth;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.UUID;

public class UmLoginUtils {
    /**
     * 授权
     *
     * @param context
     * @param type
     * @param callBack
     */
    public static void umLogin(final Activity context, UmType type, final UmLoginCallBack callBack) {
        // Only wx starts a login; wechat and ding do nothing and never call the callback. A null
        // type throws NullPointerException at the switch.
        switch (type) {
            case wx:
                UmLoginUtils.loginWX(context, SHARE_MEDIA.WEIXIN, callBack);
                break;
            case wechat:

                break;
            case ding:

                break;
        }
    }

    public static void umLogout(Context context) {
        // Ends only the analytics account session; stored authorization remains until destory is
        // called.
        MobclickAgent.onProfileSignOff();
    }

    /**
     * 微信登录
     *
     * @param context
     * @param share_media
     * @param callBack
     */
    public static void loginWX(final Activity context, final SHARE_MEDIA share_media, final UmLoginCallBack callBack) {
        UMShareAPI umShareAPI = UMShareAPI.get(context);
        // If WeChat is not installed, the error is reported at once and no request is made.
        if (!umShareAPI.isInstall(context, share_media)) {
            callBack.loginErrorMsg("请先安装微信");
            return;
        }
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        umShareAPI.setShareConfig(config);
        UMShareAPI.get(context).getPlatformInfo(context, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                UmLog.d("start");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                UmLog.d("complete");
                // The openid is read from the result map, and if that key is absent, null is
                // passed on.
                callBack.loginWXSuccess(map.get("openid"));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                UmLog.d("onError: " + throwable.getMessage());
                callBack.loginErrorMsg("微信授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                UmLog.d("cancel");
                // Cancel and error both arrive through loginErrorMsg, so only the message text
                // tells them apart.
                callBack.loginErrorMsg("cancel");
            }
        });
    }

    /**
     * Hands the host activity's result to the share SDK unchanged.
     */
    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 解除授权
     *
     * @param context
     * @param type
     */
    public static void destory(final Activity context, final UmType type) {
        SHARE_MEDIA share_media = null;
        // wx maps to WEIXIN and ding to DINGTALK, while wechat leaves share_media null. Every
        // outcome of deleteOauth is ignored.
        switch (type) {
            case wx:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case wechat:

                break;
            case ding:
                share_media = SHARE_MEDIA.DINGTALK;
                break;
        }
        UMShareAPI.get(context).deleteOauth(context, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }


    /**
     * 钉钉授权
     *
     * @param context
     * @param CorpID
     * @param callBack
     */
    public static void umLoginDing(Activity context, final String CorpID, final UmLoginCallBack callBack) {
        loginDing(context, CorpID, callBack);
    }

    /**
     * The state of the last DingTalk request sent by loginDing.
     */
    private static String dingState;

    /**
     * Whether a DingTalk answer carries the state of the last request sent by loginDing.
     */
    public static boolean isDingState(String state) {
        // A null state never matches. This also covers the time before any request, while
        // dingState is still null.
        return state != null && state.equals(dingState);
    }

    /**
     * 钉钉授权
     *
     * @param context
     * @param CorpID
     * @param callBack
     */
    public static void loginDing(final Activity context, String CorpID, final UmLoginCallBack callBack) {
        SendAuth.Req req = new SendAuth.Req();
        //授权读取用户信息
        req.scope = "sns_login";
        //自定义 特殊标传入: a new random value for each request, which the answer must carry back
        req.state = dingState = UUID.randomUUID().toString();
        IDDShareApi api = DDShareApiFactory.createDDShareApi(context, CorpID, true);
        if (!api.isDDAppInstalled()) {
            callBack.loginErrorMsg("请先安装钉钉");
            return;
        }
        System.out.println(api.getDDSupportAPI());
        // A request that needs a newer API level than the installed DingTalk supports is refused
        // before anything is sent.
        if (req.getSupportVersion() > api.getDDSupportAPI()) {
            //钉钉版本过低，不支持登录授权
            callBack.loginErrorMsg("钉钉版本过低，不支持登录授权");
            return;
        }
        api.sendReq(req);
    }
}
