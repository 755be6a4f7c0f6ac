/*
 * Declares editing an existing project along with its image uploads. requestProjectDetail answers
 * through showProjectInfo with a ProjectDetailBean. Images are added from the gallery or a local
 * path, retried or removed through their UploadFileAttr, and reported per file and then for the
 * whole batch. editProject is answered by onProjectSaved.
 */
package contract.project;

import com.brarotia.insite.domain.main.project.NewProjectRequest;
import com.brarotia.insite.domain.main.project.ProjectDetailBean;
import com.brarotia.insite.domain.main.project.ProjectDetailRequest;
import com.brarotia.insite.domain.upload.UploadBean;
import com.brarotia.insite.domain.upload.UploadFileAttr;

import java.util.List;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface ProjectUploadContract {
    interface Presenter extends IPresent {
        /**
         * Editing reuses NewProjectRequest, the same request type NewProjectContract uses to
         * create a project.
         */
        void editProject(NewProjectRequest request);
        void requestProjectDetail(ProjectDetailRequest request);
        void retryUpload(UploadFileAttr uploadFileAttr);
        void openGallery();
        void removeUploadFile(UploadFileAttr uploadFileAttr);
        /**
         * uploadImage takes a local path, whereas removeUploadFile takes the UploadFileAttr.
         */
        void uploadImage(String localPath);
    }

    interface View2 extends IView {
        void showProjectInfo(ProjectDetailBean projectDetailBean);
        void startUpload(List<UploadFileAttr> fileAttrs);
        void uploadComplety(UploadFileAttr uploadFileAttr, UploadBean uploadBean,UploadBean ...others);
        void uploadFail(UploadFileAttr uploadFileAttr);
        void uploadCompletyAll();
        /**
         * Notifies the view after editProject, carrying no payload.
         */
        void onProjectSaved();
    }
}
