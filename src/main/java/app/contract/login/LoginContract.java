/*
 * Declares the login screen's view and presenter sides. The presenter offers login with info, with
 * a password or with a third-party account, plus sending an SMS code, register-login and a company
 * query. The view receives the matching results: an SMS-sent notice, a countdown start, a
 * bind-phone prompt carrying a uid, login success, register-login data and company results. The
 * view extends IView and the presenter extends IPresent, so both fit the base MVP types.
 */
package app.contract.login;

import com.brarotia.insite.domain.login.LoginInfoRequest;
import com.brarotia.insite.domain.login.LoginRequest;
import com.brarotia.insite.domain.login.LoginThirdRequest;
import com.brarotia.insite.domain.login.QueryCompanyBean;
import com.brarotia.insite.domain.login.QueryCompanyRequest;
import com.brarotia.insite.domain.login.RegisterLoginBean;
import com.brarotia.insite.domain.login.RegisterLoginRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

import java.util.ArrayList;

public interface LoginContract {

    interface LoginView extends IView {

        void showSmsSent();

        void showLoginSuccess();

        void showBindPhone(String uid);

        /**
         * The list arrives through showCompanies, a single company through showCompany, and no
         * company leads to registerLogin.
         */
        void showCompanies(ArrayList<QueryCompanyBean> companies);

        void showCompany(QueryCompanyBean queryCompanyBean);

        void registerLogin();

        void startSmsCountdown();

        void showRegisterLogin(RegisterLoginBean registerLoginBean);
    }

    interface LoginPresenter extends IPresent {

        void loginWithInfo(LoginInfoRequest loginNewRequest);

        void sendSmsCode(SendSmsRequest sendSmsRequest);

        void registerLogin(RegisterLoginRequest registerLoginRequest);

        void loginWithThird(LoginThirdRequest loginThirdRequest);

        void queryCompany(QueryCompanyRequest queryCompanyRequest);

        void loginWithPassword(LoginRequest loginRequest);
    }
}
