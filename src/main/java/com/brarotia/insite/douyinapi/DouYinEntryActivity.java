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

import g.e.a.a.a.c.b.a_2;
import g.e.a.a.c.d_2;

import org.greenrobot.eventbus.EventBus;

/**
 * Every response path here ends the activity with finish(); only the error-intent callback leaves
 * it open after its toast.
 */
public class DouYinEntryActivity extends Activity implements a_2 {
    public g.e.a.a.c.e.a_2 shareApi;

    @Override
    public void a(g.e.a.a.a.c.c.a_2 baseReq) {
        Logger.d("onReq");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareApi = d_2.a(this);
        shareApi.a(getIntent(), this);
    }

    @Override
    public void onDestroy() {
        // Runs on every destroy, so cachedItems is cleared whether the share succeeded, failed or
        // never returned.
        GlobalCache.cachedItems=null;
        super.onDestroy();
    }

    @Override
    public void a(g.e.a.a.a.c.c.b_2 baseResp) {
        Logger.d("onResp");
        // share result
        if (baseResp.getType() == 4) {
            g.e.a.a.a.d.b_2.b_3 resp = (g.e.a.a.a.d.b_2.b_3) baseResp;
            // Only errorCode 0 counts as success and posts a type-4 event. Any other code just
            // shows the failure toast.
            if (resp.errorCode == 0) {
                EventBus.getDefault().post(new TypedData(4,null));
                ShareToast.showShareToast(this, R.mipmap.img_succeed, getString(R.string.share_success), getString(R.string.share_success_info));
            }else{
                ShareToast.showShareToast(this, R.mipmap.img_failed, getString(R.string.share_fail), getString(R.string.share_fail_retry));
            }
        }
        // Reached for every response type, including ones that are not type 4 and show no toast.
        finish();
    }

    @Override
    public void a(@Nullable Intent intent) {
        Logger.d("onErrorIntent");
        ShareToast.showShareToast(this, R.mipmap.img_failed, getString(R.string.share_fail), getString(R.string.share_fail_retry));
    }
}
