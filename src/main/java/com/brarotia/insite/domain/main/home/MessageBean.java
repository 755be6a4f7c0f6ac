/*
 * One message entry with id, content, type, type text, creation and read times, a read flag and
 * related ids; MessageListBean holds a page of these.
 */
package com.brarotia.insite.domain.main.home;

public class MessageBean {

    /**
     * 消息uid
     */
    public String uid;
    /**
     * 消息内容
     */
    public String messageContent;
    /**
     * 消息类型
     */
    public String type;

    /**
     * 类型说明
     */
    public String typeExt;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 阅读时间
     */
    public String readTime;

    /**
     * Nested group of related ids for a work order, its code, a daily record and a project.
     */
    public OtherInfoBean otherInfo;
    /**
     * 是否已读
     */
    public boolean isReaded;


    public static class OtherInfoBean {
        public String workOrderUid;
        public String workOrderCode;
        public String dailyUid;
        public String projectUid;
    }

}
