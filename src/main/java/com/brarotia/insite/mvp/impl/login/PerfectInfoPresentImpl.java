/*
 * Submits the completed profile through editInfo. On a response, it stores the returned info in
 * the user model and asks the model for the current user. The listener registered in initPresenter
 * opens the main screen with this view.
 */
package com.brarotia.insite.mvp.impl.login;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.login.LoginService;
import com.brarotia.insite.domain.login.PerfectInfoBean;
import com.brarotia.insite.domain.login.PerfectInfoRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.login.PerfectInfoControl;
import com.brarotia.insite.mvp.model.user.UserModel;
import com.brarotia.insite.ui.login.PerfectInfoActivity;
import com.brarotia.insite.ui.main.MainActivity;

public class PerfectInfoPresentImpl extends BasePresenter<PerfectInfoActivity, UserModel> implements PerfectInfoControl.MyPresent {

    @Override
    public void initPresenter(PerfectInfoActivity view, UserModel model) {
        super.initPresenter(view, model);
        mModel.setListener(() -> {
            MainActivity.LoginApp(mView);
        });
    }
    @Override
    public void perfectInfo(PerfectInfoRequest request) {
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).editInfo(request), new BrarotiaCallBack<PerfectInfoBean>(mView) {
            @Override
            public void callBackResult(PerfectInfoBean bean) {
                // The base callback handling runs first, then the model is updated with the bean
                // exactly as returned.
                super.callBackResult(bean);
                mModel.saveUserInfo(bean);
                mModel.getCurrentUser();
            }
        });
    }
}
