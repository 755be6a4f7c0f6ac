/*
 * Declares the contact MVP pair: the Presenter takes a ContactARequest, and the View2 side has one
 * callback that takes a ContactABean.
 */
package contract.project.contact;

import com.brarotia.insite.domain.main.project.ContactABean;
import com.brarotia.insite.domain.main.project.ContactARequest;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface ContactContracts {
    interface Presenter extends IPresent {
        void loadContact(ContactARequest request);
    }

    interface View2 extends IView {
        void contactLoaded(ContactABean contactABean);
    }
}
