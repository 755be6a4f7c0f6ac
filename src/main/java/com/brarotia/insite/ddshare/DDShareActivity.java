package com.brarotia.insite.ddshare;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;
import com.android.dingtalk.share.ddsharemodule.message.SendAuth;
import com.brarotia.base.log.Logger;
import com.brarotia.insite.domain.login.LoginThirdRequest;
import com.umeng.UmLoginUtils;

import org.greenrobot.eventbus.EventBus;

import app.data.TypedData;

/**
 * DingTalk's answer to UmLoginUtils.loginDing: the auth code goes to the login or register
 * screen's onThirdLogin as TypedData(5, LoginThirdRequest). An answer that does not carry the state
 * of the last request is dropped.
 */
public class DDShareActivity extends Activity implements IDDAPIEventHandler {

    public LoginThirdRequest request;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IDDShareApi api = DDShareApiFactory.createDDShareApi(this, "YOUR_DINGTALK_APP_ID", false);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.d("onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp && baseResp.mErrCode == 0
                && UmLoginUtils.isDingState(((SendAuth.Resp) baseResp).state)) {
            request = new LoginThirdRequest();
            request.uid = ((SendAuth.Resp) baseResp).code;
            // type stays 0: the request's list of types (1 WeChat ... 4 face) names no DingTalk.
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted once this screen is gone, so that the screen under it is the current
        // activity again: onThirdLogin acts only then.
        if (request != null) {
            EventBus.getDefault().post(new TypedData(5, request));
        }
    }
}
