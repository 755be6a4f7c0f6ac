package app.contract.login;

import com.brarotia.insite.domain.login.LoginInfoRequest;
import com.brarotia.insite.domain.login.LoginRequest;
import com.brarotia.insite.domain.login.LoginThirdRequest;
import com.brarotia.insite.domain.login.QueryCompanyBean;
import com.brarotia.insite.domain.login.QueryCompanyRequest;
import com.brarotia.insite.domain.login.RegisterLoginBean;
import com.brarotia.insite.domain.login.RegisterLoginRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;

import app.core.base.mvp.BasePresenter2;
import app.core.base.mvp.BaseView;

import java.util.ArrayList;

public interface LoginContract {

    interface LoginView extends BaseView {

        void showLoginLoading();

        void showLoginSuccess();

        void showLoginError(String message);

        /**
         * The list arrives through showCompanies, while showCompanyPicker and dismissCompanyPicker
         * control the picker separately.
         */
        void showCompanies(ArrayList<QueryCompanyBean> companies);

        void showCompany(QueryCompanyBean queryCompanyBean);

        void showCompanyPicker();

        void dismissCompanyPicker();

        /**
         * Receives the result of registerLogin.
         */
        void showRegisterLogin(RegisterLoginBean registerLoginBean);
    }

    /**
     * Covers login by info, password, third party and SMS registration; queryCompany supplies the
     * company list.
     */
    interface LoginPresenter extends BasePresenter2 {

        void loginWithInfo(LoginInfoRequest loginNewRequest);

        void sendSmsCode(SendSmsRequest sendSmsRequest);

        void registerLogin(RegisterLoginRequest registerLoginRequest);

        void loginWithThird(LoginThirdRequest loginThirdRequest);

        void queryCompany(QueryCompanyRequest queryCompanyRequest);

        void loginWithPassword(LoginRequest loginRequest);
    }
}
