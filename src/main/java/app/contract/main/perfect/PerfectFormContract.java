package app.contract.main.perfect;

import com.brarotia.insite.domain.main.PerfectBean;
import com.brarotia.insite.domain.main.PerfectRequest;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

/**
 * @param 完善信息表单
 */
public class PerfectFormContract {

    public interface PerfectFormView extends IView {

        void showPerfectForm(PerfectBean perfectBean);

        /**
         * hasPerfectInfo: the user info changed; switchSite: the permissions changed;
         * hasRefreshTab: a tab permission changed, so the tabs are rebuilt for refreshTab.
         */
        void showPerfectFormStatus(boolean hasPerfectInfo, boolean switchSite, boolean hasRefreshTab, String refreshTab);
    }

    public interface PerfectFormPresenter extends IPresent {

        void checkUserInfo(String channel);

        void submitPerfectForm(PerfectRequest perfectRequest);
    }
}
