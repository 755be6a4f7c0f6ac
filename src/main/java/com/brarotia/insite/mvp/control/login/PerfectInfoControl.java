/*
 * Profile-completion contract: the presenter submits a PerfectInfoRequest, and the view receives a
 * token string in perfectInfo.
 */
package com.brarotia.insite.mvp.control.login;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.login.PerfectInfoRequest;

/**
 * 完善信息
 */
public interface PerfectInfoControl {
    interface MyPresent extends IPresent {
        void perfectInfo(PerfectInfoRequest perfectInfoRequest);
    }

    interface MyView extends IView {
        void perfectInfo(String token);
    }
}
