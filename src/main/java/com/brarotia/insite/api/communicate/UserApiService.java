/*
 * Declares the Retrofit endpoints for managing system users. They cover adding, editing, deleting,
 * granting service, listing, fetching, changing status and ordering users by initial letter. Each
 * call is a POST to a path resolved against the Retrofit base URL, with the request object
 * serialized as the body.
 */
package com.brarotia.insite.api.communicate;

import com.brarotia.base.io.request.BaseResponse;
import com.brarotia.insite.domain.communicate.UserLettersBean;
import com.brarotia.insite.domain.empty.EmptyRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every method takes the same EmptyRequest body type. All but letter expose the payload as a
 * String inside BaseResponse, which leaves any parsing to the caller; letter alone is typed, as
 * UserLettersBean. center posts to the add path.
 */
public interface UserApiService {

    //用户-创建用户
    @POST("api/v1/saas/systemuser/add")
    Observable<BaseResponse<String>> center(@Body EmptyRequest request);

    //用户-编辑用户
    @POST("api/v1/saas/systemuser/edit")
    Observable<BaseResponse<String>> edit(@Body EmptyRequest request);

    //用户-删除用户
    @POST("api/v1/saas/systemuser/delete")
    Observable<BaseResponse<String>> delete(@Body EmptyRequest request);

    //用户-用户授权服务
    @POST("api/v1/saas/systemuser/openService")
    Observable<BaseResponse<String>> openService(@Body EmptyRequest request);

    //用户-用户列表
    @POST("api/v1/saas/systemuser/query")
    Observable<BaseResponse<String>> query(@Body EmptyRequest request);

    //用户-获取用户信息
    @POST("api/v1/saas/systemuser/get")
    Observable<BaseResponse<String>> get(@Body EmptyRequest request);

    //用户-修改用户状态
    @POST("api/v1/saas/systemuser/editUserStatus")
    Observable<BaseResponse<String>> editUserStatus(@Body EmptyRequest request);

    //首字母排序
    @POST("api/v1/saas/systemuser/letter")
    Observable<BaseResponse<UserLettersBean>> letter(@Body EmptyRequest request);
}
