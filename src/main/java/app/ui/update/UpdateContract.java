/*
 * Declares the update screen's two sides. The presenter checks the version, downloads the update
 * and loads the environment. The view receives the version, download progress as total, sofar and
 * speed, a base URL, the user, and a completion signal through onUpdateDone.
 */
package app.ui.update;

import com.brarotia.insite.domain.update.VersionInfoBean;
import com.brarotia.insite.domain.user.UserInfoBean;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface UpdateContract {

    interface UpdateView extends IView{
         void showVersion(VersionInfoBean versionInfoBean);

         void showDownloadProgress(long total, long sofar, long speed, boolean finished);

         void setBaseUrl(String url);

        void showUser(UserInfoBean userInfoBean);

        void onUpdateDone();
    }

    interface UpdatePresenter extends IPresent{
         void downloadUpdate();
         void checkVersion();
         /**
          * Downloads the update at url; version is the version name it offers.
          */
         void checkUpdate(String url, String version);
        void loadEnvironment();
    }
}
