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

        void showSmsMessage(String msg);
    }

    interface SmsPresenter extends IPresent {

        void cancelCountdown();

        /**
         * After sending, the view either starts its countdown or shows a message.
         */
        void sendSms(SendSmsRequest sendSmsRequest);
    }
}
