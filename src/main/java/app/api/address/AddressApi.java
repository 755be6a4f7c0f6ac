/*
 * Declares the Retrofit endpoints for city lookup. Retrofit builds the implementation from the
 * annotations, and each call posts a JSON body and hands back an RxJava Observable of
 * BaseResponse.
 */
package app.api.address;

import com.brarotia.base.io.request.BaseResponse;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.address.CityMatchBean;
import com.brarotia.insite.domain.main.address.CityMatchRequest;
import com.brarotia.insite.domain.main.address.CityQueryBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The grouped-city call sends an EmptyRequest and yields a list of CityQueryBean, while the match
 * call sends a CityMatchRequest and yields one CityMatchBean.
 */
public interface AddressApi {

    /**
     * 获取按字母分组的城市列表
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/saas/amapaddress/cityGroupByLetter")
    Observable<BaseResponse<List<CityQueryBean>>> getCityGroups(@Body EmptyRequest request);


    /**
     * 匹配城市
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/saas/amapaddress/cityMatch")
    Observable<BaseResponse<CityMatchBean>> matchCity(@Body CityMatchRequest request);
}
