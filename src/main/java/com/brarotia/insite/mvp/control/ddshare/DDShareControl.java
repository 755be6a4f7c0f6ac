/*
 * Presenter contract for a third-party login request, paired with a view contract that takes a
 * token for the phone-completion step.
 */
package com.brarotia.insite.mvp.control.ddshare;

import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.login.LoginThirdRequest;

/**
 * 钉钉分享
 */
public interface DDShareControl {

    interface MyPresent {
        void loginDing(LoginThirdRequest loginThirdRequest);
    }

    interface MyView extends IView {
        void toPerfectPhone(String token);
    }
}
