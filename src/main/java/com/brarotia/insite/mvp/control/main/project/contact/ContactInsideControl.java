/*
 * Has the same presenter and view shape as ContactAControl and reuses its request and bean types,
 * but these are separate types, so a class implementing one does not implement the other.
 */
package com.brarotia.insite.mvp.control.main.project.contact;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.project.ContactABean;
import com.brarotia.insite.domain.main.project.ContactARequest;

public interface ContactInsideControl {
    interface MyPresent extends IPresent {
        public void query(ContactARequest request);
    }

    interface MyView extends IView {
        public void queryBack(ContactABean bean);
    }
}
