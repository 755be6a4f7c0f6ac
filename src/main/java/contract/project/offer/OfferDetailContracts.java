package contract.project.offer;

import com.brarotia.insite.domain.main.project.offer.OfferDetailBean;
import com.brarotia.insite.domain.main.project.offer.OfferDetailRequest;

import base.mvp.BasePresenter2;
import base.mvp.BaseView;

/**
 * Single offer detail contract, separate from OfferContracts with its own request and bean.
 */
public interface OfferDetailContracts {
    interface View2 extends BaseView {
        void offerDetailLoaded(OfferDetailBean offerDetailBean);
    }

    interface Presenter extends BasePresenter2 {
        void loadOfferDetail(OfferDetailRequest offerDetailRequest);
    }
}
