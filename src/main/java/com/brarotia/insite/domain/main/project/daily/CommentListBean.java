package com.brarotia.insite.domain.main.project.daily;

import java.util.List;

/**
 * Describe : 工程日报评论列表
 */
public class CommentListBean {

    /**
     * curPage : 1
     * pageTotal : 6
     * recordTotal : 6
     * atUserRealName :
     * atUserUid :
     * businessType : 1
     * businessUid : 24b2d48e071042719f5dff488c86d05c
     * commentContent : 评论测试
     * commentUid : 42892d6319af4de086137caf8b1c1b18
     * createTime : 2021-10-21 11:27:33
     * userHeadImg :
     */

    public int curPage;
    public int pageTotal;
    public int recordTotal;
    /**
     * Comments for page curPage. In the sample, pageTotal 6 with recordTotal 6 means one comment
     * per page.
     */
    public List<CommentBean> list;
}
