/*
 * Backs the offer screen with two independent ProjectService queries: a summary of count and total
 * amount, and the offer list. Each response first goes through BrarotiaCallBack's base handling
 * and then reaches its own callback on OfferActivity, but only while a view is attached. The two
 * calls share no state and can be issued in any order.
 */
package com.brarotia.insite.mvp.impl.main.project.offer;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.project.ProjectService;
import com.brarotia.insite.domain.main.project.offer.OfferBean;
import com.brarotia.insite.domain.main.project.offer.OfferListBean;
import com.brarotia.insite.domain.main.project.offer.OfferListRequest;
import com.brarotia.insite.domain.main.project.offer.OfferRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.project.offer.OfferControl;
import com.brarotia.insite.ui.main.project.offer.OfferActivity;

public class OfferPresentImpl extends BasePresenter<OfferActivity,BaseModel> implements OfferControl.MyPresent {

    @Override
    public void queryNumAndSumMoney(OfferRequest request) {
        // The summary query; its result reaches the view through queryNumAndSumMoneyBack.
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(ProjectService.class).queryNumAndSumMoney(request), new BrarotiaCallBack<OfferBean>(mView) {
            @Override
            public void callBackResult(OfferBean bean) {
                super.callBackResult(bean);
                if (mView !=null){
                    mView.queryNumAndSumMoneyBack(bean);
                }
            }
        });
    }

    @Override
    public void query(OfferListRequest request) {
        // The list query, delivered to queryBack. It does not depend on the summary call above.
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(ProjectService.class).query(request), new BrarotiaCallBack<OfferListBean>(mView) {
            @Override
            public void callBackResult(OfferListBean bean) {
                super.callBackResult(bean);
                if (mView !=null){
                    mView.queryBack(bean);
                }
            }
        });
    }
}
