/*
 * Account login contract: the presenter fetches a uuid, logs in with a password or runs a status
 * check, and the view refreshes the captcha and receives the token.
 */
package com.brarotia.insite.mvp.control.login;

import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.login.CheckRequest;
import com.brarotia.insite.domain.login.LoginPasswordRequest;

/**
 * 登录
 */
public interface LoginAccountControl {
    interface MyPresent {
        void getUuid();

        void loginApp(LoginPasswordRequest loginInfoRequest);

        void check(CheckRequest checkRequest, int status);
    }

    interface MyView extends IView {
        void freshGraphic(String uuid);

        void loginApp(String token);
    }
}
