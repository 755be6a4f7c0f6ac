/*
 * Retrofit file endpoints: one streams a download from a caller-given URL, and two POST an
 * EmptyRequest for a general or MP4 FilePolicyBean.
 */
package app.api.file;

import com.brarotia.base.io.request.BaseResponse;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.mine.FilePolicyBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileApi {

    /**
     * The streamed body is not buffered in memory, so the subscriber reads the ResponseBody and
     * must close it.
     */
    @Streaming
    @GET
    Observable<ResponseBody> getStreamedFile(@Url String url);

    /**
     * 获取文件策略
     */
    @POST("api/v1/saas/file/policy")
    Observable<BaseResponse<FilePolicyBean>> getFilePolicy(@Body EmptyRequest request);
    /**
     * 获取  mp4  文件策略
     */
    @POST("api/v1/saas/file/policy/mp4")
    Observable<BaseResponse<FilePolicyBean>> getMp4FilePolicy(@Body EmptyRequest request);

}
