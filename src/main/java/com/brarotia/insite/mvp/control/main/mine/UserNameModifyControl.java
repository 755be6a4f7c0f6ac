/*
 * Declares the name-edit contract. The presenter submits a UserInfoRequest, and the view's
 * argument-free modifyBack only signals completion.
 */
package com.brarotia.insite.mvp.control.main.mine;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.mine.UserInfoRequest;

public interface UserNameModifyControl {

    interface MyPresent extends IPresent {
        /**
         * 用户信息信息修改
         *
         * @param request
         */
        void modify(UserInfoRequest request);
    }

    interface MyView extends IView {
        void modifyBack();
    }
}
