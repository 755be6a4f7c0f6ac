/*
 * Declares a Retrofit endpoint that POSTs an EmptyRequest body and emits the server's
 * EnvironmentBean, wrapped in BaseResponse, through an RxJava Observable.
 */
package app.api.environment;

import com.brarotia.base.io.request.BaseResponse;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.environment.EnvironmentBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EnvironmentApi {
    @POST("api/v1/saas/appversion/getEnvironment")
    Observable<BaseResponse<EnvironmentBean>> getEnvironment(@Body EmptyRequest request);

}
