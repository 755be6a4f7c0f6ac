// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule): the DingTalk
// app is installed only when the system property insite.dingtalk.installed is "true". Then it
// grants every sign-in request at once: it opens the app's <package>.ddshare.DDShareActivity
// with an auth code, the one the property insite.dingtalk.code gives (a fixed test code when
// unset), and handleIntent hands that code and the request's state back as a SendAuth.Resp.
package com.android.dingtalk.share.ddsharemodule;

import android.content.Context;
import android.content.Intent;

import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.SendAuth;

public class DDShareApiFactory {

    static final String EXTRA_CODE = "standin.dingtalk.code";

    static final String EXTRA_STATE = "standin.dingtalk.state";

    public static IDDShareApi createDDShareApi(final Context context, String appId, boolean checkSignature) {
        return new IDDShareApi() {
            @Override
            public boolean isDDAppInstalled() {
                return Boolean.getBoolean("insite.dingtalk.installed");
            }

            @Override
            public int getDDSupportAPI() {
                return isDDAppInstalled() ? 1 : 0;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!isDDAppInstalled() || !(req instanceof SendAuth.Req)) {
                    return false;
                }
                Intent answer = new Intent();
                answer.setClassName(context, context.getPackageName() + ".ddshare.DDShareActivity");
                answer.putExtra(EXTRA_CODE, System.getProperty("insite.dingtalk.code", "standin-dingtalk-code"));
                answer.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IDDAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_CODE)) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.code = intent.getStringExtra(EXTRA_CODE);
                resp.state = intent.getStringExtra(EXTRA_STATE);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
