/*
 * Pairs a presenter that submits an EditUserRequest with a view that is notified, with no payload,
 * when the edit succeeds.
 */
package contract.mine;

import com.brarotia.insite.domain.main.mine.EditUserRequest;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface EditUserContract {
    interface Presenter extends IPresent {
        void editUser(EditUserRequest editUserRequest);
    }

    interface View2 extends IView {
        void onEditSuccess();
    }
}
