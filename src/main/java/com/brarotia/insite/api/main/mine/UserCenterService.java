/*
 * Declares the Retrofit endpoints for the personal center. They cover the profile, avatar,
 * nickname and mobile changes, switching company, fetching a file-upload policy, SMS codes, share
 * platforms, about-us, logout and downloading a new app version. All calls except download are
 * POSTs relative to the base URL, and their replies are wrapped in BaseResponse. download is a
 * streaming GET to an absolute address and returns the raw body.
 */
package com.brarotia.insite.api.main.mine;

import com.brarotia.base.io.request.BaseResponse;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.mine.AboutUsBean;
import com.brarotia.insite.domain.main.mine.CenterBean;
import com.brarotia.insite.domain.main.mine.ChangeCompanyRequest;
import com.brarotia.insite.domain.main.mine.ChangeUserInfoBean;
import com.brarotia.insite.domain.main.mine.FilePolicyBean;
import com.brarotia.insite.domain.main.mine.LogoutRequest;
import com.brarotia.insite.domain.main.mine.MobileRequest;
import com.brarotia.insite.domain.main.mine.ShareAppBean;
import com.brarotia.insite.domain.main.mine.ShareAppRequest;
import com.brarotia.insite.domain.main.mine.UserInfoRequest;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UserCenterService {

    //app-个人中心
    @POST("api/v1/saas/systemuser/app/center")
    Observable<BaseResponse<CenterBean>> center(@Body EmptyRequest request);

    //app-修改头像 昵称
    @POST("api/v1/saas/systemuser/app/modifyUserInfo")
    Observable<BaseResponse<String>> modifyUserInfo(@Body UserInfoRequest request);

    //app-切换公司
    @POST("api/v1/saas/systemuser/app/changeCompany")
    Observable<BaseResponse<ChangeUserInfoBean>> changeCompany(@Body ChangeCompanyRequest request);

    //获取阿里云上传文件策略
    @POST("api/v1/saas/file/policy")
    Observable<BaseResponse<FilePolicyBean>> getUploadUrl(@Body EmptyRequest request);

    //app-获取验证码
    @POST("api/v1/saas/systemuser/app/sendMobileMsg")
    Observable<BaseResponse<String>> sendMobileMsg(@Body MobileRequest request);

    //app-再次获取验证码
    @POST("api/v1/saas/systemuser/app/againSendMsg")
    Observable<BaseResponse<String>> againSendMsg(@Body MobileRequest request);

    //app-修改手机号
    @POST("api/v1/saas/systemuser/app/modifyUserInfo")
    Observable<BaseResponse<ChangeUserInfoBean>> modifyUserMobile(@Body UserInfoRequest request);

    //app-分享平台
    @POST("api/v1/saas/share/list")
    Observable<BaseResponse<List<ShareAppBean>>> shareList(@Body ShareAppRequest request);

    /**
     * Posts an EmptyRequest to the about-us path and parses the reply into an AboutUsBean wrapped
     * in BaseResponse.
     */
    @POST("api/v1/saas/aboutus")
    Observable<BaseResponse<AboutUsBean>> aboutus(@Body EmptyRequest request);

    //登出
    @POST("api/v1/saas/login/logout")
    Observable<BaseResponse<String>> logout(@Body LogoutRequest request);

    //新版本 下载
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String downloadUrl);
}
