/*
 * Loads contract data for a project in two independent requests, a summary through
 * queryContractSummary and a list through queryContracts. Each result goes to its own view
 * callback, contractLoaded or contractListLoaded, only while a view is attached. Neither call
 * depends on the other, and the presenter keeps no state between them. Errors and failures get
 * only the base NetResponseObserver handling.
 */
package app.project.presenter.contract;

import com.brarotia.insite.domain.main.project.contract.ContractBean;
import com.brarotia.insite.domain.main.project.contract.ContractListBean;
import com.brarotia.insite.domain.main.project.contract.ContractListRequest;
import com.brarotia.insite.domain.main.project.contract.ContractRequest;
import com.brarotia.insite.ui.main.standard.project.contract.ContractActivity;

import app.api.project.ProjectApi;
import app.net.error.NetResponseObserver;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import contract.project.contract.ContractContracts;

public class ContractPresenter extends BasePresenter<ContractActivity, BaseModel> implements ContractContracts.Presenter {

    @Override
    public void loadContract(ContractRequest request) {
        // The summary reply is forwarded as a ContractBean. The separate list request does not
        // reuse it.
        ApiClient.execute(view, ApiClient.create(ProjectApi.class).queryContractSummary(request), new NetResponseObserver<ContractBean>(view) {
            @Override
            public void onSuccess(ContractBean data) {
                super.onSuccess(data);
                if (null != view) {
                    view.contractLoaded(data);
                }
            }
        });
    }

    @Override
    public void loadContractList(ContractListRequest request) {
        // The list request uses its own request type. The ContractListBean is handed over whole,
        // and any paging is left to the view.
        ApiClient.execute(view, ApiClient.create(ProjectApi.class).queryContracts(request), new NetResponseObserver<ContractListBean>(view) {
            @Override
            public void onSuccess(ContractListBean data) {
                super.onSuccess(data);
                if (null != view) {
                    view.contractListLoaded(data);
                }
            }
        });
    }
}
