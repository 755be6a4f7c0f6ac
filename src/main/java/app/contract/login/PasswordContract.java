/*
 * Declares a password-reset flow: the presenter sends a reset SMS and submits the retrieval
 * request, while the view only learns that the SMS was sent.
 */
package app.contract.login;

import com.brarotia.insite.domain.login.RetrievePasswordRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;

import com.brarotia.base.mvp.IView;

/**
 * @param 重置密码
 */
public interface PasswordContract {

    interface PasswordView extends IView {

        void showSmsSent();
    }

    interface PasswordPresenter {

        void sendResetSms(SendSmsRequest sendSmsRequest);

        void retrievePassword(RetrievePasswordRequest retrievePasswordRequest);
    }
}
