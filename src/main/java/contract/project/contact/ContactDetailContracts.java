/*
 * Declares the contact-detail MVP pair, using the same ContactARequest and ContactABean types as
 * ContactContracts under different method names, so one class could implement both without a
 * clash.
 */
package contract.project.contact;

import com.brarotia.insite.domain.main.project.ContactABean;
import com.brarotia.insite.domain.main.project.ContactARequest;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface ContactDetailContracts {
    interface Presenter extends IPresent {
        void loadContactDetail(ContactARequest request);
    }

    interface View2 extends IView {
        void contactDetailLoaded(ContactABean contactABean);
    }
}
