/*
 * Per-type message summary holding the latest content, last message times and unread counts, where
 * Gson maps JSON keys such as "0,1,2,6" or "3" onto Java fields through @SerializedName.
 */
package com.brarotia.insite.domain.main.home;

import com.google.gson.annotations.SerializedName;

public class MessageTypeBean {


    /**
     * 最新消息
     */
    public LastMessageByType lastMessageByType;

    public static class LastMessageByType {

        @SerializedName("0,1,2,6")
        public MessageContent messageContent0126;
        @SerializedName("3,4")
        public MessageContent messageContent34;

    }

    public static class MessageContent {
        /**
         * 消息内容
         */
        public String messageContent;
    }

    /**
     * 最后消息时间
     */
    public MessageLastTimeByTypeBean messageLastTimeByType;

    /**
     * Holds last times for the two grouped keys and also for each single type from 0 through 6.
     */
    public static class MessageLastTimeByTypeBean {

        @SerializedName("0,1,2,6")
        public String lastTime0126;

        @SerializedName("3,4")
        public String lastTimeTypt34;
        @SerializedName("0")
        public String lastTime0;
        @SerializedName("1")
        public String lastTime1;
        @SerializedName("2")
        public String lastTime2;
        @SerializedName("3")
        public String lastTime3;
        @SerializedName("4")
        public String lastTime4;
        @SerializedName("5")
        public String lastTime5;
        @SerializedName("6")
        public String lastTime6;

    }

    /**
     * 未读数
     */
    public int unreadCount;

    /**
     * 各类型未读个数
     */
    public UnreadMessageCountByTypeBean unreadMessageCountByType;

    /**
     * Unread counts for each single type key from 0 through 6; an int field stays 0 when its key
     * is absent from the JSON.
     */
    public static class UnreadMessageCountByTypeBean {

        @SerializedName("0")
        public int unreadTypt0;
        @SerializedName("1")
        public int unreadTypt1;
        @SerializedName("2")
        public int unreadTypt2;
        @SerializedName("3")
        public int unreadTypt3;
        @SerializedName("4")
        public int unreadTypt4;
        @SerializedName("5")
        public int unreadTypt5;
        @SerializedName("6")
        public int unreadTypt6;
    }

}
