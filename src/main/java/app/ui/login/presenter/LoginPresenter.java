/*
 * Signs the user in on the main login screen, by SMS, password or a third-party identity. Each
 * route ends the same way when it succeeds: the response is saved as the user through
 * UserInfoUtils, and enterMain asks the UserInfoFetcher model to fetch user info. The listener set
 * in attach turns the fetcher's onSaved into showLoginSuccess. queryCompany chooses between
 * registering, one company and a list. A third-party identity without a token is sent to phone
 * binding, and loginWithInfo then completes it using the mobile field, which has to be set before
 * that call.
 */
package app.ui.login.presenter;

import com.brarotia.insite.MyApplication;
import com.brarotia.insite.domain.login.LoginBean;
import com.brarotia.insite.domain.login.LoginInfoRequest;
import com.brarotia.insite.domain.login.LoginPhoneBean;
import com.brarotia.insite.domain.login.LoginRequest;
import com.brarotia.insite.domain.login.LoginThirdBean;
import com.brarotia.insite.domain.login.LoginThirdRequest;
import com.brarotia.insite.domain.login.QueryCompanyBean;
import com.brarotia.insite.domain.login.QueryCompanyRequest;
import com.brarotia.insite.domain.login.RegisterLoginBean;
import com.brarotia.insite.domain.login.RegisterLoginRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;
import com.brarotia.insite.domain.main.mine.ChangeCompanyBean;
import com.brarotia.insite.domain.main.mine.ChangeCompanyRequest;
import com.brarotia.insite.domain.user.UserInfoBean;
import com.brarotia.insite.ui.login.LoginActivity;

import java.util.ArrayList;

import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import app.api.login.LoginApi;
import app.net.error.NetResponseObserver;
import app.contract.login.LoginContract;
import app.userinfo.UserInfoFetcher;
import app.util.StringUtils;
import app.util2.UserInfoUtils;

public class LoginPresenter extends BasePresenter<LoginActivity, UserInfoFetcher> implements LoginContract.LoginPresenter {

    /**
     * Phone number written into every loginWithInfo request; nothing in this class assigns it, so
     * if it is left unset the request goes out with a null mobile.
     */
    public String mobile;

    @Override
    public void attach(LoginActivity view, UserInfoFetcher info) {
        super.attach(view, info);
        // Only onFailure acts: it carries the refreshed user, and the view opens the main screen.
        info.setListener(new UserInfoFetcher.UserInfoCallback() {
            @Override
            public void onLoaded(UserInfoBean userInfoBean) {
            }

            // This is the callback that acts: after a save it shows login success, and it does
            // nothing when mView is null.
            @Override
            public void onSaved(UserInfoBean userInfoBean) {
                if (mView == null) {
                    return;
                }
                mView.showLoginSuccess();
            }
        });
    }

    /**
     * Shared end of every successful route here; it passes true to fetchUserInfo and gets no
     * result back directly, only through the callback set in attach.
     */
    public void enterMain() {
        mModel.fetchUserInfo(true);
    }

    @Override
    public void sendSmsCode(SendSmsRequest smsBean) {
        ApiClient.subscribe(mView, ApiClient
                .create(LoginApi.class)
                .sendSms(smsBean), new NetResponseObserver<String>(mView) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // The sent notice is shown only once the SMS send succeeds.
                        LoginPresenter.this.mView.showSmsSent();
                    }

                });
    }

    @Override
    public void queryCompany(QueryCompanyRequest companyBean) {
        ApiClient.subscribe(mView, ApiClient
                .create(LoginApi.class)
                .queryCompanies(companyBean), new NetResponseObserver<ArrayList<QueryCompanyBean>>(mView) {
                    @Override
                    public void onSuccess(ArrayList<QueryCompanyBean> iSList) {
                        super.onSuccess(iSList);
                        // Here a null or empty list registers and logs in; one entry is shown
                        // directly, and several are listed.
                        if (null == iSList || iSList.size() == 0) {
                            LoginPresenter.this.mView.registerLogin();
                        } else if (iSList.size() == 1) {
                            LoginPresenter.this.mView.showCompany(iSList.get(0));
                        } else {
                            LoginPresenter.this.mView.showCompanies(iSList);
                        }
                    }
                });
    }

    @Override
    public void registerLogin(RegisterLoginRequest registerLoginRequest) {
        ApiClient.subscribe(mView, ApiClient
                .create(LoginApi.class)
                .registerAndLogin(registerLoginRequest), new NetResponseObserver<RegisterLoginBean>(mView) {
                    @Override
                    public void onSuccess(RegisterLoginBean userBean) {
                        super.onSuccess(userBean);
                        // A RegisterLoginBean goes through the same saveUserInfo call as the other
                        // routes' beans, with true as the last argument, and enterMain follows.
                        UserInfoUtils.saveUserInfo(MyApplication.getInstance(), userBean, true);
                        enterMain();
                    }
                });
    }

    @Override
    public void loginWithPassword(LoginRequest loginRequest) {
        ApiClient.subscribe(mView, ApiClient
                .create(LoginApi.class)
                .login(loginRequest), new NetResponseObserver<LoginBean>(mView) {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        super.onSuccess(loginBean);
                        // Saving comes before enterMain, so the stored user exists when the fetch
                        // starts.
                        UserInfoUtils.saveUserInfo(MyApplication.getInstance(), loginBean, true);
                        enterMain();
                    }
                });
    }

    @Override
    public void loginWithThird(LoginThirdRequest loginThirdRequest) {
        ApiClient.subscribe(mView, ApiClient
                .create(LoginApi.class)
                .loginThird(loginThirdRequest), new NetResponseObserver<LoginThirdBean>(mView) {
                    @Override
                    public void onSuccess(LoginThirdBean loginThirdBean) {
                        super.onSuccess(loginThirdBean);
                        // An identity no phone is bound to comes back without a token: the bind
                        // screen binds it. Otherwise it logs in as the SMS login does.
                        if (StringUtils.isEmpty(loginThirdBean.token)) {
                            // The uid handed to the bind screen comes from the outgoing request,
                            // not from loginThirdBean.
                            LoginPresenter.this.mView.showBindPhone(loginThirdRequest.uid);
                            return;
                        }
                        // The user is saved even when several companies follow. With more than one
                        // company the list is copied into a new ArrayList for showCompanies. A
                        // null, empty or single-company list goes straight to enterMain. For
                        // example, two companies show the list, while one or none log in directly.
                        UserInfoUtils.saveUserInfo(MyApplication.getInstance(), loginThirdBean, true);
                        if (loginThirdBean.companyVos != null && loginThirdBean.companyVos.size() > 1) {
                            LoginPresenter.this.mView.showCompanies(new ArrayList<>(loginThirdBean.companyVos));
                        } else {
                            enterMain();
                        }
                    }
                });
    }

    /**
     * The company picked after a WeChat or DingTalk sign-in, whose session is saved already.
     */
    public void changeCompany(QueryCompanyBean company) {
        // Only companyCode of the picked company is sent. The returned ChangeCompanyBean is then
        // saved through the same saveUserInfo call as the sign-in beans, and enterMain follows.
        ChangeCompanyRequest request = new ChangeCompanyRequest();
        request.companyCode = company.companyCode;
        ApiClient.subscribe(mView, ApiClient
                .create(LoginApi.class)
                .changeCompany(request), new NetResponseObserver<ChangeCompanyBean>(mView) {
                    @Override
                    public void onSuccess(ChangeCompanyBean changeCompanyBean) {
                        super.onSuccess(changeCompanyBean);
                        UserInfoUtils.saveUserInfo(MyApplication.getInstance(), changeCompanyBean, true);
                        enterMain();
                    }
                });
    }

    @Override
    public void loginWithInfo(LoginInfoRequest loginInfoRequest) {
        // Whatever mobile the caller put in the request is overwritten with the presenter's mobile
        // field.
        loginInfoRequest.mobile = mobile;
        ApiClient.subscribe(mView, ApiClient
                .create(LoginApi.class)
                .loginWithOther(loginInfoRequest), new NetResponseObserver<LoginPhoneBean>(mView) {
                    @Override
                    public void onSuccess(LoginPhoneBean loginPhoneBean) {
                        super.onSuccess(loginPhoneBean);
                        // The identity is bound to the phone now: its user is saved and logs in.
                        UserInfoBean userInfoBean = new UserInfoBean();
                        // Only uid and token are copied from the LoginPhoneBean; every other field
                        // of the saved user is left as a new UserInfoBean has it.
                        userInfoBean.uid = loginPhoneBean.uid;
                        userInfoBean.token = loginPhoneBean.token;
                        UserInfoUtils.saveUserInfo(MyApplication.getInstance(), userInfoBean, true);
                        enterMain();
                    }
                });
    }
}
