/*
 * Declares the poster share screen's two sides. The presenter requests, shares, copies, counts and
 * saves posters. The view receives SharePosterInfoBean data through either showPosterInfo or
 * showPosterShare.
 */
package app.ui.share;

import android.view.View;

import com.brarotia.insite.domain.share.ShareNumRequest;
import com.brarotia.insite.domain.share.SharePosterInfoBean;
import com.brarotia.insite.domain.share.SharePosterInfoRequest;
import com.umeng.UmType;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface PosterContract {

    interface PosterView extends IView {
        void showPosterShare(SharePosterInfoBean posterInfoBean);

        void showPosterInfo(SharePosterInfoBean posterInfoBean);
    }

    interface PosterPresenter extends IPresent {

        void requestPosterInfo(SharePosterInfoRequest posterInfoRequest);

        void copyLink(String sharePosterUrl);

        /**
         * resId is varargs and may be empty; the view is what gets shared to Douyin.
         */
        void sharePosterToDouyin(String templateType, View view, int... resId);

        void shareNum(ShareNumRequest shareNumRequest);

        /**
         * The platform arrives twice, as the platform String and as the UmType shareType.
         */
        void shareWithPlatform(String spareTarget, String platform, String salesType, String itemCode
                , UmType shareType);

        void countShare(String itemUid);

        void sendPosterInfo(SharePosterInfoRequest posterInfoRequest);

        /**
         * addStrId is varargs, so it may be empty, as with the resId of sharePosterToDouyin.
         */
        void savePoster(View posterShotView, int... addStrId);
    }
}
