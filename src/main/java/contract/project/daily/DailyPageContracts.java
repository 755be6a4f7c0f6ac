/*
 * Declares the MVP pair for a paged list of daily entries. Loads carry an isRefresh flag, and
 * comment or item updates carry a list position, so the view can tell a reload from an appended
 * page and knows which row to change.
 */
package contract.project.daily;

import com.brarotia.insite.domain.main.project.SharePictureBean;
import com.brarotia.insite.domain.main.project.SharePictureRequest;
import com.brarotia.insite.domain.main.project.daily.CommentBean;
import com.brarotia.insite.domain.main.project.daily.CommentRequest;
import com.brarotia.insite.domain.main.project.daily.DailyDetailBean;
import com.brarotia.insite.domain.main.project.daily.DailyPageBean;
import com.brarotia.insite.domain.main.project.daily.DailyPageRequest;
import com.brarotia.insite.domain.share.ShareNumBack;

import java.util.List;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface DailyPageContracts {
    interface View2  extends IView {
        /**
         * isRefresh mirrors the flag passed to loadDailyPage for the same request.
         */
        void pageListBack(DailyPageBean dailyPageBean, boolean isRefresh);
        /**
         * position mirrors the index passed to pushCommentAt.
         */
        void commentPushBack(CommentBean commentBean, int position);
        void updateDailyItemData(int position);
        void getShareUrlBack(SharePictureBean shareUrlBackData, String urlType);

    }

    interface Presenter extends IPresent {
        void loadDailyPage(DailyPageRequest dailyPageRequest, boolean isRefresh);
        void pushCommentAt(CommentRequest commentRequest, int position);
        /**
         * The list form of the single-detail updateShareCount in DailyContracts; it takes every
         * loaded detail together with the ShareNumBack list.
         */
        void updateShareCount(List<DailyDetailBean> dailyDetailBeans, List<ShareNumBack> shareNumBacks );
        void loadShareUrl(SharePictureRequest sharePictureRequest, String urlType);
    }
}
