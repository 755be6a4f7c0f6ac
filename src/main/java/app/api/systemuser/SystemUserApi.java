package app.api.systemuser;

import com.brarotia.base.io.request.BaseResponse;
import com.brarotia.insite.domain.communicate.UserLettersBean;
import com.brarotia.insite.domain.empty.EmptyRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SystemUserApi {

    /**
     * 系统 - 添加用户
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/saas/systemuser/add")
    Observable<BaseResponse<String>> addUser(@Body EmptyRequest request);

    /**
     * 系统 - 查询用户列表
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/saas/systemuser/query")
    Observable<BaseResponse<String>> queryUsers(@Body EmptyRequest request);

    /**
     * 系统 - 编辑用户
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/saas/systemuser/edit")
    Observable<BaseResponse<String>> editUser(@Body EmptyRequest request);

    /**
     * 系统 - 删除用户
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/saas/systemuser/delete")
    Observable<BaseResponse<String>> deleteUser(@Body EmptyRequest request);

    /**
     * 系统 - 获取用户字母列表
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/saas/systemuser/letter")
    Observable<BaseResponse<UserLettersBean>> getUserLetters(@Body EmptyRequest request);

    /**
     * 系统 - 编辑用户状态
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/saas/systemuser/editUserStatus")
    Observable<BaseResponse<String>> editUserStatus(@Body EmptyRequest request);

    /**
     * 系统 - 开通服务
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/saas/systemuser/openService")
    Observable<BaseResponse<String>> openService(@Body EmptyRequest request);

    /**
     * 系统 - 获取用户信息
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/saas/systemuser/get")
    Observable<BaseResponse<String>> getSystemUser(@Body EmptyRequest request);
}
