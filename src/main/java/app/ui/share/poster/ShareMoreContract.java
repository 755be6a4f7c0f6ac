package app.ui.share.poster;

import app.core.base.mvp.BasePresenter2;
import app.core.base.mvp.BaseView;

public interface ShareMoreContract {

    interface ShareMoreView extends BaseView {

    }

    interface ShareMorePresenter extends BasePresenter2 {

        void shareMore(String salesType);

        /**
         * Shares the poster at the given URL using the given template type.
         */
        void shareMoreTo(String sharePosterUlr, String templateType);
    }
}
