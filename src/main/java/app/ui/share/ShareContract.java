package app.ui.share;

import com.brarotia.insite.domain.share.ShareNumRequest;
import com.brarotia.insite.domain.share.SharePicBean;
import com.umeng.UmType;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface ShareContract {

    /**
     * Adds nothing beyond IView, so share results are never pushed back through this contract.
     */
    interface ShareView extends IView {

    }

    interface SharePresenter extends IPresent {

        /**
         * The pictures are varargs, so callers may pass none, one or many.
         */
        void shareToPlatform(String title, String type, UmType umType, SharePicBean... sharePicBean);

        void sharePics(SharePicBean... sharePicBean);

        void countShare(SharePicBean... sharePicBean);

        /**
         * Takes the same varargs pictures as countShare and sharePics.
         */
        void savePics(SharePicBean... sharePicBean);

        void shareNum(ShareNumRequest shareNumRequest);
    }
}
