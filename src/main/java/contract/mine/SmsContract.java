/*
 * Declares sending an SMS, editing the user and a combined mobile check plus SMS send. The view is
 * told separately when the mobile is saved and when the SMS is sent.
 */
package contract.mine;

import com.brarotia.insite.domain.login.CheckMobileRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;
import com.brarotia.insite.domain.main.mine.EditUserRequest;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface SmsContract {
    interface Presenter extends IPresent {
        void sendSms(SendSmsRequest sendSmsRequest);
        void editUser(EditUserRequest editUserRequest);
        /**
         * Takes both requests at once so the mobile check and the SMS send are issued as one call.
         */
        void checkMobileAndSendSms(CheckMobileRequest request, SendSmsRequest smsRequest);
    }

    interface View2 extends IView {
        void onMobileSaved();

        void onSmsSent();
    }
}
