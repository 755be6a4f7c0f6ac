/*
 * Declares registration's view and presenter. The presenter registers with a plain request, with
 * info or with a third-party account, sends the register SMS and loads the registration count. The
 * view shows user info, an SMS-sent notice and the count.
 */
package app.contract.login;

import com.brarotia.insite.domain.login.LoginInfoRequest;
import com.brarotia.insite.domain.login.LoginThirdRequest;
import com.brarotia.insite.domain.login.RegisterRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;
import com.brarotia.insite.domain.user.UserInfoBean;

import com.brarotia.base.mvp.IView;

/**
 * @param 注册
 */
public interface RegisterContract {

    interface RegisterView extends IView {

        void showUserInfo(UserInfoBean userInfoBean);

        void showSmsSent();

        /**
         * The count arrives as a String, so the view shows it as given rather than as a number.
         */
        void showRegisterCount(String count);
    }

    interface RegisterPresenter {

        void register(RegisterRequest registerRequest);

        void registerWithInfo(LoginInfoRequest loginInfoRequest);

        void registerWithThird(LoginThirdRequest thirdRequest);

        void sendRegisterSms(SendSmsRequest sendSmsRequest);

        /**
         * Fetches how many users have registered.
         */
        void loadRegisterCount();
    }
}
