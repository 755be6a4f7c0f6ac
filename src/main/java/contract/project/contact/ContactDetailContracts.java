package contract.project.contact;

import com.brarotia.insite.domain.main.project.ContactABean;
import com.brarotia.insite.domain.main.project.ContactARequest;

import base.mvp.BasePresenter2;
import base.mvp.BaseView;

/**
 * Detail variant of the contact contract; it reuses ContactARequest and ContactABean rather than
 * separate detail types.
 */
public interface ContactDetailContracts {
    interface Presenter extends BasePresenter2 {
        void loadContactDetail(ContactARequest request);
    }

    interface View2 extends BaseView {
        void contactDetailLoaded(ContactABean contactABean);
    }
}
