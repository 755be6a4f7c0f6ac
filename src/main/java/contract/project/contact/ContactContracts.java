package contract.project.contact;

import com.brarotia.insite.domain.main.project.ContactABean;
import com.brarotia.insite.domain.main.project.ContactARequest;

import base.mvp.BasePresenter2;
import base.mvp.BaseView;

/**
 * Contract pairing the contact presenter with the view that receives the loaded ContactABean.
 */
public interface ContactContracts {
    interface Presenter extends BasePresenter2 {
        void loadContact(ContactARequest request);
    }

    interface View2 extends BaseView {
        void contactLoaded(ContactABean contactABean);
    }
}
