/*
 * Declares Retrofit POST endpoints for a data board and for in-app messages. Each method sends its
 * request object as the JSON body and returns an Observable of BaseResponse, so callers take the
 * payload out of that wrapper. Queries return typed beans, while the two read-marking calls carry
 * only a String payload.
 */
package app.api.message;

import com.brarotia.base.io.request.BaseResponse;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.home.DataBoardBean;
import com.brarotia.insite.domain.main.home.MessageListBean;
import com.brarotia.insite.domain.main.home.MessageListRequest;
import com.brarotia.insite.domain.main.home.MessageTypeBean;
import com.brarotia.insite.domain.main.home.ReadAllMessageRequest;
import com.brarotia.insite.domain.main.home.ReadMessageRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Nothing here holds state or enforces a call order; each method maps to one independent request.
 */
public interface MessageApi {

    /**
     * Fetches the data board with an empty body; unlike the other calls here, its path sits under
     * databoard rather than message.
     */
    @POST("api/v1/saas/databoard/get")
    Observable<BaseResponse<DataBoardBean>> getDataBoard(@Body EmptyRequest request);

    /**
     * 查询未读消息数量
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/saas/message/queryUnreadMessageCount")
    Observable<BaseResponse<MessageTypeBean>> getUnreadMessageCount(@Body EmptyRequest request);

    /**
     * 消息列表
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/saas/message/queryMessage")
    Observable<BaseResponse<MessageListBean>> queryMessages(@Body MessageListRequest request);

    /**
     * 标记全部已读
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/saas/message/readAllMessage")
    Observable<BaseResponse<String>> readAllMessages(@Body ReadAllMessageRequest request);

    /**
     * 标记一条数据已读
     *
     * @param request request
     * @return resp
     */
    @POST("api/v1/saas/message/readMessage")
    Observable<BaseResponse<String>> readMessage(@Body ReadMessageRequest request);
}
