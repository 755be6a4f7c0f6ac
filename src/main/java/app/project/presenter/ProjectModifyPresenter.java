/*
 * Drives the project edit screen. It loads the existing project for the form, saves changes with
 * editProject, and handles the project image the same way the creation step does: one image is
 * picked and then uploaded through the FileUploader model. The view and model come from
 * BasePresenter. attach puts a listener on the uploader that forwards upload start, per-file
 * success, failure and completion of all uploads to the activity on its UI thread.
 */
package app.project.presenter;

import app.api.project.ProjectApi;
import app.config2.AppConstants;
import app.net.error.NetResponseObserver;
import app.upload.model.FileUploader;
import app.util.TimeUtils;

import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;

import com.brarotia.base.log.Logger;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.NewProjectBean;
import com.brarotia.insite.domain.main.project.NewProjectRequest;
import com.brarotia.insite.domain.main.project.ProjectDetailBean;
import com.brarotia.insite.domain.main.project.ProjectDetailRequest;
import com.brarotia.insite.domain.upload.UploadBean;
import com.brarotia.insite.domain.upload.UploadFileAttr;
import com.brarotia.insite.ui.main.standard.project.ProjectModifyActivity;

import contract.project.ProjectUploadContract;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Describe : 修改工程。
 */
public class ProjectModifyPresenter extends BasePresenter<ProjectModifyActivity, FileUploader> implements ProjectUploadContract.Presenter {

    @Override
    public void editProject(NewProjectRequest request) {
        // The response body is not passed on; on success the view is only told that the project
        // was saved.
        ApiClient.execute(view, ApiClient.getService(ProjectApi.class).editProject(request),new NetResponseObserver<NewProjectBean>(view) {
            @Override
            public void onSuccess(NewProjectBean newProjectBean) {
                super.onSuccess(newProjectBean);
                if (view != null) {
                    view.onProjectSaved();
                }
            }
        });
    }

    @Override
    public void requestProjectDetail(ProjectDetailRequest request) {
        // Uses the same getProject call as the detail screen, but here the reply goes to
        // showProjectInfo.
        ApiClient.execute(view, ApiClient.getService(ProjectApi.class).getProject(request), new NetResponseObserver<ProjectDetailBean>(view) {
            @Override
            public void onSuccess(ProjectDetailBean detailBean) {
                super.onSuccess(detailBean);
                if (view != null) {
                    // Skipped when the presenter no longer holds a view by the time the reply
                    // arrives.
                    view.showProjectInfo(detailBean);
                }
            }
        });
    }

    @Override
    public void openGallery() {
        // One image at most, images only, with a camera entry and compression capped at 2048 KB.
        // Camera shots go to the configured picture path, and the result returns to the activity
        // under request code 1004.
        PictureSelector.create(view)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(0)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .compressGrade(3)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath(AppConstants.AppSecrets.PICTURE_PATH)
                .compress(true)
                .compressMode(1)
                .isGif(false)
                .openClickSound(false)
                .previewEggs(true)
                .compressMaxKB(2048)
                .forResult(1004);
    }

    @Override
    public void retryUpload(UploadFileAttr uploadFileData) {
        // The file's own stored type is reused, so the retry is queued under the type it first
        // had.
        model.retryUpload(uploadFileData, uploadFileData.fileType);
    }

    @Override
    public void removeUploadFile(UploadFileAttr uploadFileData) {
        // The file is not deleted here; the uploader only marks it as uploaded.
        model.markUploaded(uploadFileData);
    }

    @Override
    public void uploadImage(String localPath) {
        List<UploadFileAttr> files = new ArrayList<>();
        // 临时文件名：时间 + 4位随机数字 + .jpg
        UploadFileAttr file = new UploadFileAttr();
        file.filePath = localPath;
        file.fileType = 4;
        // Four separate nextInt(9) draws each give a digit from 0 to 8, placed after the time
        // text. For time text T and draws 1, 8, 0, 4, the name becomes T1804.jpg.
        file.fileTmpName = String.format("%s%s%s%s%s%s", TimeUtils.getCurrentTime(), new Random().nextInt(9), new Random().nextInt(9),
                new Random().nextInt(9), new Random().nextInt(9), ".jpg");
        files.add(file);
        // A batch of one, typed 4 like the file itself. Results arrive only through the listener
        // set in attach.
        model.uploadBatch(files, 4);
    }

    @Override
    public void attach(ProjectModifyActivity projectStep1Activity, FileUploader fileUploader) {
        // The base attach runs first, and then the listener is put on the uploader passed in.
        super.attach(projectStep1Activity, fileUploader);
        //设置监听
        fileUploader.setListener(new FileUploader.UploadListener() {
            @Override
            public void onUploadStart(final List<UploadFileAttr> uploadFileAttr) {
                if (view != null) {
                    // Posts the view call onto the activity's main thread rather than running it
                    // on the thread that called the listener.
                    view.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logger.d("上传完成一个");
                            // The view is checked a second time because the Runnable runs later,
                            // and the view may have been released in between.
                            if (view != null) {
                                view.startUpload(uploadFileAttr);
                            }
                        }
                    });
                }
            }

            @Override
            public void complete() {
                if (view != null) {
                    view.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                view.uploadCompletyAll();
                            }
                        }
                    });
                }
            }

            @Override
            public void onUploadSuccess(final UploadFileAttr uploadFileAttr, final UploadBean uploadSingleFileBack, final UploadBean... uploadMultiFileBacks) {
                if (view != null) {
                    view.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logger.d("上传完成一个");
                            if (view != null) {
                                // The single result and any extra results from the uploader are
                                // passed to the view together with the file they belong to.
                                view.uploadComplety(uploadFileAttr, uploadSingleFileBack, uploadMultiFileBacks);
                            }
                        }
                    });
                }
            }

            @Override
            public void onUploadFailed(final UploadFileAttr uploadFileAttr, final int uploadFailCount) {
                if (view != null) {
                    view.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Writes the uploader's failure count and the file path to the log,
                            // then hands the failed file to the view.
                            Logger.d(String.format("第%s个失败:%s", uploadFailCount, uploadFileAttr.filePath));
                            view.uploadFail(uploadFileAttr);////失败回调
                        }
                    });
                }
            }
        });
    }


}
