/*
 * Declares the Retrofit endpoints behind sign-in and registration. These cover login by phone
 * code, by password and through a third party, along with sending SMS codes, registering,
 * completing a profile, retrieving a password and fetching the current user. Each method is a POST
 * to a path relative to the Retrofit base URL, with its request object as the body and the reply
 * wrapped in BaseResponse. The returned Observable comes from Retrofit's RxJava adapter, so no
 * request is sent until something subscribes, and each new subscription sends it again.
 */
package com.brarotia.insite.api.login;

import com.brarotia.base.io.request.BaseResponse;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.login.CheckBean;
import com.brarotia.insite.domain.login.CheckRequest;
import com.brarotia.insite.domain.login.LoginInfoRequest;
import com.brarotia.insite.domain.login.LoginPasswordBean;
import com.brarotia.insite.domain.login.LoginPasswordRequest;
import com.brarotia.insite.domain.login.LoginPhoneBean;
import com.brarotia.insite.domain.login.LoginPhoneRequest;
import com.brarotia.insite.domain.login.LoginThirdBean;
import com.brarotia.insite.domain.login.LoginThirdRequest;
import com.brarotia.insite.domain.login.PerfectInfoBean;
import com.brarotia.insite.domain.login.PerfectInfoRequest;
import com.brarotia.insite.domain.login.PerfectPhoneInfoBean;
import com.brarotia.insite.domain.login.PerfectPhoneInfoRequest;
import com.brarotia.insite.domain.login.QueryCompanyBean;
import com.brarotia.insite.domain.login.QueryCompanyRequest;
import com.brarotia.insite.domain.login.RegisterRequest;
import com.brarotia.insite.domain.login.RetrievePasswordRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;
import com.brarotia.insite.domain.main.CurrentUserBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * sendMsg and againSendMsg take the same SendSmsRequest and differ only in path. loginPhone and
 * loginLogin both yield a LoginPhoneBean, so the direct phone login and the third-party check
 * share one result type. Calls declared with String hand back the server payload unparsed, and the
 * caller must interpret it.
 */
public interface LoginService {

    //登陆页面-手机号登陆
    @POST("api/v1/saas/login/phone")
    Observable<BaseResponse<LoginPhoneBean>> loginPhone(@Body LoginPhoneRequest request);

    //登录页-注册人数
    @POST("api/v1/saas/login/count")
    Observable<BaseResponse<String>> getRegisterCount(@Body EmptyRequest request);

    //登陆页-获取验证码
    @POST("api/v1/saas/login/sendMsg")
    Observable<BaseResponse<String>> sendMsg(@Body SendSmsRequest request);

    //登陆页-再次发送验证码
    @POST("api/v1/saas/login/againSendMsg")
    Observable<BaseResponse<String>> againSendMsg(@Body SendSmsRequest request);

    //注册页-免费注册
    @POST("api/v1/saas/login/register")
    Observable<BaseResponse<String>> register(@Body RegisterRequest request);

    /**
     * Posts a CheckRequest to the login check path and parses the reply into a CheckBean. It is
     * one of the few calls here that is typed on both the request and the response side.
     */
    @POST("api/v1/saas/login/check")
    Observable<BaseResponse<CheckBean>> check(@Body CheckRequest request);

    //完善页-编辑信息
    @POST("api/v1/saas/login/edit")
    Observable<BaseResponse<PerfectInfoBean>> editInfo(@Body PerfectInfoRequest request);

    //登陆页-输入账号密码登陆
    @POST("api/v1/saas/login/password")
    Observable<BaseResponse<LoginPasswordBean>> loginPassword(@Body LoginPasswordRequest request);

    //登陆页-获取uuid
    @POST("api/v1/saas/login/getUuid")
    Observable<BaseResponse<String>> getUuid(@Body EmptyRequest request);

    //修改密码
    @POST("api/v1/saas/login/retrievePassword")
    Observable<BaseResponse<String>> retrievePassword(@Body RetrievePasswordRequest request);

    //获取登录用户信息
    @POST("api/v1/saas/login/getCurrentUser")
    Observable<BaseResponse<CurrentUserBean>> getCurrentUser(@Body EmptyRequest request);

    //第三方登录
    @POST("api/v1/saas/other/login/other")
    Observable<BaseResponse<LoginThirdBean>> loginThird(@Body LoginThirdRequest request);

    //第三方登录判断接口
    @POST("api/v1/saas/other/login/login")
    Observable<BaseResponse<LoginPhoneBean>> loginLogin(@Body LoginInfoRequest request);

    //第三方-查询单位信息
    @POST("api/v1/saas/other/login/queryCompany")
    Observable<BaseResponse<QueryCompanyBean>> queryCompany(@Body QueryCompanyRequest request);

    //第三方-完善信息
    @POST("api/v1/saas/other/login/perfectInformation")
    Observable<BaseResponse<PerfectPhoneInfoBean>> perfectInformation(@Body PerfectPhoneInfoRequest request);
}
