package contract.mine;

import com.brarotia.insite.domain.main.mine.AboutUsBean;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface AboutUsContract {
    interface Presenter extends IPresent {
        void requestAboutUs();
        void checkUpdate();
        void submitFeedback(String content, String phone);
    }

    interface View2 extends IView {
        void showAboutUs(AboutUsBean aboutUsBean);
        /**
         * Day, week and total counts arrive together in one call, and isRefresh travels with them.
         */
        void showUsageStats(long day, long week, long total, boolean isRefresh);
    }
}
