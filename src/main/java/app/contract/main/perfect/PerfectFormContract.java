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
         * Each flag marks the check result of one field (email, ID card, name), and all three
         * share a single message.
         */
        void showPerfectFormStatus(boolean isEmail, boolean isIdCard, boolean isName, String message);
    }

    public interface PerfectFormPresenter extends IPresent {

        void checkUserInfo(String channel);

        void submitPerfectForm(PerfectRequest perfectRequest);
    }
}
