/*
 * Fetches the detail of one offer through ProjectService and passes the result to
 * OfferDetailActivity through getCallBack.
 */
package com.brarotia.insite.mvp.impl.main.project.offer;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.project.ProjectService;
import com.brarotia.insite.domain.main.project.offer.OfferDetailBean;
import com.brarotia.insite.domain.main.project.offer.OfferDetailRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.project.offer.OfferDetailControl;
import com.brarotia.insite.ui.main.project.offer.OfferDetailActivity;

public class OfferDetailPresentImpl extends BasePresenter<OfferDetailActivity,BaseModel> implements OfferDetailControl.MyPresent {

    @Override
    public void get(final OfferDetailRequest request) {
        // The request is sent exactly as given. BrarotiaCallBack, which is built with the view,
        // does its base handling in callBackResult before the view is told.
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(ProjectService.class).get(request), new BrarotiaCallBack<OfferDetailBean>(mView) {
            @Override
            public void callBackResult(OfferDetailBean bean) {
                super.callBackResult(bean);
                // Skips delivery when the presenter is no longer attached to a view, for example
                // after the screen has closed.
                if (mView !=null){
                    mView.getCallBack(bean);
                }
            }
        });
    }

}
