// Stand-in for the Douyin open SDK (com.bytedance.sdk.open): the Douyin app is never installed
// here, so nothing can be shared and no answer ever comes back.
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;

public class DouYinOpenApi {

    public boolean isAppInstalled() {
        return false;
    }

    public boolean isAppSupportShare() {
        return false;
    }

    public boolean share(Share.Request request) {
        return false;
    }

    /**
     * No intent carries a Douyin answer, so the handler gets onErrorIntent.
     */
    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        handler.onErrorIntent(intent);
        return false;
    }
}
