/*
 * Declares the work-order list query. The presenter takes a request with isInit and isReRequest
 * flags, and the view receives the response together with isReRequest but not isInit.
 */
package com.brarotia.insite.mvp.control.main.order;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.order.QuerOrderListBean;
import com.brarotia.insite.domain.main.order.QueryOrderListRequest;

public interface OrderListControl {

    interface MyPresent extends IPresent {
        /**
         * 查询工单列表
         *
         * @param request
         * @param isInit         初始化
         * @param isReRequest    重新请求
         */
        void query(QueryOrderListRequest request, boolean isInit, boolean isReRequest);

    }

    interface MyView extends IView {
        void queryBack(QuerOrderListBean response, boolean isReRequest);

    }
}
