package contract.mine;

import com.brarotia.insite.domain.main.mine.EditUserRequest;

import base.BasePresenter2;
import base.BaseView;

public interface EditUserContract {
    interface Presenter extends BasePresenter2 {
        void editUser(EditUserRequest editUserRequest);
    }

    interface View2 extends BaseView {
        /**
         * Callback with no payload; the view learns only that the edit succeeded.
         */
        void onEditSuccess();
    }
}
