/*
 * Runs the account login screen. It fetches a captcha uuid and checks the entered credentials,
 * then sends the user to profile completion, to a company chooser, or on to a password login. The
 * uuid from getUuid is kept in a field and copied into later check and login requests, so getUuid
 * must have completed first. A successful password login saves the user info in the model and
 * requests the current user. When the model calls the listener set in initPresenter, it opens the
 * main screen if the view still exists.
 */
package com.brarotia.insite.mvp.impl.login;

import android.content.Intent;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.login.LoginService;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.login.CheckBean;
import com.brarotia.insite.domain.login.CheckRequest;
import com.brarotia.insite.domain.login.LoginPasswordBean;
import com.brarotia.insite.domain.login.LoginPasswordRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.login.LoginAccountControl;
import com.brarotia.insite.mvp.model.user.UserModel;
import com.brarotia.insite.ui.login.LoginAccountActivity;
import com.brarotia.insite.ui.login.LoginCompanyListActivity;
import com.brarotia.insite.ui.login.PerfectInfoActivity;
import com.brarotia.insite.ui.main.MainActivity;

public class LoginAccountPresentImpl extends BasePresenter<LoginAccountActivity, UserModel> implements LoginAccountControl.MyPresent {
    /**
     * Latest uuid from getUuid; null until the first response arrives, and replaced by each later
     * call.
     */
    String uuid;

    @Override
    public void initPresenter(LoginAccountActivity view, UserModel model) {
        super.initPresenter(view, model);
        mModel.setListener(() -> {
            if (mView != null) {
                MainActivity.LoginApp(mView);
            }
        });
    }
    @Override
    public void getUuid() {
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).getUuid(new EmptyRequest()), new BrarotiaCallBack<String>(mView) {
            @Override
            public void callBackResult(String s) {
                super.callBackResult(s);
                uuid = s;
                if (mView != null) {
                    // The image address carries the uuid as a query parameter, so the captcha
                    // shown matches the uuid later sent with check and loginApp.
                    mView.freshGraphic("https://gateway.app.example/api/v1/saas/login/verificationCode?uuid=" + s);
                }
            }
        });
    }

    @Override
    public void check(CheckRequest request, int loginType) {
        request.uuid = uuid;
        // The caller's uuid and source are overwritten here, so check always sends the stored uuid
        // and source 1.
        request.source = 1;
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).check(request), new BrarotiaCallBack<CheckBean>(mView) {
            @Override
            public void callBackResult(CheckBean bean) {
                super.callBackResult(bean);
                // Only isPerfect equal to 0 goes to profile completion, carrying uid as
                // params_data; any other value counts as complete.
                if (bean.isPerfect == 0) { //没有完善信息
                    Intent perfectIntent = new Intent(mView, PerfectInfoActivity.class);
                    perfectIntent.putExtra("params_data", bean.uid);
                    mView.startActivity(perfectIntent);
                } else { //完善过信息
                    // Two or more companies open the chooser for a result with request code 1001,
                    // which the activity's result handling must match. Otherwise the first entry
                    // is used when the list holds exactly one; an empty or null list is ignored.
                    if (bean.companyName != null && bean.companyName.size() > 1) {//选择公司列表
                        Intent companyIntent = new Intent(mView, LoginCompanyListActivity.class);
                        companyIntent.putExtra("params_data", bean.companyName);
                        mView.startActivityForResult(companyIntent, 1001);
                    } else if (bean.companyName != null && bean.companyName.size() == 1) {
                        // Only the first company's name is passed, to the view's loginApp.
                        mView.loginApp(bean.companyName.get(0));
                    }
                }
            }
        });
    }


    @Override
    public void loginApp(LoginPasswordRequest request) {
        // Unlike check, this copies only the uuid and leaves source as the caller set it.
        request.uuid = uuid;
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).loginPassword(request), new BrarotiaCallBack<LoginPasswordBean>(mView) {
            @Override
            public void callBackResult(LoginPasswordBean bean) {
                super.callBackResult(bean);
                // Same profile test as in check; only a complete profile saves the user info and
                // asks the model for the current user.
                if (bean.isPerfect == 0) { //没有完善信息
                    Intent perfectIntent = new Intent(mView, PerfectInfoActivity.class);
                    perfectIntent.putExtra("params_data", bean.uid);
                    mView.startActivity(perfectIntent);
                } else {
                    mModel.saveUserInfo(bean);
                    mModel.getCurrentUser();
                }
            }
        });
    }

}
