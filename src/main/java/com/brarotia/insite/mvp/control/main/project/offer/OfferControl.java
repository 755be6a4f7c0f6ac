/*
 * Has the same shape as ContractControl, with offer types: a list query and a count-and-sum query,
 * each with a view callback taking its own bean.
 */
package com.brarotia.insite.mvp.control.main.project.offer;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.project.offer.OfferBean;
import com.brarotia.insite.domain.main.project.offer.OfferListBean;
import com.brarotia.insite.domain.main.project.offer.OfferListRequest;
import com.brarotia.insite.domain.main.project.offer.OfferRequest;

public interface OfferControl {
    interface MyPresent extends IPresent {
        public void query(OfferListRequest request);

        public void queryNumAndSumMoney(OfferRequest request);
    }

    interface MyView extends IView {
        public void queryBack(OfferListBean bean);

        public void queryNumAndSumMoneyBack(OfferBean bean);
    }
}
