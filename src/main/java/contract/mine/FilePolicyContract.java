package contract.mine;

import com.brarotia.insite.domain.main.mine.EditUserRequest;
import com.brarotia.insite.domain.main.mine.FilePolicyBean;

import base.BasePresenter2;
import base.BaseView;

public interface FilePolicyContract {
    interface Presenter extends BasePresenter2 {
        void fetchFilePolicy(String fileUrl);
        /**
         * Needs a FilePolicyBean as well as the URL, so an upload cannot start without a policy.
         */
        void uploadFile(FilePolicyBean policyBean, String fileUrl);
        void updateUser(EditUserRequest request);
    }

    interface View2 extends BaseView {
        void finishUpload();
    }
}
