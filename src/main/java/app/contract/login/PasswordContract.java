package app.contract.login;

import com.brarotia.insite.domain.login.RetrievePasswordRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;

import app.core.base.mvp.BaseView;

/**
 * @param 重置密码
 */
public interface PasswordContract {

    interface PasswordView extends BaseView {

        void showPasswordReset();
    }

    /**
     * Resetting takes two calls: sendResetSms first, then retrievePassword with the request.
     */
    interface PasswordPresenter {

        void sendResetSms(SendSmsRequest sendSmsRequest);

        void retrievePassword(RetrievePasswordRequest retrievePasswordRequest);
    }
}
