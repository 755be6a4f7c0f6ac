/*
 * Presenter behind ContractDetailActivity. get sends a ContractDetailRequest to ProjectService's
 * get endpoint and passes the resulting ContractDetailBean to the activity's getCallBack.
 */
package com.brarotia.insite.mvp.impl.main.project.contract;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.project.ProjectService;
import com.brarotia.insite.domain.main.project.contract.ContractDetailBean;
import com.brarotia.insite.domain.main.project.contract.ContractDetailRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.project.contract.ContractDetailControl;
import com.brarotia.insite.ui.main.project.contract.ContractDetailActivity;

public class ContractDetailPresentImpl extends BasePresenter<ContractDetailActivity, BaseModel> implements ContractDetailControl.MyPresent {


    @Override
    public void get(ContractDetailRequest request) {
        // Each call builds its own Retrofit service proxy and its own callback, so repeated calls
        // are independent of each other.
        ApiUtils.doApi(mView,ApiUtils.initRetrofit(ProjectService.class).get(request),new BrarotiaCallBack<ContractDetailBean>(mView){
            @Override
            public void callBackResult(ContractDetailBean value) {
                super.callBackResult(value);
                // The view may be null when the response lands. Skipping delivery then avoids a
                // NullPointerException on the cast call.
                if (mView != null)
                    ((ContractDetailActivity) mView).getCallBack(value);
            }
        });
    }
}
