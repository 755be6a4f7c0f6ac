/*
 * Declares the offer-detail MVP pair: the Presenter loads from an OfferDetailRequest, and View2
 * has one callback that takes an OfferDetailBean.
 */
package contract.project.offer;

import com.brarotia.insite.domain.main.project.offer.OfferDetailBean;
import com.brarotia.insite.domain.main.project.offer.OfferDetailRequest;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface OfferDetailContracts {
    interface View2 extends IView {
        void offerDetailLoaded(OfferDetailBean offerDetailBean);
    }

    interface Presenter extends IPresent {
        void loadOfferDetail(OfferDetailRequest offerDetailRequest);
    }
}
