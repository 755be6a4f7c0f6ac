/*
 * Presenter for creating a daily on NewDailyActivity. It picks images, uploads them through
 * ReUploadModel, and submits the daily with the uploaded addresses. initPresenter must run first,
 * because it registers the listener that reports upload progress, per-file failures and overall
 * completion back to the activity on the UI thread. dailyPush collects the addresses of images
 * that finished uploading, attaches them to the first task item, and posts the request. weather
 * and engineeringTree are independent lookups that feed the same form.
 */
package com.brarotia.insite.mvp.impl.main.project.daily;

import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.log.Logger;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.R;
import com.brarotia.insite.api.main.project.ProjectService;
import com.brarotia.insite.domain.main.project.daily.DailyPageBean;
import com.brarotia.insite.domain.main.project.daily.EngineeringTreeBean;
import com.brarotia.insite.domain.main.project.daily.EngineeringTreeRequest;
import com.brarotia.insite.domain.main.project.daily.NewDailyRequest;
import com.brarotia.insite.domain.main.project.daily.PicturesBean;
import com.brarotia.insite.domain.main.project.daily.TaskListBean;
import com.brarotia.insite.domain.main.project.daily.WeatherBean;
import com.brarotia.insite.domain.main.project.daily.WeatherRequest;
import com.brarotia.insite.domain.upload.UploadBean;
import com.brarotia.insite.domain.upload.UploadImgBean;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.project.daily.NewDailyControl;
import com.brarotia.insite.mvp.model.main.order.ReUploadModel;
import com.brarotia.insite.toast.MyToast;
import com.brarotia.insite.ui.main.project.daily.NewDailyActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class NewDailyPresentImpl extends BasePresenter<NewDailyActivity, ReUploadModel> implements NewDailyControl.MyPresent {


    @Override
    public void initPresenter(NewDailyActivity view, ReUploadModel model) {
        // The base setup runs first so mView and mModel are set before the listener, which reads
        // mView, is registered.
        super.initPresenter(view, model);
        // This listener is the only path by which upload results reach the view, so upload results
        // are not reported to the view unless this method has run.
        model.setListener(new ReUploadModel.UploadCompleteListener() {
            @Override
            public void complete() {
                // Signals that the model finished its uploads. runOnUiThread keeps the activity
                // call on the main thread whatever thread the model calls from.
                if (mView !=null)
                    mView.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((NewDailyActivity)mView).uploadCompletyAll();
                        }
                    });
            }

            @Override
            public void complete(LocalMedia localMedia, UploadBean bean) {
                // Reports one finished file, passing both the local media and the server's
                // UploadBean so the activity can pair them.
                if (mView != null){
                    mView.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logger.d("上传完成一个");
                            ((NewDailyActivity)mView).uploadComplety(localMedia,bean);
                        }
                    });
                }
            }

            @Override
            public void uploadFail(int position) {
                if (mView != null){
                    mView.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // position is zero-based, and the message shows position+1. For
                            // example, a failure at index 0 is reported as file 1 through the
                            // fail_upload_d format string.
                            MyToast.showCustomerToastLong(mView, mView.getString(R.string.fail_upload_d,position+1));
                        }
                    });
                }
            }
        });
    }

    @Override
    public void dailyPush(NewDailyRequest request, List<UploadImgBean> imgData) {
        // Only entries whose uploadBean is set become pictures. For example, with three images
        // where the second has not uploaded, pic holds two entries, taken from the first and
        // third.
        ArrayList<PicturesBean> pic = new ArrayList<>();
        for (int i = 0; i < imgData.size(); i++) {
            UploadBean uploadBean = imgData.get(i).uploadBean;
            if (uploadBean != null) {
                PicturesBean bean = new PicturesBean();
                bean.fileFullUrl = uploadBean.addr;
                pic.add(bean);
            }
        }
        // Guarantees an item at index 0. Without it, get(0) below would throw on a null or empty
        // list.
        if (request.itemList == null || request.itemList.isEmpty()) {
            // The caller's request is changed in place: it gains one blank TaskListBean.
            request.itemList = new ArrayList<>();
            request.itemList.add(new TaskListBean());
        }
        // All pictures go on the first item.
        request.itemList.get(0).pictures = pic;
        // Posts the daily and hands the DailyPageBean response to the activity's pageListBack.
        ApiUtils.doApi(mView,ApiUtils.initRetrofit(ProjectService.class).dailyPush(request),new BrarotiaCallBack<DailyPageBean>(mView){
            @Override
            public void callBackResult(DailyPageBean value) {
                super.callBackResult(value);
                if (mView != null)
                    ((NewDailyActivity) mView).pageListBack(value);
            }
        });
    }

    @Override
    public void weather(WeatherRequest request) {
        // Same weather endpoint as the detail screen; the result feeds weatherBack.
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(ProjectService.class).weatherBaidu(request), new BrarotiaCallBack<WeatherBean>(mView) {
            @Override
            public void callBackResult(WeatherBean value) {
                super.callBackResult(value);
                if (mView !=null)
                    ((NewDailyActivity) mView).weatherBack(value);
            }
        });
    }

    @Override
    public void engineeringTree(EngineeringTreeRequest request) {
        // Fetches the engineering tree for the form and passes the EngineeringTreeBean to
        // engineeringTreeBack.
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(ProjectService.class).engineeringTree(request), new BrarotiaCallBack<EngineeringTreeBean>(mView) {
            @Override
            public void callBackResult(EngineeringTreeBean value) {
                super.callBackResult(value);
                if (mView !=null)
                    ((NewDailyActivity) mView).engineeringTreeBack(value);
            }
        });
    }

    @Override
    public void selectImage(List<UploadImgBean> imgData) {
        // Opens the image picker from the activity. The picked media come back through the
        // activity's result handling under request code 1001, which the activity must match.
        PictureSelector.create(mView)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9 - imgData.size())
                .minSelectNum(0)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .compressGrade(3)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f) // 加载图片大小比例 0~1之间
                .compress(true)
                .compressMode(1)
                .isGif(false)
                .openClickSound(false)
                .previewEggs(true)
                .compressMaxKB(2048)
                .videoQuality(0)
                .videoSecond(0)
                .recordVideoSecond(0)
                .forResult(1001);
    }

    @Override
    public void upload(List<LocalMedia> localMedias) {
        // Starts the upload in the model. Per-file and overall results arrive through the listener
        // registered in initPresenter, not through a return value.
        mModel.uploadFile(localMedias);
    }
}
