/*
 * Pairs a presenter contract whose query takes a ContactARequest with a view contract whose
 * queryBack takes a ContactABean.
 */
package com.brarotia.insite.mvp.control.main.project.contact;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.project.ContactABean;
import com.brarotia.insite.domain.main.project.ContactARequest;

public interface ContactAControl {
    interface MyPresent extends IPresent {
        public void query(ContactARequest request);
    }

    interface MyView extends IView {
        public void queryBack(ContactABean bean);
    }
}
