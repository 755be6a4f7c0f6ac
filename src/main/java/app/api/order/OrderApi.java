package app.api.order;

import com.brarotia.base.io.request.BaseResponse;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.order.OrderCompleteRequest;
import com.brarotia.insite.domain.main.order.OrderDetailBean;
import com.brarotia.insite.domain.main.order.OrderDetailRequest;
import com.brarotia.insite.domain.main.order.OrderDisposeRequest;
import com.brarotia.insite.domain.main.order.QuerOrderListBean;
import com.brarotia.insite.domain.main.order.QueryOrderListRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * All paths sit under api/v1/saas/work-order. Only getOrderDetail and queryOrders map their
 * payload to beans; the other seven return String. allocateOrder and transferOrder share
 * OrderDisposeRequest, and completeOrder has its own request type. createOrder, rejectOrder,
 * evaluateOrder and confirmOrder take EmptyRequest. Their declared type therefore fixes no fields,
 * and whatever each needs depends on the object the caller passes. Changing the request type of
 * one method changes only that call.
 */
public interface OrderApi {

    /**
     * 创建工单
     *
     * @param request request
     * @return value
     */
    @POST("api/v1/saas/work-order/create")
    Observable<BaseResponse<String>> createOrder(@Body EmptyRequest request);

    /**
     * 完成工单
     *
     * @param orderCompleteRequest orderCompleteRequest
     * @return value
     */
    @POST("api/v1/saas/work-order/complete")
    Observable<BaseResponse<String>> completeOrder(@Body OrderCompleteRequest orderCompleteRequest);

    /**
     * 获取工单详情
     *
     * @param orderDetailRequest orderDetailRequest
     * @return value
     */
    @POST("api/v1/saas/work-order/detail")
    Observable<BaseResponse<OrderDetailBean>> getOrderDetail(@Body OrderDetailRequest orderDetailRequest);

    /**
     * 工单分配
     *
     * @param orderDisposeRequest orderDisposeRequest
     * @return value
     */
    @POST("api/v1/saas/work-order/allocate")
    Observable<BaseResponse<String>> allocateOrder(@Body OrderDisposeRequest orderDisposeRequest);

    /**
     * 查询工单列表
     *
     * @param orderRequest orderRequest
     * @return value
     */
    @POST("api/v1/saas/work-order/query")
    Observable<BaseResponse<QuerOrderListBean>> queryOrders(@Body QueryOrderListRequest orderRequest);

    /**
     * 拒绝工单
     *
     * @param orderDisposeRequest orderDisposeRequest
     * @return value
     */
    @POST("api/v1/saas/work-order/reject")
    Observable<BaseResponse<String>> rejectOrder(@Body EmptyRequest orderDisposeRequest);


    /**
     * 转单
     *
     * @param orderDisposeRequest orderDisposeRequest
     * @return value
     */
    @POST("api/v1/saas/work-order/transfer")
    Observable<BaseResponse<String>> transferOrder(@Body OrderDisposeRequest orderDisposeRequest);

    /**
     * 评价工单
     *
     * @param request request
     * @return value
     */
    @POST("api/v1/saas/work-order/evaluate")
    Observable<BaseResponse<String>> evaluateOrder(@Body EmptyRequest request);

    /**
     * 确认工单
     *
     * @param request request
     * @return value
     */
    @POST("api/v1/saas/work-order/confirm")
    Observable<BaseResponse<String>> confirmOrder(@Body EmptyRequest request);
}
