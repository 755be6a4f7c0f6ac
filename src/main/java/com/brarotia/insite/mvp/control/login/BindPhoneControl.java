/*
 * Contract for binding a phone number. The presenter sends and resends SMS codes, looks up
 * companies, fetches a registration count and submits the profile. The view gets matching
 * callbacks for the countdown, company selection, login and the submission result.
 */
package com.brarotia.insite.mvp.control.login;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.login.PerfectPhoneInfoBean;
import com.brarotia.insite.domain.login.PerfectPhoneInfoRequest;
import com.brarotia.insite.domain.login.QueryCompanyBean;
import com.brarotia.insite.domain.login.QueryCompanyRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;

import java.util.List;

/**
 * 绑定手机号码
 */
public interface BindPhoneControl {
    interface MyPresent extends IPresent {
        void sendSms(SendSmsRequest sendSmsRequest);

        void queryCompany(QueryCompanyRequest queryCompanyRequest);

        void againSendMsg(SendSmsRequest sendSmsRequest);

        void getRegisterCount();

        void perfectInfo(PerfectPhoneInfoRequest perfectInfoRequest);//提交信息
    }

    interface MyView extends IView {

        /**
         * The count arrives as a String, not as a number.
         */
        void setRegisterCount(String count);

        void startCountDown();

        void toSelectCompany(List<QueryCompanyBean.CompanyDetailsBean> companyBeans);

        /**
         * Receives a single company entry, unlike toSelectCompany, which receives a list.
         */
        void loginApp(QueryCompanyBean.CompanyDetailsBean companyBean);

        void perfectInfoBack(PerfectPhoneInfoBean perfectInfoBean);//提交信息回调

        void toPerfectInfo();//提交信息成功，跳转到登录前的完善信息
    }
}
