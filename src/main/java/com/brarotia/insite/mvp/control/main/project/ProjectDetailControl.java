/*
 * Declares the project detail contract. The presenter loads the project, posts a comment on a
 * daily log entry, fetches a share URL, edits the project status and pages through log entries.
 * Every presenter call has a matching view callback.
 */
package com.brarotia.insite.mvp.control.main.project;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.project.ProjectDetailBean;
import com.brarotia.insite.domain.main.project.ProjectDetailRequest;
import com.brarotia.insite.domain.main.project.daily.CommentBean;
import com.brarotia.insite.domain.main.project.daily.CommentRequest;
import com.brarotia.insite.domain.main.project.daily.DailyPageBean;
import com.brarotia.insite.domain.main.project.daily.DailyPageRequest;
import com.brarotia.insite.domain.main.project.daily.DailyShareBean;
import com.brarotia.insite.domain.main.project.daily.DailyShareRequest;

public interface ProjectDetailControl {

    interface MyPresent extends IPresent {
        /**
         * Takes a ProjectDetailRequest, the same type ProjectModifyControl uses for its own detail
         * query.
         */
        void queryProjectDetail(ProjectDetailRequest request);

        /**
         * 新增日志评论
         *
         * @param request
         * @param position
         */
        void commentPush(CommentRequest request, int position);

        /**
         * 获取分享url
         *
         * @param request
         */
        void getShareUrl(DailyShareRequest request);

        /**
         * 编辑项目状态
         *
         * @param applyId
         * @param status
         * @param remark
         */
        void editStatus(String applyId, String status, String remark);

        /**
         * 日志列表
         *
         * @param request
         */
        void pageList(DailyPageRequest request);
    }

    interface MyView extends IView {
        void queryProjectDetailBack(ProjectDetailBean response);

        /**
         * Gets back the int position that commentPush takes, so the view can place the new
         * CommentBean at that row.
         */
        void commentPushBack(CommentBean response, int position);

        void getShareUrlBack(DailyShareBean response);

        /**
         * Receives applyId and status but not remark, so a view that needs the remark must keep it
         * from its own editStatus call.
         */
        void editStatusBack(String applyId, String status);

        void pageListBack(DailyPageBean response);
    }
}
