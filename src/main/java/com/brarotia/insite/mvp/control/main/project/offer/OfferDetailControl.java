/*
 * Defines a single offer detail lookup: get takes an OfferDetailRequest, and the view receives an
 * OfferDetailBean through getCallBack.
 */
package com.brarotia.insite.mvp.control.main.project.offer;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.project.offer.OfferDetailBean;
import com.brarotia.insite.domain.main.project.offer.OfferDetailRequest;

public interface OfferDetailControl {

    public interface MyPresent extends IPresent {

        public void get(OfferDetailRequest request);
    }

    public interface MyView extends IView {

        public void getCallBack(OfferDetailBean bean);
    }

}
