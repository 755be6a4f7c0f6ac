package app.contract.main;

import com.brarotia.insite.domain.main.PerfectBean;
import com.brarotia.insite.domain.main.PerfectRequest;

import app.core.base.mvp.BasePresenter2;
import app.core.base.mvp.BaseView;

/**
 * @param 完善信息
 */
public interface PerfectContract {

    interface PerfectView extends BaseView {

        void showPerfectInfo(PerfectBean userInfoBean);

        /**
         * One callback reports both the submit result and the name check, through three flags plus
         * a message.
         */
        void showPerfectStatus(boolean isSuccess, boolean isMemberId, boolean isExist, String message);
    }

    interface PerfectPresenter extends BasePresenter2 {

        void submitPerfect(PerfectRequest perfectRequest);

        void checkName(String username);
    }
}
