/*
 * Declares an SMS view and presenter: the presenter sends a code and loads the registration count,
 * and the view shows the countdown and that count.
 */
package app.contract.login;

import com.brarotia.insite.domain.login.SendSmsRequest;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

/**
 * @param 验证码计时器
 */
public interface SmsContract {

    interface SmsView extends IView {

        void showSmsCountdown();

        void showRegisterCount(String count);
    }

    interface SmsPresenter extends IPresent {

        void loadRegisterCount();

        /**
         * After sending, the view starts its countdown.
         */
        void sendSms(SendSmsRequest sendSmsRequest);
    }
}
