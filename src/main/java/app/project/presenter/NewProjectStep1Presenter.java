/*
 * Backs the first step of creating a project. It asks the server which existing projects match a
 * name or code, opens a picker for one image, and uploads the chosen image through the
 * FileUploader model. The activity (the view) and the uploader (the model) are held by
 * BasePresenter, and every server reply and upload event ends in a call on the view. attach
 * installs the uploader listener, and each upload event is posted to the activity's UI thread
 * before the view is touched.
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
import com.brarotia.insite.domain.main.project.QueryProjectExistBean;
import com.brarotia.insite.domain.main.project.QueryProjectExistRequest;
import com.brarotia.insite.domain.upload.UploadBean;
import com.brarotia.insite.domain.upload.UploadFileAttr;
import com.brarotia.insite.ui.main.standard.project.NewProjectStep1Activity;

import contract.project.ProjectExistContract;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Describe: 创建新工程
 */
public class NewProjectStep1Presenter extends BasePresenter<NewProjectStep1Activity, FileUploader> implements ProjectExistContract.Presenter {

    @Override
    public void  queryProjectExist(QueryProjectExistRequest request) {
        // Runs the query through ApiClient with the activity as context. The base observer's
        // onSuccess runs first, and then the matching projects go to the view.
        ApiClient.execute(view, ApiClient.getService(ProjectApi.class).queryProjectNameOrCodeLike(request), new NetResponseObserver<List<QueryProjectExistBean>>(view) {
            @Override
            public void onSuccess(List<QueryProjectExistBean> datas) {
                super.onSuccess(datas);
                // The reply arrives later, so the view is used only if the presenter still holds
                // one.
                if (view != null) {
                    view.showProjectExist(datas);
                }
            }
        });
    }

    @Override
    public void openGallery() {
        // Opens the gallery for images only, with at most one pick, a camera entry and compression
        // capped at 2048 KB. Camera shots are written to the configured picture path, and the
        // activity gets the result under request code 1004.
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
        // Retries with the type stored on the file, so a retried image keeps the type it was first
        // queued with.
        model.retryUpload(uploadFileData, uploadFileData.fileType);
    }

    @Override
    public void removeUploadFile(UploadFileAttr uploadFileData) {
        // Nothing is deleted here; the uploader is only told to mark the file as uploaded.
        model.markUploaded(uploadFileData);
    }

    @Override
    public void uploadImage(String localPath) {
        List<UploadFileAttr> files = new ArrayList<>();
        // 临时文件名：时间 + 4位随机数字 + .jpg
        UploadFileAttr file = new UploadFileAttr();
        file.filePath = localPath;
        file.fileType = 4;
        // Each new Random().nextInt(9) gives one digit from 0 to 8. For time text T and draws 3,
        // 0, 7, 5, the name is T3075.jpg.
        file.fileTmpName = String.format("%s%s%s%s%s%s", TimeUtils.getCurrentTime(), new Random().nextInt(9), new Random().nextInt(9),
                new Random().nextInt(9), new Random().nextInt(9), ".jpg");
        files.add(file);
        // Queues a one-element batch with the same type 4 set on the file above. Progress comes
        // back only through the listener set in attach.
        model.uploadBatch(files, 4);
    }

    @Override
    public void attach(NewProjectStep1Activity newProjectStep1Activity, FileUploader fileUploader) {
        // The base attach runs before the listener is installed on the uploader passed in.
        super.attach(newProjectStep1Activity, fileUploader);
        //设置监听
        fileUploader.setListener(new FileUploader.UploadListener() {
            @Override
            public void onUploadStart(final List<UploadFileAttr> uploadFileAttr) {
                if (view != null) {
                    // The view update is posted to the activity's main thread instead of running
                    // on the thread that called the listener.
                    view.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logger.d("上传完成一个");
                            // Checked again inside the Runnable because it runs later, and the
                            // presenter may no longer hold a view by then.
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
                            // Logs the uploader's failure count together with the file path, then
                            // passes the failed file to the view.
                            Logger.d(String.format("第%s个失败:%s", uploadFailCount, uploadFileAttr.filePath));
                            view.uploadFail(uploadFileAttr);////失败回调
                        }
                    });
                }
            }
        });
    }
}
