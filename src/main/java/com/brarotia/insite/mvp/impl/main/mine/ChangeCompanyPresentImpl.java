/*
 * Presenter that switches the user to another company through UserCenterService. On success it
 * stores the returned token, experience flag and user id in shared preferences before notifying
 * ChangeCompanyActivity. Code that reads those keys after changeCompanyBack therefore sees the new
 * values.
 */
package com.brarotia.insite.mvp.impl.main.mine;

import com.common.utils.SharedPreferencesUtil;
import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.mine.UserCenterService;
import com.brarotia.insite.domain.main.mine.ChangeCompanyRequest;
import com.brarotia.insite.domain.main.mine.ChangeUserInfoBean;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.mine.ChangeCompanyControl;
import com.brarotia.insite.ui.main.mine.ChangeCompanyActivity;

public class ChangeCompanyPresentImpl extends BasePresenter<ChangeCompanyActivity, BaseModel> implements ChangeCompanyControl.MyPresent {
    @Override
    public void changeCompany(ChangeCompanyRequest request) {
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(UserCenterService.class).changeCompany(request), new BrarotiaCallBack<ChangeUserInfoBean>(mView) {
            @Override
            public void callBackResult(ChangeUserInfoBean changeUserInfoBean) {
                super.callBackResult(changeUserInfoBean);
                // The three keys are written before the view callback runs.
                // UserInfoPresentImpl.upload, for one, reads brarotia_token from this same store,
                // so later avatar uploads carry the new company's token.
                SharedPreferencesUtil.getInstance(mView).putSP("brarotia_token", changeUserInfoBean.token);
                SharedPreferencesUtil.getInstance(mView).putSP("isExperience", changeUserInfoBean.isExperience);
                SharedPreferencesUtil.getInstance(mView).putSP("brarotia_uid", changeUserInfoBean.uid);
                if (mView != null)
                    mView.changeCompanyBack();
            }
        });
    }
}
