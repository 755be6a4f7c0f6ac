package app.ui.share.poster;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface ShareMoreContract {

    interface ShareMoreView extends IView {

    }

    interface ShareMorePresenter extends IPresent {

        void shareMore(String salesType);

        /**
         * Shares the poster at the given URL using the given template type.
         */
        void shareMoreTo(String sharePosterUlr, String templateType);
    }
}
