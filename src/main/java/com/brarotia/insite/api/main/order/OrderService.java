/*
 * Declares the Retrofit POST endpoints for work orders: creating, confirming validity, fetching
 * detail, querying, allocating, transferring, rejecting, completing and evaluating. Each returns
 * an Observable of BaseResponse. Only detail and query parse into a bean; the action calls yield a
 * String payload.
 */
package com.brarotia.insite.api.main.order;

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
 * allocate and transfer share OrderDisposeRequest and differ only by path, so the same request
 * object can be sent either way. create, confirm, reject and evaluate send an EmptyRequest, and
 * complete alone uses OrderCompleteRequest.
 */
public interface OrderService {

    //工单-创建工单
    @POST("api/v1/saas/work-order/create")
    Observable<BaseResponse<String>> create(@Body EmptyRequest request);

    //工单-审核工单是否有效, 有效自动指派人或修改状态
    @POST("api/v1/saas/work-order/confirm")
    Observable<BaseResponse<String>> confirm(@Body EmptyRequest request);

    //获取工单详情
    @POST("api/v1/saas/work-order/detail")
    Observable<BaseResponse<OrderDetailBean>> detail(@Body OrderDetailRequest request);

    //工单-查询工单
    @POST("api/v1/saas/work-order/query")
    Observable<BaseResponse<QuerOrderListBean>> query(@Body QueryOrderListRequest request);

    //工单-分配工单
    @POST("api/v1/saas/work-order/allocate")
    Observable<BaseResponse<String>> allocate(@Body OrderDisposeRequest request);

    //工单-转让工单
    @POST("api/v1/saas/work-order/transfer")
    Observable<BaseResponse<String>> transfer(@Body OrderDisposeRequest request);

    //工单-退回工单
    @POST("api/v1/saas/work-order/reject")
    Observable<BaseResponse<String>> reject(@Body EmptyRequest request);

    //工单-完成工单
    @POST("api/v1/saas/work-order/complete")
    Observable<BaseResponse<String>> complete(@Body OrderCompleteRequest request);

    //工单-评价工单
    @POST("api/v1/saas/work-order/evaluate")
    Observable<BaseResponse<String>> evaluate(@Body EmptyRequest request);
}
