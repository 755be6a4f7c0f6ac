package contract.mine;

import com.brarotia.insite.domain.main.mine.AboutUsBean;

import base.BasePresenter2;
import base.BaseView;

public interface AboutUsContract {
    interface Presenter extends BasePresenter2 {
        void requestAboutUs();
        void checkUpdate();
        void submitFeedback(String content, String phone);
    }

    interface View2 extends BaseView {
        void showAboutUs(AboutUsBean aboutUsBean);
        /**
         * Day, week and total counts arrive together in one call, and isRefresh travels with them.
         */
        void showUsageStats(long day, long week, long total, boolean isRefresh);
    }
}
