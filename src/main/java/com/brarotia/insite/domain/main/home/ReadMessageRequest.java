/*
 * Single uid field naming one message.
 */
package com.brarotia.insite.domain.main.home;

public class ReadMessageRequest {


    /**
     * 工单消息uid
     */
    public String uid;

}
