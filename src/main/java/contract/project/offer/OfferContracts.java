package contract.project.offer;

import com.brarotia.insite.domain.main.project.offer.OfferBean;
import com.brarotia.insite.domain.main.project.offer.OfferListBean;
import com.brarotia.insite.domain.main.project.offer.OfferListRequest;
import com.brarotia.insite.domain.main.project.offer.OfferRequest;

import base.mvp.BasePresenter2;
import base.mvp.BaseView;

/**
 * The offer list and the single offer share one presenter, with each load paired to its own view
 * callback.
 */
public interface OfferContracts {
    interface View2 extends BaseView {
        void offerListLoaded(OfferListBean offerListBean);

        void offerLoaded(OfferBean offerBean);
    }

    interface Presenter extends BasePresenter2 {
        void loadOfferList(OfferListRequest offerListRequest );
        void loadOffer(OfferRequest offerRequest);
    }
}
