package app.contract.main;

import com.brarotia.insite.domain.main.PerfectBean;
import com.brarotia.insite.domain.main.PerfectRequest;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

/**
 * @param 完善信息
 */
public interface PerfectContract {

    interface PerfectView extends IView {

        void showPerfectInfo(PerfectBean userInfoBean);

        /**
         * Reports the user info check: whether the user info, the permissions and a tab permission
         * changed, and the channel passed to checkUserInfo.
         */
        void showPerfectStatus(boolean changed, boolean permissionsChanged, boolean tabPermissionChanged, String channel);
    }

    interface PerfectPresenter extends IPresent {

        void submitPerfect(PerfectRequest perfectRequest);

        void checkUserInfo(String channel);
    }
}
