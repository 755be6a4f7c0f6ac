/*
 * Presenter behind ContractActivity with two independent requests. queryNumAndSumMoney fetches a
 * ContractBean and query fetches a ContractListBean, both through ProjectService. Each result goes
 * to its own activity method, queryNumAndSumMoneyBack or queryBack, so the two calls can be issued
 * in any order.
 */
package com.brarotia.insite.mvp.impl.main.project.contract;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.project.ProjectService;
import com.brarotia.insite.domain.main.project.contract.ContractBean;
import com.brarotia.insite.domain.main.project.contract.ContractListBean;
import com.brarotia.insite.domain.main.project.contract.ContractListRequest;
import com.brarotia.insite.domain.main.project.contract.ContractRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.project.contract.ContractControl;
import com.brarotia.insite.ui.main.project.contract.ContractActivity;

public class ContractPresentImpl extends BasePresenter<ContractActivity, BaseModel> implements ContractControl.MyPresent {


    @Override
    public void queryNumAndSumMoney(ContractRequest request) {
        // Sends a ContractRequest and expects a ContractBean back. No ordering with query is
        // enforced here.
        ApiUtils.doApi(mView,ApiUtils.initRetrofit(ProjectService.class).queryNumAndSumMoney(request),new BrarotiaCallBack<ContractBean>(mView){
            @Override
            public void callBackResult(ContractBean value) {
                super.callBackResult(value);
                // Base handling runs first. Delivery is skipped when the view reference is null,
                // so a late response does not crash.
                if (mView != null)
                    ((ContractActivity) mView).queryNumAndSumMoneyBack(value);
            }
        });
    }

    @Override
    public void query(ContractListRequest request) {
        // Uses the query overload that takes a ContractListRequest. The argument type picks which
        // ProjectService method runs.
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(ProjectService.class).query(request), new BrarotiaCallBack<ContractListBean>(mView) {
            @Override
            public void callBackResult(ContractListBean value) {
                super.callBackResult(value);
                // Same null guard as above: the list result reaches queryBack only while a view is
                // present.
                if (mView != null)
                    ((ContractActivity) mView).queryBack(value);
            }
        });
    }
}
