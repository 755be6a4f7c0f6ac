/*
 * Declares Retrofit endpoints for the user's own area. Most calls post a JSON body and unwrap
 * their result through BaseResponse. The file download is the exception: it takes a complete URL
 * at call time and returns the raw ResponseBody with no wrapper.
 */
package app.api.mine;

import com.brarotia.base.io.request.BaseResponse;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.mine.AboutUsBean;
import com.brarotia.insite.domain.main.mine.CenterBean;
import com.brarotia.insite.domain.main.mine.FilePolicyBean;
import com.brarotia.insite.domain.main.mine.ShareAppBean;
import com.brarotia.insite.domain.main.mine.ShareAppRequest;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface MineApi {

    /**
     * 关于我们
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/saas/aboutus")
    Observable<BaseResponse<AboutUsBean>> getAboutUs(@Body EmptyRequest request);


    /**
     * 我的 - 下载文件
     *
     * @return 返回
     */

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);


    /**
     * 获取文件策略
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/saas/file/policy")
    Observable<BaseResponse<FilePolicyBean>> getFilePolicy(@Body EmptyRequest request);

    /**
     * 获取我的列表数据
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/saas/systemuser/app/center")
    Observable<BaseResponse<CenterBean>> getAppCenter(@Body EmptyRequest request);

    /**
     * 分享App
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/saas/share/list")
    Observable<BaseResponse<List<ShareAppBean>>> listShareApps(@Body ShareAppRequest request);

}
