/*
 * Pairs a presenter that queries users with a view that receives the result as a UserLettersBean.
 */
package com.brarotia.insite.mvp.control.communicate;

import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.communicate.UserLettersBean;

public interface CommunicateControl {
    interface MyPresent {
        void queryUsers();
    }

    interface MyView extends IView {
        void queryUsersBack(UserLettersBean companyBeans);
    }
}
