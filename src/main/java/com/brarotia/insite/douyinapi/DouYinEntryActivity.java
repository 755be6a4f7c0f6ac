/*
 * Receives the result of a share to Douyin through that platform's open SDK. onCreate builds the
 * API object and gives it the launching intent, and the SDK then calls back onReq, onResp or
 * onErrorIntent on this activity. A share response (type 4) with error code 0 posts a TypedData of
 * type 4 on the default EventBus and shows a success toast, and any other error code shows a
 * failure toast. onDestroy clears the shared GlobalCache.cachedItems, so that cache is gone
 * whenever this screen closes.
 */
package com.brarotia.insite.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brarotia.base.log.Logger;
import com.brarotia.insite.R;

import app.data.TypedData;
import app.config2.GlobalCache;
import app.toast.ShareToast;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import org.greenrobot.eventbus.EventBus;

/**
 * Every response path here, the error-intent callback too, ends the activity with finish().
 */
public class DouYinEntryActivity extends Activity implements IApiEventHandler {
    public DouYinOpenApi shareApi;

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.d("onReq");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareApi = DouYinOpenApiFactory.create(this);
        // The SDK parses the intent and dispatches to this handler. A bad intent lands in
        // onErrorIntent rather than onResp.
        shareApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onDestroy() {
        // This static cache is nulled on every destroy, whether the share succeeded, failed or
        // never arrived.
        GlobalCache.cachedItems=null;
        super.onDestroy();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger.d("onResp");
        // share result
        if (baseResp.getType() == 4) {
            Share.Response resp = (Share.Response) baseResp;
            if (resp.errorCode == 0) {
                // Subscribers that filter on type 4 learn of the success here, before the toast
                // and finish.
                EventBus.getDefault().post(new TypedData(4,null));
                ShareToast.showShareToast(this, R.mipmap.img_succeed, getString(R.string.share_success), getString(R.string.share_success_info));
            }else{
                ShareToast.showShareToast(this, R.mipmap.img_failed, getString(R.string.share_fail), getString(R.string.share_fail_retry));
            }
        }
        finish();
    }

    @Override
    public void onErrorIntent(@Nullable Intent intent) {
        Logger.d("onErrorIntent");
        ShareToast.showShareToast(this, R.mipmap.img_failed, getString(R.string.share_fail), getString(R.string.share_fail_retry));
        finish();
    }
}
