/*
 * Has the same shape as UserNameModifyControl: a presenter modify call that takes a
 * UserInfoRequest, and an argument-free modifyBack on the view side.
 */
package com.brarotia.insite.mvp.control.main.mine;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.mine.UserInfoRequest;

/**
 * Description : [职务修改]
 */
public interface UserPositionModifyControl {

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
