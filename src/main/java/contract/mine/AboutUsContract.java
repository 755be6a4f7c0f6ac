package contract.mine;

import com.brarotia.insite.domain.main.mine.AboutUsBean;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface AboutUsContract {
    interface Presenter extends IPresent {
        void openMarket();
        void requestAboutUs();
        void downloadApp(String url, String version);
    }

    interface View2 extends IView {
        void showAboutUs(AboutUsBean aboutUsBean);
        /**
         * Bytes downloaded so far, total bytes and bytes per second; finished comes with the last call.
         */
        void showDownloadProgress(long current, long total, long speed, boolean finished);
    }
}
