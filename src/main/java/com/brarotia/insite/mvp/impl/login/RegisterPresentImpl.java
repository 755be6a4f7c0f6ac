/*
 * Drives the registration screen: it shows the registered-user count, fetches a uuid and the
 * picture-code image tied to it, sends SMS codes carrying that uuid, registers the account, and
 * handles third-party login. The uuid and thirdMobile fields carry state between calls. getUuid
 * must have returned before sendSms or againSendMsg, so the request carries the current uuid. A
 * third-party login result sets thirdMobile before loginLogin reads it. Both login paths save the
 * user through the model and request the current user, after which the model listener set in
 * initPresenter opens the main screen.
 */
package com.brarotia.insite.mvp.impl.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.common.utils.SharedPreferencesUtil;
import com.common.utils.StringUtils;
import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.login.LoginService;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.login.LoginInfoRequest;
import com.brarotia.insite.domain.login.LoginPhoneBean;
import com.brarotia.insite.domain.login.LoginThirdBean;
import com.brarotia.insite.domain.login.LoginThirdRequest;
import com.brarotia.insite.domain.login.RegisterRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.login.RegisterControl;
import com.brarotia.insite.mvp.model.user.UserModel;
import com.brarotia.insite.ui.login.PerfectInfoActivity;
import com.brarotia.insite.ui.login.RegisterActivity;
import com.brarotia.insite.ui.main.MainActivity;

public class RegisterPresentImpl extends BasePresenter<RegisterActivity, UserModel> implements RegisterControl.MyPresent {
    /**
     * Holds the value from the latest getUuid response; it is null until that callback has run and
     * is replaced on each refresh.
     */
    String uuid;
    /**
     * Holds the mobile number from the latest third-party result that named at least one company;
     * loginLogin copies it into every request, including ones started from the company list.
     */
    public String thirdMobile;

    @Override
    public void initPresenter(RegisterActivity registerActivity, UserModel userModel) {
        super.initPresenter(registerActivity, userModel);
        mModel.setListener(() -> {
            if (mView == null) return;
            MainActivity.LoginApp((Activity) mView);
        });
    }


    /**
     * 获取当前有多少人注册
     */
    @Override
    public void getRegisterCount() {
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).getRegisterCount(new EmptyRequest()), new BrarotiaCallBack<String>(mView) {
            @Override
            public void callBackResult(String result) {
                super.callBackResult(result);
                // The count reaches the view as the raw string the server returned, with no
                // parsing.
                mView.setRegisterCount(result);
            }
        });
    }

    @Override
    public void getUuid() {
        freshGraphic();
    }

    /**
     * Each call asks for a new uuid and builds the picture-code image address by appending it as
     * the uuid query parameter, so the shown image and later SMS requests refer to the same value.
     */
    private void freshGraphic() {
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).getUuid(new EmptyRequest()), new BrarotiaCallBack<String>(mView) {
            @Override
            public void callBackResult(String result) {
                super.callBackResult(result);
                uuid = result;
                if(mView!=null){
                    mView.freshGraphic("https://gateway.example/api/v1/saas/login/verificationCode?uuid=" + uuid);
                }
            }
        });
    }

    @Override
    public void sendSms(SendSmsRequest request) {
        // Overwrites any uuid the caller set with the stored one; the countdown starts only after
        // the server accepts the send.
        request.uuid = uuid;
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).sendMsg(request), new BrarotiaCallBack<String>(mView) {
            @Override
            public void callBackResult(String result) {
                super.callBackResult(result);
                mView.startCountDown();
            }
        });
    }

    @Override
    public void againSendMsg(SendSmsRequest request) {
        // Same uuid rule as sendSms; only the endpoint differs.
        request.uuid = uuid;
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).againSendMsg(request), new BrarotiaCallBack<String>(mView) {
            @Override
            public void callBackResult(String result) {
                super.callBackResult(result);
                mView.startCountDown();
            }
        });
    }

    @Override
    public void registerApp(RegisterRequest request) {
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).register(request),  new BrarotiaCallBack<String>(mView) {
            @Override
            public void callBackResult(String result) {
                super.callBackResult(result);
                // The raw result is both stored under "brarotia_register_data" and passed as
                // "params_data" to PerfectInfoActivity.
                SharedPreferencesUtil.getInstance((Context) mView).putSP("brarotia_register_data",result);
                Intent intent = new Intent((Context) mView, PerfectInfoActivity.class);
                intent.putExtra("params_data", result);
                mView.startActivity(intent);
            }
        });
    }

    @Override
    public void loginWX(LoginThirdRequest request) {
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).loginThird(request), new BrarotiaCallBack<LoginThirdBean>(mView) {
            @Override
            public void callBackResult(LoginThirdBean result) {
                super.callBackResult(result);
                if (mView == null) return;
                // A non-empty token means the server completed the login directly; otherwise the
                // size of the company list picks the next step.
                if (!StringUtils.isEmpty(result.token)) {
                    // 保存用户信息
                    mModel.saveUserInfo(result);
                    // 请求当前用户信息
                    mModel.getCurrentUser();
                } else {
                    // For example, with two or more companies the view shows a list to choose
                    // from. With exactly one, loginLogin runs at once with that company. With a
                    // null or empty list, the user goes to the phone-completion step with the
                    // result's uuid.
                    if (result.companyName!=null&&result.companyName.size() > 1) {
                        thirdMobile = result.mobile;
                        mView.thirdToCompanyList(result.companyName);
                    }else  if (result.companyName!=null&&result.companyName.size() == 1) {
                        // thirdMobile must be set before loginLogin is called, since that method
                        // reads the field rather than the request's mobile.
                        thirdMobile = result.mobile;
                        LoginInfoRequest mRequest = new LoginInfoRequest();
                        mRequest.companyName = result.companyName.get(0);
                        loginLogin(mRequest);
                    }else {
                        mView.toPerfectPhone(result.uuid);
                    }
                }
            }
        });
    }

    /**
     * 账号登录
     *
     * @param mRequest
     */
    @Override
    public void loginLogin(LoginInfoRequest mRequest) {
        // Any mobile the caller set is replaced with thirdMobile, so this depends on loginWX
        // having stored one first; before that, mobile becomes null.
        mRequest.mobile = thirdMobile;
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).loginLogin(mRequest), new BrarotiaCallBack<LoginPhoneBean>(mView) {
            @Override
            public void callBackResult(LoginPhoneBean result) {
                super.callBackResult(result);
                // 保存用户信息
                mModel.saveUserInfo(result);
                // 请求当前用户信息
                mModel.getCurrentUser();
            }
        });
    }


}
