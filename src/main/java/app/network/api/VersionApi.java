/*
 * Retrofit declaration of the version check: an empty JSON body is POSTed and the reply arrives
 * through an RxJava Observable wrapping VersionInfoBean.
 */
package app.network.api;

import com.brarotia.base.io.request.BaseResponse;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.update.VersionInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VersionApi {
    /**
     * Whether a newer app version is offered, and how.
     */
    @POST("api/v1/saas/appversion/check")
    Observable<BaseResponse<VersionInfoBean>> checkVersion(@Body EmptyRequest request);
}
