/*
 * One comment on a business record: who wrote it, whom it mentions through the atUser fields, its
 * text and time, and which record it belongs to through businessType and businessUid.
 */
package com.brarotia.insite.domain.main.project.daily;

/**
 * Describe : 工程日报评论列表
 */
public class CommentBean {

    /**
     * atUserRealName :
     * atUserUid :
     * businessType : 1
     * businessUid : 24b2d48e071042719f5dff488c86d05c
     * commentContent : 评论测试
     * commentUid : 42892d6319af4de086137caf8b1c1b18
     * createTime : 2021-10-21 11:27:33
     * userHeadImg :
     */

    public String atUserRealName;
    public String atUserUid;
    public String atuserheadimg;
    public int businessType;
    public String businessUid;
    public String commentContent;
    public String commentUid;
    public String createTime;
    public String userHeadImg;
    public String userRealName;
    public String userUid;
}
