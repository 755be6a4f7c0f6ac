/*
 * Chains the account login screen's server calls into a login. checkMobile validates the phone
 * first and, on success, runs queryCompany, whose result decides whether the screen asks the user
 * to register, shows one company or lists several. login saves the returned LoginBean through
 * UserInfoUtils and then calls enterMain, which asks the UserInfoFetcher model to fetch user info.
 * The listener installed on that fetcher in attach is where this presenter turns a saved user into
 * showLoginSuccess on the screen.
 */
package app.ui.login.presenter;

import com.brarotia.insite.MyApplication;
import com.brarotia.insite.domain.login.CheckMobileBean;
import com.brarotia.insite.domain.login.CheckMobileRequest;
import com.brarotia.insite.domain.login.LoginBean;
import com.brarotia.insite.domain.login.LoginRequest;
import com.brarotia.insite.domain.login.QueryCompanyBean;
import com.brarotia.insite.domain.login.QueryCompanyRequest;
import com.brarotia.insite.domain.user.UserInfoBean;
import com.brarotia.insite.ui.login.LoginAccountActivity;

import java.util.ArrayList;

import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import app.api.login.LoginApi;
import app.net.error.NetResponseObserver;
import app.contract.login.CompanyContract;
import app.userinfo.UserInfoFetcher;
import app.util2.UserInfoUtils;

public class LoginAccountPresenter extends BasePresenter<LoginAccountActivity, UserInfoFetcher> implements CompanyContract.CompanyPresenter {

    @Override
    public void attach(LoginAccountActivity view, UserInfoFetcher info) {
        super.attach(view, info);
        // A new listener is set on every attach; only onSaved acts, and onLoaded does nothing
        // here.
        info.setListener(new UserInfoFetcher.UserInfoCallback() {
            @Override
            public void onLoaded(UserInfoBean userInfoBean) {
            }

            @Override
            public void onSaved(UserInfoBean userInfoBean) {
                // If mView is null when onSaved fires, the callback returns and nothing is shown.
                if (mView == null) {
                    return;
                }
                mView.showLoginSuccess();

            }
        });
    }

    /**
     * Passes true to fetchUserInfo; nothing comes back here, and the presenter hears of the
     * outcome only through the callback set in attach.
     */
    public void enterMain() {
        mModel.fetchUserInfo(true);
    }

    @Override
    public void checkMobile(CheckMobileRequest mobileRequest, QueryCompanyRequest companyRequest) {
        ApiClient.subscribe(mView, ApiClient
                .create(LoginApi.class)
                .checkMobile(mobileRequest), new NetResponseObserver<CheckMobileBean>(mView) {
                    @Override
                    public void onSuccess(CheckMobileBean checkMobileBean) {
                        // The CheckMobileBean is not read: any successful check moves straight on
                        // to the company lookup, using the companyRequest that was given to
                        // checkMobile.
                        queryCompany(companyRequest);
                    }
                });
    }

    @Override
    public void queryCompany(QueryCompanyRequest companyRequest) {
        ApiClient.subscribe(mView, ApiClient.create(LoginApi.class).queryCompanies(companyRequest), new NetResponseObserver<ArrayList<QueryCompanyBean>>(mView) {
            @Override
            public void onSuccess(ArrayList<QueryCompanyBean> iSList) {
                super.onSuccess(iSList);
                // A null or empty list asks to register first, one company is shown directly, and two
                // or more go to showCompanies.
                if (iSList == null || iSList.size() == 0) {
                    LoginAccountPresenter.this.mView.showRegisterFirst();
                } else if (iSList.size() == 1) {
                    LoginAccountPresenter.this.mView.showCompany(iSList.get(0));
                } else {
                    LoginAccountPresenter.this.mView.showCompanies(iSList);
                }
            }
        });
    }

    @Override
    public void login(LoginRequest loginRequest) {
        ApiClient.subscribe(mView, ApiClient
                .create(LoginApi.class)
                .login(loginRequest), new NetResponseObserver<LoginBean>(mView) {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        super.onSuccess(loginBean);
                        // The user is saved before enterMain, so the saved login already exists
                        // when the model's fetch is started.
                        UserInfoUtils.saveUserInfo(MyApplication.getInstance(), loginBean, true);
                        enterMain();
                    }
                });
    }
}
