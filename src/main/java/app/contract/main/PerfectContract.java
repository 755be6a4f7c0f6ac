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
         * One callback reports both the submit result and the name check, through three flags plus
         * a message.
         */
        void showPerfectStatus(boolean isSuccess, boolean isMemberId, boolean isExist, String message);
    }

    interface PerfectPresenter extends IPresent {

        void submitPerfect(PerfectRequest perfectRequest);

        void checkUserInfo(String channel);
    }
}
