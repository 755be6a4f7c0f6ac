/*
 * Loads the order list for OrderListFragment through OrderService.query. The fragment's mContext
 * goes to both doApi and the callback, and doApi also receives a new MyDialog together with the
 * isShow flag. Results and both kinds of failure all end in queryBack, so the fragment updates its
 * list in one place.
 */
package com.brarotia.insite.mvp.impl.main.order;

import com.brarotia.base.dialog.MyDialog;
import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.api.main.order.OrderService;
import com.brarotia.insite.domain.main.order.QuerOrderListBean;
import com.brarotia.insite.domain.main.order.QueryOrderListRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.order.OrderListControl;
import com.brarotia.insite.ui.main.order.OrderListFragment;

public class OrderListPresentImpl extends BasePresenter<OrderListFragment, BaseModel> implements OrderListControl.MyPresent {

    @Override
    public void query(QueryOrderListRequest request, final boolean fresh, boolean isShow) {
        OrderService api = ApiUtils.initRetrofit(OrderService.class);
        ApiUtils.doApi(mView.mContext, api.query(request), new BrarotiaCallBack<QuerOrderListBean>(mView.mContext, mView) {
            @Override
            public void callBackResult(QuerOrderListBean info) {
                super.callBackResult(info);
                super.callBackResult(info);
                if (mView != null) {
                    mView.queryBack(info, fresh);
                }
            }

            @Override
            public void callBackError(String msg) {
                // Both error paths report a null result with fresh forced to true, whatever value
                // the caller passed.
                super.callBackError(msg);
                if (mView != null) {
                    mView.queryBack(null, true);
                }
            }

            @Override
            public void callBackErrorMsg(int code, String msg) {
                super.callBackErrorMsg(code, msg);
                if (mView != null) {
                    mView.queryBack(null, true);
                }
            }
        }, new MyDialog(mView.mContext), isShow);
    }
}
