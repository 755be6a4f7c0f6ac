/*
 * Declares the MVP pair for a single daily entry. It covers weather, paged comments, posting a
 * comment, reloading the detail, share counts and share URLs. The Presenter methods take request
 * objects, and View2 declares callbacks for the weather, comment, comment-page, detail and
 * share-picture beans.
 */
package contract.project.daily;

import com.brarotia.insite.domain.main.project.SharePictureBean;
import com.brarotia.insite.domain.main.project.SharePictureRequest;
import com.brarotia.insite.domain.main.project.daily.CommentBean;
import com.brarotia.insite.domain.main.project.daily.CommentListBean;
import com.brarotia.insite.domain.main.project.daily.CommentPageRequest;
import com.brarotia.insite.domain.main.project.daily.CommentRequest;
import com.brarotia.insite.domain.main.project.daily.DailyDetailBean;
import com.brarotia.insite.domain.main.project.daily.DailyDetailRequest;
import com.brarotia.insite.domain.main.project.daily.WeatherBean;
import com.brarotia.insite.domain.main.project.daily.WeatherRequest;
import com.brarotia.insite.domain.share.ShareNumBack;

import java.util.List;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface DailyContracts {
    interface View2 extends IView {
        void weatherBack(WeatherBean weatherBean);
        void commentPushBack(CommentBean commentBean);
        void commentPageList(CommentListBean commentListBean);
        /**
         * Takes no position, unlike the page contract's version, because this contract deals with
         * one detail rather than a list of items.
         */
        void updateDailyItemData();
        void dailyGetBack(DailyDetailBean dailyDetailBean);
        /**
         * The urlType string sits beside the result bean and matches the urlType parameter of
         * loadShareUrl, so both ends of a share-URL exchange carry the same tag.
         */
        void getShareUrlBack(SharePictureBean shareUrlBackData, String urlType);
    }

    interface Presenter extends IPresent {
        void loadWeather(WeatherRequest weatherRequest);
        void loadCommentPage(CommentPageRequest commentPageRequest);
        /**
         * Takes a CommentRequest with no position; the page contract's pushCommentAt adds an index
         * for list items.
         */
        void pushComment(CommentRequest commentRequest);
        /**
         * Applies the matching count of the ShareNumBack list to the detail.
         */
        void updateShareCount(DailyDetailBean dailyDetailBean, List<ShareNumBack> shareNumBacks);
        void loadDailyDetail(DailyDetailRequest dailyDetailRequest);
        /**
         * urlType is a free-form String here; its allowed values are not constrained by this
         * interface.
         */
        void loadShareUrl(SharePictureRequest sharePictureRequest, String urlType);
    }
}
