/*
 * Drives the mobile-number change screen: each method builds a Retrofit UserCenterService, hands
 * the call to ApiUtils.doApi with the view, and reports back to UserMobileModifyActivity through a
 * BrarotiaCallBack. sendSms and againSendMsg both request a verification message and both end in
 * sendSmsBack, so the view cannot tell a first send from a resend. modify submits the change and,
 * on success, stores the returned session data in shared preferences and rebinds the push alias
 * before calling modifyBack.
 */
package com.brarotia.insite.mvp.impl.main.mine;

import android.content.Context;

import com.common.utils.SharedPreferencesUtil;
import com.common.utils.TimeUtil;
import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.mine.UserCenterService;
import com.brarotia.insite.domain.main.mine.ChangeUserInfoBean;
import com.brarotia.insite.domain.main.mine.MobileRequest;
import com.brarotia.insite.domain.main.mine.UserInfoRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.mine.UserMobielModifyControl;
import com.brarotia.insite.ui.main.mine.UserMobileModifyActivity;
import com.umeng.UmInitUtils;

public class UserMobileModifyPresentImpl extends BasePresenter<UserMobileModifyActivity, BaseModel> implements UserMobielModifyControl.MyPresent {

    @Override
    public void sendSms(MobileRequest request) {
        UserCenterService api = ApiUtils.initRetrofit(UserCenterService.class);
        ApiUtils.doApi(mView, api.sendMobileMsg(request), new BrarotiaCallBack<String>(mView) {
            @Override
            public void callBackResult(String info) {
                mView.sendSmsBack();
            }
            @Override
            public void callBackError(String msg) {
                super.callBackError(msg);
            }
        });
    }

    @Override
    public void againSendMsg(MobileRequest request) {
        UserCenterService api = ApiUtils.initRetrofit(UserCenterService.class);
        ApiUtils.doApi(mView, api.againSendMsg(request), new BrarotiaCallBack<String>(mView) {
            @Override
            public void callBackResult(String info) {
                mView.sendSmsBack();
            }

            @Override
            public void callBackError(String msg) {
                super.callBackError(msg);
            }
        });
    }

    @Override
    public void modify(UserInfoRequest request) {
        UserCenterService api= ApiUtils.initRetrofit(UserCenterService.class);
        ApiUtils.doApi(mView, api.modifyUserMobile(request), new BrarotiaCallBack<ChangeUserInfoBean>(mView) {
            @Override
            public void callBackResult(ChangeUserInfoBean info) {
                // The added span is 6 × 30 × 24 × 60 × 60 × 1000 = 15,552,000,000, which is 180
                // days of 24 hours in milliseconds. The int product 15,552,000 is widened only by
                // the final 1000l, and that widening keeps the result from overflowing int's limit
                // of 2,147,483,647.
                SharedPreferencesUtil.getInstance((Context) mView).putSP("brarotia_valid_time", TimeUtil.getCurrent() + 6 * 30 * 24 * 60 * 60 * 1000l);
                SharedPreferencesUtil.getInstance((Context) mView).putSP("brarotia_token", info.token);
                SharedPreferencesUtil.getInstance((Context) mView).putSP("brarotia_uid", info.uid);
                SharedPreferencesUtil.getInstance((Context) mView).putSP("isExperience", info.isExperience);
                // The alias for the uid the server returned is removed and then set, in that
                // order, so the push binding is refreshed for that uid.
                UmInitUtils.removeAlias((Context) mView, info.uid);
                UmInitUtils.setAlias((Context) mView, info.uid, null);
                if (mView!=null){
                    mView.modifyBack();
                }
            }

            @Override
            public void callBackError(String msg) {
                super.callBackError(msg);
            }
        });
    }
}
