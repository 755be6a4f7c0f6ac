// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule): a request to
// the DingTalk app.
package com.android.dingtalk.share.ddsharemodule.message;

public abstract class BaseReq {

    /**
     * Lowest DingTalk API level that handles this request.
     */
    public abstract int getSupportVersion();
}
