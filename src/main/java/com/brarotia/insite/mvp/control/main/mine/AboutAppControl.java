/*
 * Declares a presenter for the about-us query, downloading and installing the app, and hiding a
 * notification. Its view has one callback, which returns only the about-us result.
 */
package com.brarotia.insite.mvp.control.main.mine;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.mine.AboutUsBean;

public interface AboutAppControl {

    interface MyPresent extends IPresent {
        /**
         * 关于我们
         */
        void aboutUs();

        void downApp(String url, String path);

        void installApp();

        void hideNotify();
    }

    interface MyView extends IView {
        void aboutUsBack(AboutUsBean response);
    }
}
