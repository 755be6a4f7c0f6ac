/*
 * Password reset contract: the presenter fetches a uuid, sends or resends an SMS code and resets
 * the password with a RetrievePasswordRequest, and the view runs the countdown and refreshes the
 * captcha.
 */
package com.brarotia.insite.mvp.control.login;

import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.login.RetrievePasswordRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;

/**
 * 重置密码
 */
public interface ResetPasswordControl {
    interface MyPresent {
        void getUuid();

        void sendSms(SendSmsRequest sendSmsRequest);

        void againSendMsg(SendSmsRequest sendSmsRequest);

        void resetPassword(RetrievePasswordRequest retrievePasswordRequest);
    }

    interface MyView extends IView {
        void startCountDown();

        void freshGraphic(String uuid);
    }
}
