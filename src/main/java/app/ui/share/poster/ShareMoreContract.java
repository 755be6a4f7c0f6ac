package app.ui.share.poster;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface ShareMoreContract {

    interface ShareMoreView extends IView {

    }

    interface ShareMorePresenter extends IPresent {

        void saveImage(String url);

        /**
         * Saves the video at the given URL to the gallery under fileName.
         */
        void saveVideo(String url, String fileName);
    }
}
