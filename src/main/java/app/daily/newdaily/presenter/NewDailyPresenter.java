/*
 * Presenter for the new daily report screen. It turns picked photos, videos and recorded voice
 * into upload jobs for the FileUploader model, and passes the uploader's progress back to the
 * activity on its UI thread. It also fetches labels, the template, weather, the engineering tree
 * and common phrases from the project API, each result going to a view callback behind a null
 * check on view. Last, it puts the uploaded file addresses into the report request and submits it.
 * The upload listener is installed in attachView, so upload progress reaches the screen only once
 * attachView has run.
 */
package app.daily.newdaily.presenter;

import base.dialog.LoadingDialog;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import app.api.project.ProjectApi;
import contract.project.daily.DailyEditContracts;
import app.upload.model.FileUploader;
import app.net.error.NetResponseObserver;
import app.util.TimeUtils;
import com.brarotia.base.log.Logger;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.project.CommonwordsQueryRequest;
import com.brarotia.insite.domain.main.project.daily.CommonTagTitle;
import com.brarotia.insite.domain.main.project.daily.CommonwordsQuery;
import com.brarotia.insite.domain.main.project.daily.DailyPageBean;
import com.brarotia.insite.domain.main.project.daily.DailyTemplate;
import com.brarotia.insite.domain.main.project.daily.EngineeringTreeBean;
import com.brarotia.insite.domain.main.project.daily.EngineeringTreeRequest;
import com.brarotia.insite.domain.main.project.daily.NewDailyRequest;
import com.brarotia.insite.domain.main.project.daily.PicturesBean;
import com.brarotia.insite.domain.main.project.daily.TaskListBean;
import com.brarotia.insite.domain.main.project.daily.WeatherBean;
import com.brarotia.insite.domain.main.project.daily.WeatherRequest;
import com.brarotia.insite.domain.upload.UploadBean;
import com.brarotia.insite.domain.upload.UploadFileAttr;
import com.brarotia.insite.domain.upload.UploadFileBean;
import com.brarotia.insite.ui.main.standard.project.daily.NewDailyActivity;
import com.brarotia.insite.ui.main.standard.project.daily.bean.DailyVoiceBean;
import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NewDailyPresenter extends BasePresenter<NewDailyActivity, FileUploader> implements DailyEditContracts.Presenter {

    @Override
    public void cancelUpload(UploadFileAttr bean) {
        // The bean is handed to the uploader's markUploaded, so cancelling goes through the model
        // rather than the view.
        this.model.markUploaded(bean);
    }

    @Override
    public void uploadVoice(String path) {
        // The file at path goes up as a single voice entry (type 6). A null or empty path sends
        // nothing.
        if (path == null || path.isEmpty()) {
            return;
        }
        List<UploadFileAttr> beans = new ArrayList<>();

        UploadFileAttr bean = new UploadFileAttr();
        bean.filePath = path;
        bean.fileType = 6;//语音
        // The temporary name is TimeUtils.now() followed by four random digits, each 0 to 5, and
        // ".wav". If now() gave "T", one possible result is "T3052.wav".
        bean.fileTmpName = String.format("%s%s%s%s%s%s", TimeUtils.now(), new Random().nextInt(6), new Random().nextInt(6), new Random().nextInt(6), new Random().nextInt(6), ".wav");
        beans.add(bean);

        // The batch type 6 matches the bean's own fileType.
        this.model.uploadBatch(beans, 6);
    }

    @Override
    public void loadLabels() {
        // The daily label list goes to getLabelQueryBack, with no loading dialog.
        ApiClient.execute(this.view, ApiClient.create(ProjectApi.class).listDailyLabels(new EmptyRequest()), new NetResponseObserver<List<CommonTagTitle>>(this.view) {
            @Override
            public void onSuccess(List<CommonTagTitle> data) {
                super.onSuccess(data);
                if (view != null) {
                    view.getLabelQueryBack(data);
                }
            }
        }, null);
    }

    @Override
    public void loadDailyTemplate() {
        // A LoadingDialog shows while waiting for the daily template.
        ApiClient.execute(this.view, ApiClient.create(ProjectApi.class).getDailyTemplate(new EmptyRequest()), new NetResponseObserver<DailyTemplate>(this.view) {
            @Override
            public void onSuccess(DailyTemplate data) {
                super.onSuccess(data);
                if (view != null) {
                    view.getDailyTemplateBack(data);
                }
            }
        }, new LoadingDialog(this.view), true);
    }

    @Override
    public void onDestroy() {
        // The uploader is released before the base presenter's teardown runs.
        this.model.release();
        super.onDestroy();
    }

    @Override
    public void attachView(NewDailyActivity activity, FileUploader model) {
        super.attachView(activity, model);

        // Every callback comes from the uploader and is posted to the activity with runOnUiThread.
        // The view is checked before posting, and in most callbacks again inside the Runnable,
        // because the activity may detach between posting and running.
        model.setListener(new FileUploader.UploadListener() {
            @Override
            public void onUploadStart(List<UploadFileAttr> beans) {
                if (view != null) {
                    view.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logger.d("上传完成一个");
                            if (view != null) {
                                // The activity receives the whole batch at once, so it can show
                                // entries for the files before any finishes.
                                view.startUpload(beans);
                            }
                        }
                    });
                }
            }

            @Override
            public void complete() {
                if (view != null) {
                    NewDailyPresenter.this.view.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                //所有上传完成
                                view.uploadCompletyAll();
                            }
                        }
                    });
                }
            }

            @Override
            public void onUploadSuccess(UploadFileAttr bean, UploadBean uploadBean, UploadBean... previewUrl) {
                if (view != null) {
                    view.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logger.d("上传完成一个");
                            if (view != null) {
                                // previewUrl carries any extra upload results, such as a preview
                                // image. submitNewDaily later reads its first element as the
                                // snapshot.
                                view.uploadComplety(bean, uploadBean, previewUrl);
                            }
                        }
                    });
                }
            }

            @Override
            public void onUploadFailed(UploadFileAttr bean, int failedCount) {
                if (view != null) {
                    view.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logger.d(String.format("第%s个失败:%s", failedCount, bean.filePath));
                            // failedCount is only logged. The view gets just the failed bean,
                            // which it can pass back to retryUpload.
                            view.uploadFail(bean);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void addLocalMedia(List<LocalMedia> data) {
        if (data == null || data.isEmpty()) return;
        List<UploadFileAttr> upLoadImages = new ArrayList<>();
        String ext;
        int fileType;
        // The type is chosen from the first item only, and the whole batch gets it. Picking
        // [video, image] marks both as type 5 with ".mp4". Picking [image, video] marks both as
        // type 4 with ".jpg".
        if (PictureMimeType.isVideo(data.get(0).getPictureType())) {
            ext = ".mp4";
            fileType = 5;
        } else {
            fileType = 4;
            ext = ".jpg";
        }
        for (int i = 0; i < data.size(); i++) {
            LocalMedia media = data.get(i);
            UploadFileAttr bean = new UploadFileAttr();
            // A compressed item uploads its compressed file; otherwise the original path is used.
            if (media.isCompressed()) {
                bean.filePath = media.getCompressPath();//压缩地址
            } else {
                bean.filePath = media.getPath();//原地址
            }
            bean.fileType = fileType;
            // This follows the naming in uploadVoice, but each random digit is 0 to 8 and the
            // extension comes from the chosen type.
            bean.fileTmpName = String.format("%s%s%s%s%s%s", TimeUtils.now(), new Random().nextInt(9), new Random().nextInt(9), new Random().nextInt(9), new Random().nextInt(9), ext);
            upLoadImages.add(bean);
        }
        this.model.uploadBatch(upLoadImages, fileType);
    }

    @Override
    public void submitNewDaily(NewDailyRequest request, List<UploadFileBean> uploadFileBeans, List<DailyVoiceBean> dailyVoiceBeans) {
        try {

            ArrayList<PicturesBean> picturesAndVideos = new ArrayList<>();
            // A null uploadFileBeans list gives an empty picturesAndVideos list instead of an
            // exception. The same holds for dailyVoiceBeans below.
            for (int i = 0; uploadFileBeans != null && i < uploadFileBeans.size(); i++) {
                UploadFileBean fileBean = uploadFileBeans.get(i);
                PicturesBean bean = new PicturesBean();
                bean.fileSourceUrl = fileBean.uploadBean.addr;
                // Only fileType 4 maps to purpose 4; every other type, including video 5, becomes
                // purpose 5.
                if (fileBean.fileAttr.fileType == 4) {
                    bean.businessPurpose = 4;
                } else {
                    bean.businessPurpose = 5;
                }
                if (fileBean.uploadBeans != null && fileBean.uploadBeans.length > 0) {
                    //预览图
                    bean.fileSnapshot = fileBean.uploadBeans[0].addr;
                }
                picturesAndVideos.add(bean);
            }
            ArrayList<PicturesBean> audios = new ArrayList<>();
            for (int i = 0; dailyVoiceBeans != null && i < dailyVoiceBeans.size(); i++) {
                PicturesBean bean = new PicturesBean();
                // Voice entries carry only their URL and purpose 6, with no snapshot.
                bean.fileSourceUrl = dailyVoiceBeans.get(i).getUrlPath();
                bean.businessPurpose = 6;
                audios.add(bean);
            }

            // Only the first item receives the attachments.
            if (request.itemList == null || request.itemList.isEmpty()) {
                request.itemList = new ArrayList<>();
                request.itemList.add(new TaskListBean());
            }
            // Both lists replace whatever the first item already held, even when they are empty.
            request.itemList.get(0).picturesAndVideos = picturesAndVideos;
            request.itemList.get(0).audios = audios;
            // This call has no dialog argument, unlike the loaders that pass null or a
            // LoadingDialog explicitly.
            ApiClient.execute(this.view, ApiClient.create(ProjectApi.class).pushDaily(request), new NetResponseObserver<DailyPageBean>(this.view) {
                @Override
                public void onSuccess(DailyPageBean data) {
                    super.onSuccess(data);
                    if (view != null) {
                        view.pageListBack(data);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadWeatherForEdit(WeatherRequest request) {
        // Passing null as the dialog means the weather is fetched without a loading indicator.
        ApiClient.execute(this.view, ApiClient.create(ProjectApi.class).getWeather(request), new NetResponseObserver<WeatherBean>(this.view) {
            @Override
            public void onSuccess(WeatherBean data) {
                super.onSuccess(data);
                if (view != null) {
                    view.weatherBack(data);
                }
            }
        }, null);
    }

    @Override
    public void loadEngineeringTree(EngineeringTreeRequest request, boolean isFirstLoad, boolean loading, boolean isNewDaily) {
        // The dialog is created only when loading is true; otherwise null goes to execute and no
        // indicator shows.
        LoadingDialog dialog = null;
        if (loading) {
            dialog = new LoadingDialog(this.view);
        }
        ApiClient.execute(this.view, ApiClient.create(ProjectApi.class).getEngineeringTree(request), new NetResponseObserver<EngineeringTreeBean>(this.view) {
            @Override
            public void onSuccess(EngineeringTreeBean data) {
                super.onSuccess(data);
                if (view != null) {
                    // isFirstLoad and isNewDaily are not used here; they are passed unchanged to
                    // the view so it can decide how to apply the tree.
                    view.engineeringTreeBack(data, isFirstLoad, isNewDaily);
                }
            }
        }, dialog);
    }

    //打开图片选择器，总数最多9个
    @Override
    public void openGallery(List<UploadFileBean> uploadFileBeans) {
        // uploadFileBeans must not be null. The limit is 9 minus the files already attached: with
        // 3 attached, up to 6 more can be picked. The selection returns to the activity under
        // request code 1001, and it is expected to reach addLocalMedia.
        PictureSelector.create(this.view)
                .openGallery(PictureMimeType.ofAll())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9 - uploadFileBeans.size())
                .minSelectNum(0)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .compressGrade(3)
                .isCamera(false)
                .isZoomAnim(true)
                .sizeMultiplier(0.5F).
                compress(true).
                compressMode(1)
                .isGif(false).
                openClickSound(false)
                .previewEggs(true)
                .compressMaxKB(2048)
                .videoQuality(0)
                .videoSecond(60)
                .recordVideoSecond(30).forResult(1001);
    }

    @Override
    public void retryUpload(UploadFileAttr bean) {
        // The retry reuses the bean's own fileType as the batch type, so a retried video stays
        // type 5 and a voice file stays type 6.
        this.model.retryUpload(bean, bean.fileType);
    }

    //常用说法
    @Override
    public void loadCommonWords(CommonwordsQueryRequest commonwordsQueryRequest) {
        // Common phrases are loaded without a loading dialog, and the list goes to
        // getCommonwordsQueryRequestBack as it arrives.
        ApiClient.execute(this.view, ApiClient.create(ProjectApi.class).queryCommonwords(commonwordsQueryRequest), new NetResponseObserver<List<CommonwordsQuery>>(this.view) {
            @Override
            public void onSuccess(List<CommonwordsQuery> data) {
                super.onSuccess(data);
                if (view != null) {
                    view.getCommonwordsQueryRequestBack(data);
                }
            }
        }, null);
    }
}
