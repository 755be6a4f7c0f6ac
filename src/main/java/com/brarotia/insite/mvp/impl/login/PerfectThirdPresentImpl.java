/*
 * Submits the completed profile of a user who signed in through a third party, then finishes that
 * login. perfectInfo sends the request; on success the returned bean is saved through the user
 * model and the current user is requested. The listener installed in initPresenter then opens the
 * main screen, provided the view is still attached.
 */
package com.brarotia.insite.mvp.impl.login;

import android.app.Activity;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.login.LoginService;
import com.brarotia.insite.domain.login.PerfectPhoneInfoBean;
import com.brarotia.insite.domain.login.PerfectPhoneInfoRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.login.PerfectThirdControl;
import com.brarotia.insite.mvp.model.user.UserModel;
import com.brarotia.insite.ui.login.PerfectThirdActivity;
import com.brarotia.insite.ui.main.MainActivity;

public class PerfectThirdPresentImpl extends BasePresenter<PerfectThirdActivity, UserModel> implements PerfectThirdControl.MyPresent {

    @Override
    public void initPresenter(PerfectThirdActivity perfectThirdActivity, UserModel userModel) {
        super.initPresenter(perfectThirdActivity, userModel);

        // Must be installed before perfectInfo runs, because this model listener is the only route
        // from this presenter to MainActivity.LoginApp; the null check skips navigation once the
        // view has been detached.
        mModel.setListener(() -> {
            if (mView == null) return;
            MainActivity.LoginApp((Activity) mView);
        });
    }


    /**
     * 完善信息
     *
     * @param request
     */
    @Override
    public void perfectInfo(PerfectPhoneInfoRequest request) {
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).perfectInformation(request), new BrarotiaCallBack<PerfectPhoneInfoBean>(mView) {
            @Override
            public void callBackResult(PerfectPhoneInfoBean result) {
                super.callBackResult(result);
                // 保存用户信息
                mModel.saveUserInfo(result);
                // 请求当前用户信息
                mModel.getCurrentUser();
            }
        });
    }


}
