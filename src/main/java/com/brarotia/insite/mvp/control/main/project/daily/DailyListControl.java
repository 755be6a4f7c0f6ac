/*
 * Defines the contracts for a paged daily list with inline commenting and sharing. The presenter's
 * extra arguments are passed back to the view unchanged in the matching callbacks.
 */
package com.brarotia.insite.mvp.control.main.project.daily;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.project.daily.CommentBean;
import com.brarotia.insite.domain.main.project.daily.CommentRequest;
import com.brarotia.insite.domain.main.project.daily.DailyPageBean;
import com.brarotia.insite.domain.main.project.daily.DailyPageRequest;
import com.brarotia.insite.domain.main.project.daily.DailyShareBean;
import com.brarotia.insite.domain.main.project.daily.DailyShareRequest;

public interface DailyListControl {
    interface MyPresent extends IPresent {
        /**
         * isRefresh reappears in pageListBack, so the view learns which kind of load produced a
         * result without keeping its own record.
         */
        public void pageList(DailyPageRequest request, boolean isRefresh);

        /**
         * position also comes back in commentPushBack, so a result can be matched to the item it
         * was posted for.
         */
        public void commentPush(CommentRequest request, int position);

        public void getShareUrl(DailyShareRequest request);
    }

    interface MyView extends IView {
        public void pageListBack(DailyPageBean bean, boolean isRefresh);

        public void commentPushBack(CommentBean bean, int position);

        public void getShareUrlBack(DailyShareBean bean);

    }
}
