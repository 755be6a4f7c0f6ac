/*
 * Declares file-policy fetching, file upload and user update. uploadFile needs both the
 * FilePolicyBean and the same file URL given to fetchFilePolicy.
 */
package contract.mine;

import com.brarotia.insite.domain.main.mine.EditUserRequest;
import com.brarotia.insite.domain.main.mine.FilePolicyBean;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface FilePolicyContract {
    interface Presenter extends IPresent {
        void fetchFilePolicy(String fileUrl);
        void uploadFile(FilePolicyBean policyBean, String fileUrl);
        void updateUser(EditUserRequest request);
    }

    interface View2 extends IView {
        void finishUpload();
    }
}
