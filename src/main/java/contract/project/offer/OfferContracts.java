/*
 * Declares the offer MVP pair with a list load and a single-offer load. Each has its own request
 * type and its own View2 callback, taking OfferListBean or OfferBean.
 */
package contract.project.offer;

import com.brarotia.insite.domain.main.project.offer.OfferBean;
import com.brarotia.insite.domain.main.project.offer.OfferListBean;
import com.brarotia.insite.domain.main.project.offer.OfferListRequest;
import com.brarotia.insite.domain.main.project.offer.OfferRequest;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface OfferContracts {
    interface View2 extends IView {
        void offerListLoaded(OfferListBean offerListBean);

        /**
         * This callback is separate from offerListLoaded, so a view can tell single results from
         * list results.
         */
        void offerLoaded(OfferBean offerBean);
    }

    interface Presenter extends IPresent {
        void loadOfferList(OfferListRequest offerListRequest );
        void loadOffer(OfferRequest offerRequest);
    }
}
