// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule): an answer of
// the DingTalk app.
package com.android.dingtalk.share.ddsharemodule.message;

public abstract class BaseResp {

    /**
     * 0 when the request was granted.
     */
    public int mErrCode;
}
