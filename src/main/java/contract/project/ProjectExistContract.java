/*
 * Declares the project-existence check together with image upload management. queryProjectExist
 * returns a list of QueryProjectExistBean to the view. Images are opened from the gallery or given
 * by local path, and can be retried or removed through their UploadFileAttr. Upload progress
 * reaches the view per file, then once for the whole batch.
 */
package contract.project;

import com.brarotia.insite.domain.main.project.QueryProjectExistBean;
import com.brarotia.insite.domain.main.project.QueryProjectExistRequest;
import com.brarotia.insite.domain.upload.UploadBean;
import com.brarotia.insite.domain.upload.UploadFileAttr;

import java.util.List;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface ProjectExistContract {
    interface Presenter extends IPresent {
        /**
         * The matches come back as a List through showProjectExist, not as a single bean.
         */
        void queryProjectExist(QueryProjectExistRequest request);
        void retryUpload(UploadFileAttr uploadFileAttr);
        void openGallery();
        void removeUploadFile(UploadFileAttr uploadFileAttr);
        /**
         * uploadImage takes a local path, whereas removeUploadFile takes the UploadFileAttr itself.
         */
        void uploadImage(String localPath);
    }

    interface View2 extends IView {
        void showProjectExist(List<QueryProjectExistBean> list);
        void startUpload(List<UploadFileAttr> uploadFileAttrs);
        /**
         * Takes one UploadBean plus varargs, which is an empty array when the upload gives only
         * one result.
         */
        void uploadComplety(UploadFileAttr uploadFileAttr, UploadBean uploadBean,UploadBean ...others);
        void uploadFail(UploadFileAttr uploadFileAttr);
        void uploadCompletyAll();
    }
}
