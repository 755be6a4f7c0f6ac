/*
 * Third-party profile-completion contract; the presenter submits a PerfectPhoneInfoRequest, and
 * the view adds nothing beyond IView.
 */
package com.brarotia.insite.mvp.control.login;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.login.PerfectPhoneInfoRequest;

/**
 * 第三方完善信息
 */
public interface PerfectThirdControl {
    interface MyPresent extends IPresent {
        void perfectInfo(PerfectPhoneInfoRequest perfectPhoneInfoRequest);
    }

    interface MyView extends IView {
    }
}
