package contract.mine;

import com.brarotia.insite.domain.main.mine.EditUserRequest;

import base.BasePresenter2;
import base.BaseView;

public interface UserInfoContract {
    interface Presenter extends BasePresenter2 {
        void saveUserInfo(EditUserRequest request);
    }

    interface View2 extends BaseView {
        /**
         * No-argument callback; the saved values are not passed back to the view.
         */
        void onInfoSaved();
    }
}
