package app.ui.share;

import com.brarotia.insite.domain.share.ShareNumRequest;
import com.brarotia.insite.domain.share.SharePicBean;
import com.umeng.UmType;

import app.core.base.mvp.BasePresenter2;
import app.core.base.mvp.BaseView;

public interface ShareContract {

    /**
     * Adds nothing beyond BaseView, so share results are never pushed back through this contract.
     */
    interface ShareView extends BaseView {

    }

    interface SharePresenter extends BasePresenter2 {

        /**
         * The pictures are varargs, so callers may pass none, one or many.
         */
        void shareToPlatform(String title, String type, UmType umType, SharePicBean... sharePicBean);

        void sharePics(SharePicBean... sharePicBean);

        void savePics(SharePicBean... sharePicBean);

        /**
         * Takes the same varargs pictures as savePics and sharePics.
         */
        void shareSavedPics(SharePicBean... sharePicBean);

        void shareNum(ShareNumRequest shareNumRequest);
    }
}
