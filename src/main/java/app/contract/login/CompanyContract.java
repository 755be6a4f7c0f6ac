/*
 * Declares the view and presenter sides of choosing a company. The presenter checks a mobile
 * number, queries companies and logs in. The view receives a login success, a prompt to register
 * first, or the company results, either as a list or as a single company.
 */
package app.contract.login;

import com.brarotia.insite.domain.login.CheckMobileRequest;
import com.brarotia.insite.domain.login.LoginRequest;
import com.brarotia.insite.domain.login.QueryCompanyBean;
import com.brarotia.insite.domain.login.QueryCompanyRequest;

import com.brarotia.base.mvp.IView;

import java.util.ArrayList;

/**
 * @param 更换所属公司--select company
 */
public interface CompanyContract {

    interface CompanyView extends IView {

        void showLoginSuccess();

        void showRegisterFirst();

        void showCompanies(ArrayList<QueryCompanyBean> queryCompanyBeans);

        void showCompany(QueryCompanyBean queryCompanyBeans);
    }

    interface CompanyPresenter {

        void checkMobile(CheckMobileRequest checkMobileRequest, QueryCompanyRequest queryCompanyRequest);

        void queryCompany(QueryCompanyRequest queryCompanyRequest);

        void login(LoginRequest loginRequest);
    }
}
