package app.ui.update;

import com.brarotia.insite.domain.update.VersionInfoBean;
import com.brarotia.insite.domain.user.UserInfoBean;

import app.core.base.mvp.BasePresenter2;
import app.core.base.mvp.BaseView;

public interface UpdateContract {

    interface UpdateView extends BaseView{
         void showVersion(VersionInfoBean versionInfoBean);

         /**
          * Values are total, sofar and speed; finished is true on the last progress report.
          */
         void showDownloadProgress(long total, long sofar, long speed, boolean finished);

         void showMessage(String msg);

        void showUser(UserInfoBean userInfoBean);

        void onUpdateDone();
    }

    interface UpdatePresenter extends BasePresenter2{
         void downloadUpdate();
         void installUpdate();
         /**
          * The version name and version code are both passed as strings.
          */
         void checkUpdate(String versionName, String versionCode);
        void loadVersion();
    }
}
