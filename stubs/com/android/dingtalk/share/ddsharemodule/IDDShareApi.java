// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule): talks to the
// DingTalk app.
package com.android.dingtalk.share.ddsharemodule;

import android.content.Intent;

import com.android.dingtalk.share.ddsharemodule.message.BaseReq;

public interface IDDShareApi {

    boolean isDDAppInstalled();

    int getDDSupportAPI();

    boolean sendReq(BaseReq req);

    /**
     * Reads the DingTalk app's answer from the intent it opened the app's screen with.
     */
    boolean handleIntent(Intent intent, IDDAPIEventHandler handler);
}
