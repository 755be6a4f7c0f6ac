/*
 * Registration contract. The presenter fetches a uuid, sends and resends SMS codes, registers,
 * reads the registration count, and can log in by code or through a third party. The view handles
 * the countdown, captcha refresh, login, company lists, and routing to login or phone completion.
 */
package com.brarotia.insite.mvp.control.login;

import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.login.LoginInfoRequest;
import com.brarotia.insite.domain.login.LoginThirdRequest;
import com.brarotia.insite.domain.login.RegisterRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;

import java.util.ArrayList;

/**
 * 注册
 */
public interface RegisterControl {
    interface MyPresent {
        void getUuid();

        void registerApp(RegisterRequest registerRequest);

        void sendSms(SendSmsRequest sendSmsRequest);

        void loginLogin(LoginInfoRequest loginInfoRequest);

        void loginWX(LoginThirdRequest loginThirdRequest);

        void againSendMsg(SendSmsRequest sendSmsRequest);

        void getRegisterCount();

    }

    interface MyView extends IView {
        void sendSmsBack();

        /**
         * The registration count arrives as a String, not as a number.
         */
        void setRegisterCount(String count);

        void startCountDown();

        void freshGraphic(String uuid);

        void doLoginApp();

        void gotLogin();//跳转到登录请求

        void toCompanyList(ArrayList<String> company);//返回公司列表 验证码登录

        void thirdToCompanyList(ArrayList<String> company);//第三方跳转到公司列表

        void loginThird();//第三方登录

        void toPerfectPhone(String token);//第三方登录时 信息未完善
    }
}
