/*
 * Declares the Retrofit POST endpoints for the home screen: the data board, a paged query of
 * in-site messages and to-do items, the unread-message count, and marking a message as read.
 */
package com.brarotia.insite.api.main.home;

import com.brarotia.base.io.request.BaseResponse;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.home.DataBoardBean;
import com.brarotia.insite.domain.main.home.MessageListBean;
import com.brarotia.insite.domain.main.home.MessageListRequest;
import com.brarotia.insite.domain.main.home.MessageTypeBean;
import com.brarotia.insite.domain.main.home.ReadMessageRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * databoard and queryUnreadMessageCount need no input and send an EmptyRequest. queryMessage is
 * paged through MessageListRequest, and readMessage returns only a String payload.
 */
public interface HomeService {

    //获取数据看板
    @POST("api/v1/saas/databoard/get")
    Observable<BaseResponse<DataBoardBean>> databoard(@Body EmptyRequest request);

    //分页查询站内信代办事项
    @POST("api/v1/saas/message/queryMessage")
    Observable<BaseResponse<MessageListBean>> queryMessage(@Body MessageListRequest request);

    //列出用户未读消息数量
    @POST("api/v1/saas/message/queryUnreadMessageCount")
    Observable<BaseResponse<MessageTypeBean>> queryUnreadMessageCount(@Body EmptyRequest request);

    //消息置为已读
    @POST("api/v1/saas/message/readMessage")
    Observable<BaseResponse<String>> readMessage(@Body ReadMessageRequest request);

}
