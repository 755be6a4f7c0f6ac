/*
 * Error-screen contract: the presenter queries a number using a QueryNumRequest, and the view
 * receives the resulting QueryNumBean in queryNumBack.
 */
package com.brarotia.insite.mvp.control.error;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.error.QueryNumBean;
import com.brarotia.insite.domain.error.QueryNumRequest;

/**
 * 错误提示
 */
public interface ErrorControl {

    interface MyPresent extends IPresent {
        void queryNum(QueryNumRequest queryNumRequest);
    }

    interface MyView extends IView {
        void queryNumBack(QueryNumBean queryNumBean);
    }
}
