/*
 * Pairs a presenter that saves user info from an EditUserRequest with a view notified on save.
 */
package contract.mine;

import com.brarotia.insite.domain.main.mine.EditUserRequest;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface UserInfoContract {
    interface Presenter extends IPresent {
        void saveUserInfo(EditUserRequest request);
    }

    interface View2 extends IView {
        void onInfoSaved();
    }
}
