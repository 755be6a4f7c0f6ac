/*
 * Retrofit interface whose single POST call sends an empty request body to the app-version check
 * endpoint and emits the server's version info, wrapped in a BaseResponse, as an RxJava
 * Observable.
 */
package com.brarotia.insite.api.wel;

import com.brarotia.base.io.request.BaseResponse;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.update.VersionInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WelService {
    /**
     * app 版本检查
     */
    @POST("api/v1/saas/appversion/check")
    Observable<BaseResponse<VersionInfoBean>> appVersionCheck(@Body
                                                                      EmptyRequest start);
}
