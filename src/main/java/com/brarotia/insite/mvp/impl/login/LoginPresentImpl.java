/*
 * Presenter for the main login screen, covering SMS and password login, third-party login and
 * company choice. State carries across calls. getUuid stores a captcha uuid that check and the SMS
 * requests use. check builds loginInfoRequest with the mobile number for the chosen login type,
 * setCompany adds the company, and loginPhone sends it with the SMS code. Third-party logins store
 * the returned mobile in thirdMobile, which loginLogin copies into its request; DDSharePresentImpl
 * writes that field too. Each successful login saves the user info in the model and requests the
 * current user, and the listener set in initPresenter opens the main screen.
 */
package com.brarotia.insite.mvp.impl.login;

import android.content.Intent;

import com.common.utils.StringUtils;
import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.login.LoginService;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.login.CheckBean;
import com.brarotia.insite.domain.login.CheckRequest;
import com.brarotia.insite.domain.login.LoginInfoRequest;
import com.brarotia.insite.domain.login.LoginPasswordRequest;
import com.brarotia.insite.domain.login.LoginPhoneBean;
import com.brarotia.insite.domain.login.LoginPhoneRequest;
import com.brarotia.insite.domain.login.LoginThirdBean;
import com.brarotia.insite.domain.login.LoginThirdRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.login.LoginControl;
import com.brarotia.insite.mvp.model.user.UserModel;
import com.brarotia.insite.ui.login.LoginActivity;
import com.brarotia.insite.ui.login.PerfectInfoActivity;
import com.brarotia.insite.ui.main.MainActivity;

public class LoginPresentImpl extends BasePresenter<LoginActivity, UserModel> implements LoginControl.MyPresent {
    /**
     * Built by check: a LoginPhoneRequest for login type 0, or a LoginPasswordRequest for type 1.
     * It stays null until check gets that far, and setCompany and loginPhone both depend on it.
     */
    LoginInfoRequest loginInfoRequest;
    String uuid;
    /**
     * Public so other presenters, such as DDSharePresentImpl, can set it before calling
     * loginLogin.
     */
    public String thirdMobile;
    @Override
    public void initPresenter(LoginActivity view, UserModel model) {
        super.initPresenter(view, model);
        mModel.setListener(() -> {
            if (mView != null) {
                MainActivity.LoginApp(mView);
            }
        });
    }

    /**
     * Replaces uuid with the new value from the server and shows the matching captcha image, whose
     * address carries that uuid as a query parameter.
     */
    private void freshGraphic(){
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).getUuid(new EmptyRequest()), new BrarotiaCallBack<String>(mView) {
            @Override
            public void callBackResult(String s) {
                super.callBackResult(s);
                uuid = s;
                if (mView != null) {
                    mView.freshGraphic("https://gateway.app.example/api/v1/saas/login/verificationCode?uuid=" + s);
                }
            }
        });
    }

    @Override
    public void getUuid() {
        freshGraphic();
    }

    @Override
    public void check(CheckRequest request, int loginType) {
        request.uuid = uuid;
        // The stored uuid and source 1 replace any values the caller set.
        request.source = 1;
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).check(request), new BrarotiaCallBack<CheckBean>(mView) {
            @Override
            public void callBackResult(CheckBean bean) {
                super.callBackResult(bean);
                if (bean.isPerfect == 0) { //没有完善信息
                    Intent perfectIntent = new Intent(mView, PerfectInfoActivity.class);
                    perfectIntent.putExtra("params_data", bean.uid);
                    mView.startActivity(perfectIntent);
                } else {
                    // Example: loginType 0 with mobile M yields a LoginPhoneRequest holding M,
                    // which loginPhone later completes with the SMS code; loginType 1 yields a
                    // LoginPasswordRequest instead.
                    if (loginType == 0) { //登录类型
                        loginInfoRequest = new LoginPhoneRequest();
                    } else if (loginType == 1) {
                        loginInfoRequest = new LoginPasswordRequest();
                    }
                    loginInfoRequest.mobile = request.mobile;
                    // Company handling comes only after loginInfoRequest exists, because
                    // setCompany writes into it.
                    loginApp(bean, loginType);
                }
            }
        });
    }

    @Override
    public void loginApp(CheckBean bean, int loginType) {
        // Two or more companies go to the chooser. Otherwise the first company, if any, is stored
        // in loginInfoRequest and the view completes the login.
        if (bean.companyName != null && bean.companyName.size() > 1) {
            mView.toCompanyList(bean.companyName);//选择公司列表
        } else {
            // A null or empty list skips setCompany, so loginInfoRequest keeps whatever company it
            // already had, and doLoginApp is still called.
            if (bean.companyName != null && !bean.companyName.isEmpty()) {
                setCompany(bean.companyName.get(0));
            }

            if (mView != null) {
                mView.doLoginApp();//公司唯一
            }
        }
    }

    @Override
    public void loginPassword() {
    }

    @Override
    public void loginWX(LoginThirdRequest request) {
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).loginThird(request), new BrarotiaCallBack<LoginThirdBean>(mView) {
            @Override
            public void callBackResult(LoginThirdBean bean) {
                super.callBackResult(bean);
                if (mView != null) {
                    if (!StringUtils.isEmpty(bean.token)) {//已有token，直接登录
                        mModel.saveUserInfo(bean);
                        mModel.getCurrentUser();
                    } else {
                        if ((bean.companyName != null) && (bean.companyName.size() > 1)) {//选择公司列表
                            // thirdMobile must be set before loginLogin runs, because loginLogin
                            // replaces the request's mobile with it; in the chooser case it stays
                            // stored for a later loginLogin call. A null or empty company list
                            // passes the uuid to the view's toPerfectPhone.
                            thirdMobile = bean.mobile;
                            mView.thirdToCompanyList(bean.companyName);
                        } else if ((bean.companyName != null) && (bean.companyName.size()== 1)) {//公司唯一，直接登录
                            thirdMobile = bean.mobile;
                            LoginInfoRequest infoRequest = new LoginInfoRequest();
                            infoRequest.companyName = bean.companyName.get(0);
                            loginLogin(infoRequest);
                        }else {
                            //绑定手机号
                            mView.toPerfectPhone(bean.uuid);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void loginThird() {
    }

    @Override
    public void sendSms(SendSmsRequest request) {
        // Sends the uuid from the last getUuid, so the SMS request is paired with the captcha
        // currently shown.
        request.uuid = uuid;
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).sendMsg(request), new BrarotiaCallBack<String>(mView) {
            @Override
            public void callBackResult(String s) {
                super.callBackResult(s);
                mView.startCountDown();
            }
        });
    }

    @Override
    public void againSendMsg(SendSmsRequest request) {
        request.uuid = uuid;
        // Source is forced to 1 here, while BindPhonePresentImpl sends 6 for the same call.
        request.source = 1;
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).againSendMsg(request), new BrarotiaCallBack<String>(mView) {
            @Override
            public void callBackResult(String s) {
                super.callBackResult(s);
                mView.startCountDown();
            }
        });
    }

    @Override
    public void loginPhone(String msgCode) {
        // Precondition: check must have run with loginType 0. Otherwise this throws, either
        // because loginInfoRequest is null or because the cast fails. The code is set on the
        // stored object, so the mobile and company already in it are sent too.
        LoginPhoneRequest request = (LoginPhoneRequest) loginInfoRequest;
        request.msgCode = msgCode;
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).loginPhone((LoginPhoneRequest) loginInfoRequest), new BrarotiaCallBack<LoginPhoneBean>(mView) {
            @Override
            public void callBackResult(LoginPhoneBean bean) {
                super.callBackResult(bean);
                mModel.saveUserInfo(bean);
                mModel.getCurrentUser();
            }
        });
    }

    @Override
    public void setCompany(String company) {
        // Requires loginInfoRequest from check; it changes only the company on that stored
        // request.
        loginInfoRequest.companyName = company;
    }

    @Override
    public void loginLogin(LoginInfoRequest request) {
        // Whatever mobile the caller put in the request is replaced by thirdMobile.
        request.mobile = thirdMobile;
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).loginLogin(request), new BrarotiaCallBack<LoginPhoneBean>(mView) {
            @Override
            public void callBackResult(LoginPhoneBean bean) {
                super.callBackResult(bean);
                mModel.saveUserInfo(bean);
                mModel.getCurrentUser();
            }
        });
    }
}
