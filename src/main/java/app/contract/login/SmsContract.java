package app.contract.login;

import com.brarotia.insite.domain.login.SendSmsRequest;

import app.core.base.mvp.BasePresenter2;
import app.core.base.mvp.BaseView;

/**
 * @param 验证码计时器
 */
public interface SmsContract {

    interface SmsView extends BaseView {

        void showSmsCountdown();

        void showSmsMessage(String msg);
    }

    interface SmsPresenter extends BasePresenter2 {

        void cancelCountdown();

        /**
         * After sending, the view either starts its countdown or shows a message.
         */
        void sendSms(SendSmsRequest sendSmsRequest);
    }
}
