package contract.order;

import com.brarotia.insite.domain.main.order.QuerOrderListBean;
import com.brarotia.insite.domain.main.order.QueryOrderListRequest;

import base.BasePresenter2;
import base.BaseView;

public interface OrderListContract {
    interface Presenter extends BasePresenter2 {
        /**
         * isResfresh and isLoadMore are independent flags; only isLoadMore comes back to the view
         * through showOrderList.
         */
        void queryOrderList(QueryOrderListRequest request, boolean isResfresh, boolean isLoadMore);
    }

    interface View2 extends BaseView {
        void showOrderList(QuerOrderListBean bean, boolean isLoadMore);
    }
}
