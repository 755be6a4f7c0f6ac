/*
 * Declares the mobile-number change contract. The presenter sends or resends an SMS from a
 * MobileRequest and saves the change with a UserInfoRequest, reporting through sendSmsBack and
 * modifyBack.
 */
package com.brarotia.insite.mvp.control.main.mine;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.mine.MobileRequest;
import com.brarotia.insite.domain.main.mine.UserInfoRequest;

public interface UserMobielModifyControl {

    interface MyPresent extends IPresent {
        /**
         * 用户信息信息修改
         *
         * @param request
         */
        void modify(UserInfoRequest request);

        /**
         * 发送短信
         *
         * @param request
         */
        void sendSms(MobileRequest request);

        /**
         * 再次发送短信
         *
         * @param request
         */
        void againSendMsg(MobileRequest request);
    }

    interface MyView extends IView {
        void modifyBack();

        /**
         * Is the only SMS callback, so a first send and a resend from againSendMsg cannot be told
         * apart by callback.
         */
        void sendSmsBack();
    }
}
