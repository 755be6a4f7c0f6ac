// Stand-in for the Douyin open SDK (com.bytedance.sdk.open): an answer from the Douyin app.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {

    public int errorCode;

    public abstract int getType();
}
