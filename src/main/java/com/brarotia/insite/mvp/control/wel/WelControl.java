/*
 * Defines the welcome screen's contracts for a version check, app download and install,
 * notification hiding and current-user lookup. Only the version check and the user lookup have
 * view callbacks.
 */
package com.brarotia.insite.mvp.control.wel;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;
import com.brarotia.insite.domain.main.CurrentUserBean;
import com.brarotia.insite.domain.update.VersionInfoBean;

public interface WelControl {
    interface MyPresent extends IPresent {

        void checkVerision();

        void downApp(String apkUrl,String title);

        void hideNotify();

        void getCurrentUser();

        void installApp();
    }

    interface MyView extends IView {

        void checkVersionBack(VersionInfoBean data);

        void getCurrentUserBack(CurrentUserBean bean);
    }
}
