/*
 * Edits an existing project: initData reads the project id from the intent and asks the presenter
 * for its details, which arrive in showProjectInfo and fill ProjectInfoManager and
 * ProjectMemberManager. submitRequest is the request infoManager builds at that point, and later
 * picks of members, managers, address and cover write into the managers or that request. On submit
 * both managers validate and update submitRequest, the id is set and the presenter saves it, after
 * which onProjectSaved returns RESULT_OK. Cover images are compressed and uploaded through the
 * FileUploader attached in initView, and upload progress is passed to infoManager.
 */
package com.brarotia.insite.ui.main.standard.project;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.amap.api.maps2d.model.LatLng;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.communicate.UsersBean;
import com.brarotia.insite.domain.main.address.AdInfosBean;
import com.brarotia.insite.domain.main.project.NewProjectRequest;
import com.brarotia.insite.domain.main.project.ProjectDetailBean;
import com.brarotia.insite.domain.main.project.ProjectDetailRequest;
import com.brarotia.insite.domain.upload.UploadBean;
import com.brarotia.insite.domain.upload.UploadFileAttr;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.standard.project.util.ProjectInfoManager;
import com.brarotia.insite.ui.main.standard.project.util.ProjectMemberManager;
import com.luck.picture.lib.entity.LocalMedia;

import app.click.FastClickUtils;
import contract.project.ProjectUploadContract;
import app.project.presenter.ProjectModifyPresenter;
import app.upload.model.FileUploader;
import app.util.BitmapUtils;
import app.config2.AppConstants;
import com.luck.picture.lib.PictureSelector;

import java.util.List;

public class ProjectModifyActivity extends BrarotiaActivity<ProjectModifyPresenter> implements ProjectUploadContract.View2 {

    public String projectId;
    public ProjectInfoManager infoManager;
    public ProjectMemberManager memberManager;
    public NewProjectRequest submitRequest;

    @Override
    public void initPresent() {
        mPresenter = new ProjectModifyPresenter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_project_modify;
    }

    @Override
    public void initData() {
        // The id comes in under params_data and is reused as the uid on submit.
        projectId = getIntent().getStringExtra("params_data");

        ProjectDetailRequest request = new ProjectDetailRequest();
        request.uid = projectId;
        mPresenter.requestProjectDetail(request);
    }

    @Override
    public void initView() {
        mPresenter.attachView(this, new FileUploader(this));
        setTitleText(R.string.modify_project);
        infoManager = new ProjectInfoManager(this, getContentView());
        memberManager = new ProjectMemberManager(this, getContentView());
        // Runs after infoManager exists, since it registers listeners on it.
        initUploadCallbacks();
    }

    private void initUploadCallbacks() {
        infoManager.setCoverClickListener(it -> mPresenter.openGallery());
        // A path handed back by infoManager is uploaded again.
        infoManager.setRefreshListener(it -> mPresenter.uploadImage(it));
        infoManager.setDeleteListener(it -> {
            UploadFileAttr uploadFileAttr = new UploadFileAttr();
            // The file to remove is given by its path alone.
            uploadFileAttr.filePath = it;
            mPresenter.removeUploadFile(uploadFileAttr);
        });
    }

    @Override
    public void showProjectInfo(ProjectDetailBean bean) {
        infoManager.fillFromDetail(bean);
        memberManager.loadDetail(bean);
        // Building right after filling makes submitRequest start from the loaded values, so the
        // result handlers below have a request to write into.
        infoManager.buildRequest();
        submitRequest = infoManager.getRequest();
    }

    @OnClick(R.id.btn_submit)
    public void clickSubmit(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // Stops when infoManager.validateInput fails, in which case validatePartA is not called,
        // or when memberManager.validatePartA fails.
        if (!infoManager.validateInput() || !memberManager.validatePartA()) {
            return;
        }

        infoManager.buildRequest();
        memberManager.collectRequest(submitRequest);

        // Set last so the save targets the project loaded in initData.
        submitRequest.uid = projectId;
        mPresenter.editProject(submitRequest);
    }

    @Override
    public void onProjectSaved() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void uploadCompletyAll() {

    }

    @Override
    public void startUpload(List<UploadFileAttr> vots) {
        // Loading shows from the start of an upload until success or failure.
        infoManager.showLoading();
    }

    @Override
    public void uploadComplety(UploadFileAttr file, UploadBean bean, UploadBean... beans) {
        // Only the first result bean is used; any extra beans are ignored.
        infoManager.onUploadSuccess(bean);
    }

    @Override
    public void uploadFail(UploadFileAttr file) {
        infoManager.hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 1001) {
            UsersBean item = data.getParcelableExtra("params_data");
            infoManager.buildRequest();

            if (item != null) {
                // A null user is skipped, but the empty state is still refreshed.
                memberManager.addProjectMember(item, submitRequest);
            }
            memberManager.refreshMemberEmptyState();
        } else if (requestCode == 1002) {
            // Members are written into submitRequest before the chosen manager is passed to
            // infoManager.
            memberManager.collectRequest(submitRequest);
            UsersBean item = data.getParcelableExtra("params_data");
            infoManager.addProjectManager(item);
        } else if (requestCode == 1003) {
            // Code 1003 carries the place under params_data and its coordinates under
            // params_data1.
            infoManager.setAdInfo((AdInfosBean) data.getParcelableExtra("params_data"));
            infoManager.setLocation((LatLng) data.getParcelableExtra("params_data1"));
            infoManager.showAddrName();
        } else if (requestCode == 1004) {
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            // Only the first picked item is used.
            if (mediaList != null && mediaList.size() > 0) {
                String path;
                // Uses the picker's compressed file when it made one, otherwise the original path;
                // both go through the same compressImageFile call.
                if (mediaList.get(0).isCompressed()) {
                    path = BitmapUtils.compressImageFile(this,
                            mediaList.get(0).getCompressPath(), AppConstants.AppSecrets.imageDirName, 530, 676);
                } else {
                    path = BitmapUtils.compressImageFile(this,
                            mediaList.get(0).getPath(), AppConstants.AppSecrets.imageDirName, 530, 676);
                }
                mPresenter.uploadImage(path);
                // The cover shows the local file at once while the upload runs.
                infoManager.showCoverImage(path);
            }
        }
    }
}
