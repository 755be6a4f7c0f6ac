/*
 * Fetches one contract's detail with getContract and delivers the ContractDetailBean to
 * contractDetailLoaded. It runs through ApiClient.execute with an observer bound to the view.
 * Nothing is delivered if the view is detached. Errors are left to the base observer.
 */
package app.project.presenter.contract;

import com.brarotia.insite.domain.main.project.contract.ContractDetailBean;
import com.brarotia.insite.domain.main.project.contract.ContractDetailRequest;
import com.brarotia.insite.ui.main.standard.project.contract.ContractDetailActivity;

import app.api.project.ProjectApi;
import app.net.error.NetResponseObserver;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import contract.project.contract.ContractDetailContracts;

public class ContractDetailPresenter extends BasePresenter<ContractDetailActivity, BaseModel> implements ContractDetailContracts.Presenter {


    @Override
    public void loadContractDetail(ContractDetailRequest request) {
        // Only onSuccess is overridden, so the view hears nothing about failures from this
        // presenter and relies on the base observer for them.
        ApiClient.execute(view, ApiClient.create(ProjectApi.class).getContract(request), new NetResponseObserver<ContractDetailBean>(view) {
            @Override
            public void onSuccess(ContractDetailBean data) {
                super.onSuccess(data);
                if (null != view) {
                    view.contractDetailLoaded(data);
                }
            }
        });
    }
}
