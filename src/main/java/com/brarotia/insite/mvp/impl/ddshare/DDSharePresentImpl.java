/*
 * Handles a third-party login result for whichever activity is on top of the activity stack, then
 * routes the user by what the server returned. loginDing sends the request. A returned token logs
 * in at once through the user model, and the listener set in initPresenter opens the main screen
 * for the top activity. Without a token, the company list decides the next step: a company
 * chooser, a direct company login through the login or register screen's own presenter, or phone
 * binding.
 */
package com.brarotia.insite.mvp.impl.ddshare;

import android.app.Activity;
import android.content.Intent;

import com.common.utils.StringUtils;
import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.base.ui.ActivityManager;
import com.brarotia.insite.api.login.LoginService;
import com.brarotia.insite.ddshare.DDShareActivity;
import com.brarotia.insite.domain.login.LoginInfoRequest;
import com.brarotia.insite.domain.login.LoginThirdBean;
import com.brarotia.insite.domain.login.LoginThirdRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.ddshare.DDShareControl;
import com.brarotia.insite.mvp.impl.login.LoginPresentImpl;
import com.brarotia.insite.mvp.impl.login.RegisterPresentImpl;
import com.brarotia.insite.mvp.model.user.UserModel;
import com.brarotia.insite.ui.login.BindPhoneActivity;
import com.brarotia.insite.ui.login.LoginActivity;
import com.brarotia.insite.ui.login.RegisterActivity;
import com.brarotia.insite.ui.main.MainActivity;

public class DDSharePresentImpl extends BasePresenter<DDShareActivity, UserModel> implements DDShareControl.MyPresent {

    @Override
    public void initPresenter(DDShareActivity view, UserModel model) {
        super.initPresenter(view, model);
        // The top activity is looked up each time the listener runs, not when it is set, so it
        // targets whatever screen is in front at that moment.
        mModel.setListener(() -> {
            MainActivity.LoginApp(ActivityManager.getActivityManager().getTop());
        });
    }

    @Override
    public void loginDing(LoginThirdRequest request) {
        // Captured once before the request, so the callback acts on the activity that was in front
        // when login started, even if another screen is on top when the response arrives.
        final Activity context = ActivityManager.getActivityManager().getTop();
        ApiUtils.doApi(context, ApiUtils.initRetrofit(LoginService.class).loginThird(request), new BrarotiaCallBack<LoginThirdBean>(context) {
            @Override
            public void callBackResult(LoginThirdBean bean) {
                super.callBackResult(bean);
                if (context != null) {
                    if (!StringUtils.isEmpty(bean.token)) {//已有token，直接登录
                        mModel.saveUserInfo(bean);
                        mModel.getCurrentUser();
                    } else {
                        // With two or more companies, the mobile number is stored on the calling
                        // screen's presenter, and the list goes to that screen; top activities
                        // other than the login and register screens are left unchanged. A null or
                        // empty list falls through to the phone binding screen, which receives the
                        // uuid as params_data.
                        if ((bean.companyName != null) && (bean.companyName.size() > 1)) {//选择公司列表
                            if (context instanceof LoginActivity) {
                                ((LoginPresentImpl) ((LoginActivity) context).mPresenter).thirdMobile = bean.mobile;
                                ((LoginActivity) context).thirdToCompanyList(bean.companyName);
                            } else if (context instanceof RegisterActivity) {
                                ((RegisterPresentImpl) ((RegisterActivity) context).mPresenter).thirdMobile = bean.mobile;
                                ((RegisterActivity) context).thirdToCompanyList(bean.companyName);
                            }
                        } else if ((bean.companyName != null) && (bean.companyName.size() == 1)) {//公司唯一，直接登录
                            // Example: companyName ["A"] sets thirdMobile and then calls
                            // loginLogin with companyName "A". The assignment must come first,
                            // because LoginPresentImpl.loginLogin replaces the request's mobile
                            // with thirdMobile.
                            if (context instanceof LoginActivity) {
                                ((LoginPresentImpl) ((LoginActivity) context).mPresenter).thirdMobile = bean.mobile;
                                LoginInfoRequest infoRequest = new LoginInfoRequest();
                                infoRequest.companyName = bean.companyName.get(0);
                                ((LoginActivity) context).mPresenter.loginLogin(infoRequest);
                            } else if (context instanceof RegisterActivity) {
                                ((RegisterPresentImpl) ((RegisterActivity) context).mPresenter).thirdMobile = bean.mobile;
                                LoginInfoRequest infoRequest = new LoginInfoRequest();
                                infoRequest.companyName = bean.companyName.get(0);
                                ((RegisterActivity) context).mPresenter.loginLogin(infoRequest);
                            }
                        } else {
                            //绑定手机号
                            context.startActivity(new Intent(context, BindPhoneActivity.class).putExtra("params_data", bean.uuid));
                        }
                    }
                }
            }
        });
    }
}
