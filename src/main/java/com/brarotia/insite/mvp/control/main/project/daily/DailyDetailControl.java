/*
 * Defines the contracts for one daily entry, covering five request kinds: loading the entry,
 * weather, posting a comment, paging comments and getting a share link. The presenter takes a
 * request object for each, and the view has one callback per request kind that takes the matching
 * bean type.
 */
package com.brarotia.insite.mvp.control.main.project.daily;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.project.daily.CommentBean;
import com.brarotia.insite.domain.main.project.daily.CommentListBean;
import com.brarotia.insite.domain.main.project.daily.CommentPageRequest;
import com.brarotia.insite.domain.main.project.daily.CommentRequest;
import com.brarotia.insite.domain.main.project.daily.DailyDetailBean;
import com.brarotia.insite.domain.main.project.daily.DailyDetailRequest;
import com.brarotia.insite.domain.main.project.daily.DailyShareBean;
import com.brarotia.insite.domain.main.project.daily.DailyShareRequest;
import com.brarotia.insite.domain.main.project.daily.WeatherBean;
import com.brarotia.insite.domain.main.project.daily.WeatherRequest;

public interface DailyDetailControl {
    interface MyPresent extends IPresent {
        public void dailyGet(DailyDetailRequest request);

        public void weather(WeatherRequest request);

        public void commentPush(CommentRequest request);

        public void commentPageList(CommentPageRequest request);

        public void getShareUrl(DailyShareRequest request);
    }

    interface MyView extends IView {
        public void dailyGetBack(DailyDetailBean bean);

        public void weatherBack(WeatherBean bean);

        public void commentPushBack(CommentBean bean);

        /**
         * Has the same name as the presenter's commentPageList but takes a CommentListBean, so a
         * class implementing both interfaces would hold two overloads.
         */
        public void commentPageList(CommentListBean bean);

        public void getShareUrlBack(DailyShareBean bean);
    }
}
