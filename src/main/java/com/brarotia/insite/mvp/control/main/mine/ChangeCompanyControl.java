/*
 * Declares the presenter call that switches company from a ChangeCompanyRequest. The view callback
 * takes no arguments, so it carries no data back to the view.
 */
package com.brarotia.insite.mvp.control.main.mine;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.mine.ChangeCompanyRequest;

public interface ChangeCompanyControl {

    interface MyPresent extends IPresent {
        /**
         * 切换公司
         *
         * @param request
         */
        void changeCompany(ChangeCompanyRequest request);
    }

    interface MyView extends IView {
        void changeCompanyBack();
    }
}
