/*
 * Registers a new user on the registration screen. register, registerWithThird and
 * registerWithInfo each save the returned user through UserInfoUtils and call enterMain, which
 * asks the UserInfoFetcher model to fetch user info. The listener set in attach passes the saved
 * UserInfoBean to showUserInfo. loadRegisterCount and sendRegisterSms are standalone calls, and
 * registerWithInfo needs the mobile field set beforehand.
 */
package app.ui.login.presenter;

import com.brarotia.insite.MyApplication;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.login.LoginInfoRequest;
import com.brarotia.insite.domain.login.LoginPhoneBean;
import com.brarotia.insite.domain.login.LoginThirdBean;
import com.brarotia.insite.domain.login.LoginThirdRequest;
import com.brarotia.insite.domain.login.RegisterBean;
import com.brarotia.insite.domain.login.RegisterRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;
import com.brarotia.insite.domain.user.UserInfoBean;
import com.brarotia.insite.ui.login.RegisterActivity;

import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import app.api.login.LoginApi;
import app.net.error.NetResponseObserver;
import app.contract.login.RegisterContract;
import app.userinfo.UserInfoFetcher;
import app.util.StringUtils;
import app.util2.UserInfoUtils;

public class RegisterPresenter extends BasePresenter<RegisterActivity, UserInfoFetcher> implements RegisterContract.RegisterPresenter {

    /**
     * Written into every registerWithInfo request, replacing the request's own mobile; this class
     * never assigns it, so callers set it before registering.
     */
    public String mobile;

    /**
     * Ends each successful registration; true is passed to fetchUserInfo, and the result comes
     * back only through the callback set in attach.
     */
    public void enterMain() {
        mModel.fetchUserInfo(true);
    }

    @Override
    public void registerWithInfo(LoginInfoRequest loginInfoRequest) {
        // A request built with an empty or different mobile is sent with the presenter's value
        // instead.
        loginInfoRequest.mobile = mobile;
        ApiClient.subscribe(mView, ApiClient
                .create(LoginApi.class)
                .loginWithOther(loginInfoRequest), new NetResponseObserver<LoginPhoneBean>(mView) {
                    @Override
                    public void onSuccess(LoginPhoneBean loginPhoneBean) {
                        super.onSuccess(loginPhoneBean);
                        // The identity is bound to the phone now: its user is saved and logs in.
                        UserInfoBean userInfoBean = new UserInfoBean();
                        userInfoBean.uid = loginPhoneBean.uid;
                        userInfoBean.token = loginPhoneBean.token;
                        UserInfoUtils.saveUserInfo(MyApplication.getInstance(), userInfoBean, true);
                        enterMain();
                    }
                });
    }

    @Override
    public void loadRegisterCount() {
        ApiClient.subscribe(mView, ApiClient
                .create(LoginApi.class)
                .getRegisterCount(new EmptyRequest()), new NetResponseObserver<String>(mView) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // The count arrives as a String and is passed on unparsed.
                        RegisterPresenter.this.mView.showRegisterCount(s);
                    }
                });
    }

    @Override
    public void attach(RegisterActivity view, UserInfoFetcher info) {
        super.attach(view, info);
        // Installed on the same fetcher that enterMain calls; onLoaded is left empty, so only
        // saves reach the view.
        info.setListener(new UserInfoFetcher.UserInfoCallback() {
            @Override
            public void onLoaded(UserInfoBean userInfoBean) {
            }

            @Override
            public void onSaved(UserInfoBean userInfoBean) {
                if (mView == null) {
                    return;
                }
                // Once the user info is saved, the view is given the bean passed to onSaved.
                mView.showUserInfo(userInfoBean);
            }
        });
    }

    @Override
    public void sendRegisterSms(SendSmsRequest smsRequest) {
        ApiClient.subscribe(mView, ApiClient
                .create(LoginApi.class)
                .sendSms(smsRequest), new NetResponseObserver<String>(mView) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // A successful SMS send is reported through showSmsSent.
                        RegisterPresenter.this.mView.showSmsSent();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // Only error code 10055 closes the registration screen; any other error
                        // gets just the handling from super.onError.
                        if (code == 10055) {
                            RegisterPresenter.this.mView.finish();
                        }
                    }
                });
    }

    @Override
    public void register(RegisterRequest registerRequest) {
        ApiClient.subscribe(mView, ApiClient
                .create(LoginApi.class)
                .register(registerRequest), new NetResponseObserver<RegisterBean>(mView) {
                    @Override
                    public void onSuccess(RegisterBean registerBean) {
                        super.onSuccess(registerBean);
                        // The RegisterBean goes through the same saveUserInfo call as the login
                        // beans, with true as its last argument, before enterMain.
                        UserInfoUtils.saveUserInfo(MyApplication.getInstance(), registerBean, true);
                        enterMain();
                    }
                });
    }

    @Override
    public void registerWithThird(LoginThirdRequest loginThirdRequest) {
        ApiClient.subscribe(mView, ApiClient
                .create(LoginApi.class)
                .loginThird(loginThirdRequest), new NetResponseObserver<LoginThirdBean>(mView) {
                    @Override
                    public void onSuccess(LoginThirdBean loginThirdBean) {
                        super.onSuccess(loginThirdBean);
                        // An identity no phone is bound to comes back without a token: the bind
                        // screen binds it. Otherwise it logs in as a registration does.
                        if (StringUtils.isEmpty(loginThirdBean.token)) {
                            // The uid handed to the bind screen is the one from the outgoing
                            // request.
                            RegisterPresenter.this.mView.showBindPhone(loginThirdRequest.uid);
                            return;
                        }
                        // No company list is checked on this route: any response that carries a
                        // token logs in directly.
                        UserInfoUtils.saveUserInfo(MyApplication.getInstance(), loginThirdBean, true);
                        enterMain();
                    }
                });
    }
}
