/*
 * Fetches a page of orders for the list fragment and hands the result to showOrderList, optionally
 * behind a loading dialog. On failure or error it hands over an empty result instead.
 */
package app.presenter.order;

import com.brarotia.insite.domain.main.order.QuerOrderListBean;
import com.brarotia.insite.domain.main.order.QueryOrderListRequest;
import com.brarotia.insite.ui.main.standard.order.OrderListFragment;

import app.api.order.OrderApi;
import app.net.error.NetResponseObserver;
import base.dialog.LoadingDialog;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import contract.order.OrderListContract;

public class OrderListPresenter extends BasePresenter<OrderListFragment, BaseModel> implements OrderListContract.Presenter {


    @Override
    public void queryOrderList(QueryOrderListRequest request, final boolean enableClearData, boolean showLoading) {
        // view.context is read directly here, so the fragment must be attached when this is
        // called; only the callbacks tolerate a detached view. A new LoadingDialog is built on
        // every call and passed to execute together with showLoading.
        ApiClient.execute(view.context, ApiClient.create(OrderApi.class).queryOrders(request),
                new NetResponseObserver<QuerOrderListBean>(view.context, view) {

            @Override
            public void onSuccess(QuerOrderListBean queryOrderBean) {

                super.onSuccess(queryOrderBean);
                if (null != OrderListPresenter.this.view) {
                    // The caller's enableClearData is honored only on success.
                    OrderListPresenter.this.view.showOrderList(queryOrderBean, enableClearData);
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (null != OrderListPresenter.this.view) {
                    // Failure and error both pass null with clearing forced to true, regardless of
                    // the caller's enableClearData.
                    OrderListPresenter.this.view.showOrderList(null, true);
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);

                if (null != OrderListPresenter.this.view) {
                    OrderListPresenter.this.view.showOrderList(null, true);
                }
            }
        },new LoadingDialog(view.context),showLoading);
    }

}
