/*
 * Login and registration contract. It pairs a presenter that handles SMS, password and third-party
 * logins, uuid fetching, status checks and company selection with a view. The view reacts by
 * refreshing the captcha, counting down, listing companies, logging in, or routing to registration
 * or phone completion.
 */
package com.brarotia.insite.mvp.control.login;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.login.CheckBean;
import com.brarotia.insite.domain.login.CheckRequest;
import com.brarotia.insite.domain.login.LoginInfoRequest;
import com.brarotia.insite.domain.login.LoginThirdRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;

import java.util.ArrayList;

/**
 * 登录注册
 */
public interface LoginControl {
    interface MyPresent extends IPresent {
        void getUuid();

        void loginPhone(String verificationCode);//验证码登录

        void loginLogin(LoginInfoRequest loginInfoRequest);

        void loginPassword();//密码登录

        void sendSms(SendSmsRequest sendSmsRequest);

        void check(CheckRequest checkRequest, int status);

        void setCompany(String companyName);

        void loginThird();

        void loginWX(LoginThirdRequest logininfo);

        /**
         * Takes a CheckBean, which carries isPerfect, uid and company names, together with a type
         * value.
         */
        void loginApp(CheckBean checkBean, int type);

        void againSendMsg(SendSmsRequest sendSmsRequest);
    }

    interface MyView extends IView {
        void loginSubmit();//登陆提交

        /**
         * toCompanyList serves verification-code login and thirdToCompanyList serves third-party
         * login; both receive the company names as strings.
         */
        void toCompanyList(ArrayList<String> company);//返回公司列表 验证码登录

        void thirdToCompanyList(ArrayList<String> company);//第三方跳转到公司列表

        void loginThird();//第三方登录

        void freshGraphic(String uuid);//刷新验证码

        void startCountDown();//短信验证码的倒计时

        void doLoginApp();//登录app

        void toPerfectPhone(String token);//第三方登录时 信息未完善

        void sendSmsBack();

        void goRegister();//跳转到注册页面
    }
}
