/*
 * Posts a comment on one record; parentCommentUid names the comment it replies to, and
 * businessType defaults to 1.
 */
package com.brarotia.insite.domain.main.project.daily;

public class CommentRequest {

    /**
     * commentContent : 测试评论内容
     * businessUid : 84f2136df5fe4c8b84ec5e0bedc8c0db
     * parentCommentUid : 84f2136df5fe4c8b84ec5e0bedc8c0db
     * businessType : 1
     */
    public String commentContent;
    public String businessUid;
    public String parentCommentUid;
    public int businessType = 1;
}
