/*
 * Declares a share contract whose View2 adds nothing to IView. Its Presenter can copy a link,
 * share a link or an image to a UmType platform, or save an image from a path.
 */
package contract.project.daily.share;

import com.umeng.UmType;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface ShareContracts {
    interface View2  extends IView{

    }

    interface Presenter extends IPresent {
        void copyLink(String url);
        void shareToPlatform(String title, String desc, String url, UmType umType);
        void saveImage(String imagePath);
        /**
         * Argument order differs from shareToPlatform: the image path comes first and UmType last.
         */
        void shareImageToPlatform(String imagePath, String title, String desc, UmType umType);
    }
}
