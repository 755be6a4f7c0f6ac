/*
 * First screen of creating a project, where a ProjectInfoManager holds the form and its upload
 * state. Submit validates the form and asks the presenter whether the project name is already
 * taken. The answer arrives in showProjectExist, which either warns or opens step 2 with the built
 * request, address info and location. onActivityResult picks results apart by request code. It
 * restores state from step 2, adds a picked manager, sets an address, or compresses and uploads a
 * chosen cover image. The upload callbacks drive the manager's loading display, and a 2001 result
 * from step 2 is passed on as RESULT_OK, closing this screen.
 */
package com.brarotia.insite.ui.main.standard.project;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.amap.api.maps2d.model.LatLng;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.communicate.UsersBean;
import com.brarotia.insite.domain.main.address.AdInfosBean;
import com.brarotia.insite.domain.main.project.NewProjectRequest;
import com.brarotia.insite.domain.main.project.QueryProjectExistBean;
import com.brarotia.insite.domain.main.project.QueryProjectExistRequest;
import com.brarotia.insite.domain.upload.UploadBean;
import com.brarotia.insite.domain.upload.UploadFileAttr;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.standard.project.util.ProjectInfoManager;
import com.luck.picture.lib.entity.LocalMedia;

import app.config2.AppConstants;
import contract.project.ProjectExistContract;
import app.upload.model.FileUploader;
import app.project.presenter.NewProjectStep1Presenter;
import app.toast.CustomerToast;
import app.click.FastClickUtils;
import app.util.BitmapUtils;
import com.luck.picture.lib.PictureSelector;

import java.util.List;

public class NewProjectStep1Activity extends BrarotiaActivity<NewProjectStep1Presenter> implements ProjectExistContract.View2 {

    public ProjectInfoManager projectInfo;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_new_project_step1;
    }

    @Override
    public void initData() {

    }

    /**
     * Routes form events to the presenter. A cover tap opens the gallery, and a refresh re-uploads
     * the given path. A delete wraps the cover URL in an UploadFileAttr so the presenter can
     * remove it. projectInfo must already exist.
     */
    private void bindProjectInfoCallbacks() {
        projectInfo.setCoverClickListener(files -> mPresenter.openGallery());
        projectInfo.setRefreshListener(path -> mPresenter.uploadImage(path));
        projectInfo.setDeleteListener(coverImageUrl -> {
            UploadFileAttr uploadFileAttr = new UploadFileAttr();
            uploadFileAttr.filePath = coverImageUrl;
            mPresenter.removeUploadFile(uploadFileAttr);
        });
    }

    @Override
    public void showProjectExist(List<QueryProjectExistBean> beans) {
        // A non-empty list means the name is taken; null or empty counts as free.
        if (beans != null && beans.size() > 0) {
            CustomerToast.showShortToast(this, getString(R.string.empty_project_exits));
        } else {
            // buildRequest must run before getRequest so the request carries the current form
            // values.
            projectInfo.buildRequest();
            NewProjectRequest request = projectInfo.getRequest();
            Intent intent = new Intent(this, NewProjectStep2Activity.class);
            intent.putExtra("params_data", request);
            intent.putExtra("params_data1", projectInfo.getAdInfo());
            intent.putExtra("params_data2", projectInfo.getLocation());
            // 1005 is the code whose result restores the form when step 2 goes back.
            startActivityForResult(intent, 1005);
        }
    }

    @OnClick(R.id.btn_submit)
    public void clickSubmit(View view) {
        if (FastClickUtils.isFastClick()) return;
        if (projectInfo.validateInput()) {
            QueryProjectExistRequest request = new QueryProjectExistRequest();
            request.projectName = projectInfo.getProjectName();
            // Nothing else happens here; navigation continues in showProjectExist once the
            // presenter answers.
            mPresenter.queryProjectExist(request);
        }
    }

    @Override
    public void initPresent() {
        mPresenter = new NewProjectStep1Presenter();
    }

    @Override
    public void initView() {
        // The presenter must be attached before the callbacks bound below can call into it, so
        // initPresent has to have created it first.
        mPresenter.attachView(this, new FileUploader(this));
        setTitleText(R.string.build_new_project);
        projectInfo = new ProjectInfoManager(this, getContentView());
        bindProjectInfoCallbacks();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1005) {
                // The three keys mirror the extras sent at launch, so the request edited in step 2
                // replaces the local one.
                projectInfo.setRequest((NewProjectRequest) data.getParcelableExtra("params_data"));
                projectInfo.setAdInfo((AdInfosBean) data.getParcelableExtra("params_data1"));
                projectInfo.setLocation((LatLng) data.getParcelableExtra("params_data2"));
            } else if (requestCode == 1002) {
                UsersBean userBean = data.getParcelableExtra("params_data");
                projectInfo.addProjectManager(userBean);
            } else if (requestCode == 1003) {
                projectInfo.setAdInfo((AdInfosBean) data.getParcelableExtra("params_data"));
                projectInfo.setLocation((LatLng) data.getParcelableExtra("params_data1"));
                projectInfo.showAddrName();
            } else if (requestCode == 1004) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    // 图片选择结果回调
                    String coverImageUrl;
                    // Only the first selected item is used. The picker's compressed path is
                    // preferred when it exists, and either path is compressed again into the app's
                    // compression directory.
                    if (selectList.get(0).isCompressed()) {
                        coverImageUrl = BitmapUtils.compressImageFile(this, selectList.get(0).getCompressPath(), AppConstants.AppSecrets.compressDirName, 530, 676);
                    } else {
                        coverImageUrl = BitmapUtils.compressImageFile(this, selectList.get(0).getPath(), AppConstants.AppSecrets.compressDirName, 530, 676);
                    }
                    // The upload starts and the local file is shown as the cover without waiting
                    // for the upload to finish.
                    mPresenter.uploadImage(coverImageUrl);
                    projectInfo.showCoverImage(coverImageUrl);
                }
            }
        } else if (resultCode == 2001) {
            this.setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void startUpload(List<UploadFileAttr> uploadFileAttrList) {
        // Loading starts here and ends in uploadFail below, or through whatever onUploadSuccess
        // does with the result.
        projectInfo.showLoading();
    }

    @Override
    public void uploadComplety(UploadFileAttr uploadFileAttr, UploadBean uploadBean, UploadBean... uploadBeans) {
        projectInfo.onUploadSuccess(uploadBean);
    }

    @Override
    public void uploadCompletyAll() {

    }

    @Override
    public void uploadFail(UploadFileAttr uploadFileAttr) {
        projectInfo.hideLoading();
    }
}
