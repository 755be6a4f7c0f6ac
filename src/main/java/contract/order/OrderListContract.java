/*
 * Pairs an order-list presenter with a view that receives a QuerOrderListBean page and the
 * load-more flag.
 */
package contract.order;

import com.brarotia.insite.domain.main.order.QuerOrderListBean;
import com.brarotia.insite.domain.main.order.QueryOrderListRequest;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface OrderListContract {
    interface Presenter extends IPresent {
        /**
         * Takes separate refresh and load-more flags next to the query request.
         */
        void queryOrderList(QueryOrderListRequest request, boolean isResfresh, boolean isLoadMore);
    }

    interface View2 extends IView {
        void showOrderList(QuerOrderListBean bean, boolean isLoadMore);
    }
}
