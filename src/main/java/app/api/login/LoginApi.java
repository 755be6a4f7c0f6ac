package app.api.login;

import com.brarotia.base.io.request.BaseResponse;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.login.CheckMobileBean;
import com.brarotia.insite.domain.login.CheckMobileRequest;
import com.brarotia.insite.domain.login.LoginBean;
import com.brarotia.insite.domain.login.LoginInfoRequest;
import com.brarotia.insite.domain.login.LoginPhoneBean;
import com.brarotia.insite.domain.login.LoginRequest;
import com.brarotia.insite.domain.login.LoginThirdBean;
import com.brarotia.insite.domain.login.LoginThirdRequest;
import com.brarotia.insite.domain.login.QueryCompanyBean;
import com.brarotia.insite.domain.login.QueryCompanyRequest;
import com.brarotia.insite.domain.login.RegisterBean;
import com.brarotia.insite.domain.login.RegisterLoginBean;
import com.brarotia.insite.domain.login.RegisterLoginRequest;
import com.brarotia.insite.domain.login.RegisterRequest;
import com.brarotia.insite.domain.login.RetrievePasswordRequest;
import com.brarotia.insite.domain.login.SendSmsRequest;
import com.brarotia.insite.domain.main.PerfectBean;
import com.brarotia.insite.domain.main.PerfectRequest;
import com.brarotia.insite.domain.main.home.ThemeResult;
import com.brarotia.insite.domain.main.home.ThemeSaveRequest;
import com.brarotia.insite.domain.main.mine.ChangeCompanyBean;
import com.brarotia.insite.domain.main.mine.ChangeCompanyRequest;
import com.brarotia.insite.domain.main.mine.EditUserRequest;
import com.brarotia.insite.domain.user.UserInfoBean;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {

    /**
     * 登录 - 获取其他手机号列表
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/sso/login/otherMobile")
    Observable<BaseResponse<LoginPhoneBean>> loginByOtherMobile(@Body EmptyRequest request);

    /**
     * 登录 - 修改后的手机号校验
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/sso/login/checkMobileByUpdate")
    Observable<BaseResponse<CheckMobileBean>> checkMobileForUpdate(@Body CheckMobileRequest request);

    /**
     * 登录 - 多身份登录
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/sso/login/otherlogin")
    Observable<BaseResponse<LoginPhoneBean>> loginWithOther(@Body LoginInfoRequest request);

    /**
     * 登录 - 手机号登录
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/sso/login")
    Observable<BaseResponse<LoginBean>> login(@Body LoginRequest request);

    /**
     * 登录 - 第三方登录
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/sso/login/other")
    Observable<BaseResponse<LoginThirdBean>> loginThird(@Body LoginThirdRequest request);

    /**
     * 登录 - 查询公司列表
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/sso/login/queryCompany")
    Observable<BaseResponse<ArrayList<QueryCompanyBean>>> queryCompanies(@Body QueryCompanyRequest request);

    /**
     * 登录 - 注册并登录
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/sso/login/registerLogin")
    Observable<BaseResponse<RegisterLoginBean>> registerAndLogin(@Body RegisterLoginRequest request);

    /**
     * 登录 - 注册账号
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/sso/login/register")
    Observable<BaseResponse<RegisterBean>> register(@Body RegisterRequest request);

    /**
     * 登录 - 找回密码
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/sso/login/retrievePassword")
    Observable<BaseResponse<String>> retrievePassword(@Body RetrievePasswordRequest request);

    /**
     * 登录 - 发送短信
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/sso/login/sendMsg")
    Observable<BaseResponse<String>> sendSms(@Body SendSmsRequest request);

    /**
     * 完善个人信息
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/sso/login/perfect")
    Observable<BaseResponse<PerfectBean>> perfectProfile(@Body PerfectRequest request);

    /**
     * 保存主题
     *
     * @param request req
     * @return resp
     */
    @POST("api/v1/sso/app/theme/save")
    Observable<BaseResponse<ThemeResult>> saveTheme(@Body ThemeSaveRequest request);

    /**
     * 切换公司
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/sso/login/changeCompany")
    Observable<BaseResponse<ChangeCompanyBean>> changeCompany(@Body ChangeCompanyRequest request);

    /**
     * 编辑用户
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/sso/usercompany/editUser")
    Observable<BaseResponse<String>> editUser(@Body EditUserRequest request);

    /**
     * 登录 - 获取注册数量
     *
     * @return 返回
     */
    @POST("api/v1/sso/login/getRegisterCount")
    Observable<BaseResponse<String>> getRegisterCount(@Body EmptyRequest request);

    /**
     * 用户管理 - 退出登录
     */
    @POST("api/v1/sso/login/out")
    Observable<BaseResponse<String>> logout(@Body EmptyRequest request);

    /**
     * 校验手机号
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/sso/login/checkMobile")
    Observable<BaseResponse<CheckMobileBean>> checkMobile(@Body CheckMobileRequest request);

    /**
     * 修改个人信息
     *
     * @param sex 性别
     * @return 修改结果
     */
    @FormUrlEncoded
    @POST("api/v1/sso/usercompany/editUser")
    Observable<BaseResponse<String>> updateSex(@Field("sex") int sex);

    /**
     * 修改个人信息
     *
     * @param mobile 手机号
     * @return 修改结果
     */
    @FormUrlEncoded
    @POST("api/v1/sso/usercompany/editUser")
    Observable<BaseResponse<String>> updateMobile(@Field("mobile") String mobile);

    /**
     * 修改个人信息
     *
     * @param id 头像
     * @return 修改结果
     */
    @FormUrlEncoded
    @POST("api/v1/sso/usercompany/editUser")
    Observable<BaseResponse<String>> updateHeadImg(@Field("userHeadImg") String id);

    /**
     * 修改个人信息
     *
     * @param realName 真实名字
     * @return 修改结果
     */
    @FormUrlEncoded
    @POST("api/v1/sso/usercompany/editUser")
    Observable<BaseResponse<String>> updateRealName(@Field("realName") String realName);

    /**
     * 重新获取用户信息
     *
     * @param request req
     * @return resp
     */
    @POST("api/v1/sso/login/getUser")
    Observable<BaseResponse<UserInfoBean>> getUser(@Body EmptyRequest request);

    /**
     * 修改个人信息
     *
     * @param email 邮箱地址
     * @return 修改结果
     */
    @FormUrlEncoded
    @POST("api/v1/sso/usercompany/editUser")
    Observable<BaseResponse<String>> updateEmail(@Field("email") String email);

}
