/*
 * Loads project receipts: loadReceipts passes the request to ProjectApi.queryReceipts under
 * ApiClient.subscribe and forwards the ReceiptsBean to view.receiptsLoaded.
 */
package app.project.receipts;

import com.brarotia.insite.domain.main.project.receipts.ReceiptsBean;
import com.brarotia.insite.domain.main.project.receipts.ReceiptsRequest;
import com.brarotia.insite.ui.main.standard.project.receipts.ReceiptsActivity;

import app.api.project.ProjectApi;
import app.net.error.NetResponseObserver;
import contract.project.receipts.ReceiptsContracts;
import base.net.client.ApiClient;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;

public class ReceiptsPresenter extends BasePresenter<ReceiptsActivity, BaseModel> implements ReceiptsContracts.Presenter {

    @Override
    public void loadReceipts(ReceiptsRequest request) {
        ApiClient.subscribe(view, ApiClient.create(ProjectApi.class).queryReceipts(request),
                new NetResponseObserver<ReceiptsBean>(view) {

                    @Override
                    public void onSuccess(ReceiptsBean object) {
                        // Lets the base observer handle success first.
                        super.onSuccess(object);
                        // The view field is read when the callback runs, not when loadReceipts was
                        // called. A null view at that point means the bean is dropped.
                        if (view != null) {
                            view.receiptsLoaded(object);
                        }
                    }
                });
    }
}
