/*
 * Presenter for the order detail screen. It loads the order, lets the user pick media from the
 * gallery, uploads the picks through the FileUploader model, and completes, transfers or allocates
 * the order with the server. Upload events flow from the model through a listener registered in
 * attachView to the activity, so attachView must run before chooseMedia or retryUpload for
 * progress to reach the screen. completeOrder turns the finished uploads into the file list sent
 * with the request.
 */
package app.presenter.order;

import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.order.OrderCompleteRequest;
import com.brarotia.insite.domain.main.order.OrderDetailBean;
import com.brarotia.insite.domain.main.order.OrderDetailRequest;
import com.brarotia.insite.domain.main.order.OrderDisposeRequest;
import com.brarotia.insite.domain.main.order.PicFilesBean;
import com.brarotia.insite.domain.upload.UploadBean;
import com.brarotia.insite.domain.upload.UploadFileAttr;
import com.brarotia.insite.domain.upload.UploadFileBean;
import com.brarotia.insite.ui.main.standard.order.OrderDetailActivity;
import com.luck.picture.lib.entity.LocalMedia;

import app.api.order.OrderApi;
import app.config2.AppConstants;
import app.net.error.NetResponseObserver;
import app.upload.model.FileUploader;
import app.util.TimeUtils;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import contract.order.OrderDetailContract;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OrderDetailPresenter extends BasePresenter<OrderDetailActivity, FileUploader> implements OrderDetailContract.Presenter {

    @Override
    public void removeUploadFile(UploadFileAttr attr) {
        // Delegates to the model's markUploaded with the same attribute, leaving how the entry is
        // handled to the model.
        model.markUploaded(attr);
    }

    @Override
    public void retryUpload(UploadFileAttr attr) {
        // The file is resent with the type stored on the attribute itself, which chooseMedia set
        // to 4 or 5 when the batch was built.
        model.retryUpload(attr, attr.fileType);
    }

    @Override
    public void attachView(OrderDetailActivity view, FileUploader model) {
        // The base attach runs first, so the view and model fields are set before the listener
        // below reads OrderDetailPresenter.this.view.
        super.attachView(view, model);
        model.setListener(new FileUploader.UploadListener() {

            @Override
            public void onUploadStart(List<UploadFileAttr> uploadFiles) {
                if (null != OrderDetailPresenter.this.view) {
                    OrderDetailPresenter.this.view.startUpload(uploadFiles);
                }
            }

            @Override
            public void onUploadSuccess(UploadFileAttr originalFileAttr, UploadBean uploadBean, UploadBean... temp) {
                if (null != OrderDetailPresenter.this.view) {
                    OrderDetailPresenter.this.view.uploadComplety(originalFileAttr, uploadBean);
                }
            }

            @Override
            public void onUploadFailed(UploadFileAttr originalFileAttr, int failedCount) {
                if (null != OrderDetailPresenter.this.view) {
                    OrderDetailPresenter.this.view.uploadFail(originalFileAttr);
                }
            }

            @Override
            public void complete() {
                if (null != OrderDetailPresenter.this.view) {
                    OrderDetailPresenter.this.view.uploadCompletyAll();
                }
            }
        });
    }

    @Override
    public void chooseMedia(List<LocalMedia> selectList) {
        if (null == selectList || selectList.isEmpty()) {
            return;
        }

        List<UploadFileAttr> uploadList = new ArrayList<>();

        String suffix;
        int type;
        // The whole batch takes its type and suffix from the first item alone. A mixed selection
        // whose first item is a video is therefore uploaded entirely as type 5 with .mp4 names.
        if (PictureMimeType.isVideo(selectList.get(0).getPictureType())) {
            type = 5;
            suffix = ".mp4";
        } else {
            type = 4;
            suffix = ".jpg";
        }

        int length = selectList.size();

        for (int i = 0; i < length; i++) {
            LocalMedia media = selectList.get(i);

            UploadFileAttr attr = new UploadFileAttr();

            // The compressed path is preferred when the picker compressed the item, which
            // openGallery's compress(true) setting asks for. Otherwise the original path is used.
            if (media.isCompressed()) {
                attr.filePath = media.getCompressPath();
            } else {
                attr.filePath = media.getPath();
            }
            attr.fileType = type;
            // Each temp name is the current millisecond value, then four random digits each from 0
            // to 8, then the suffix. For a time value of 1234567890 and digits 3, 0, 7, 1, an
            // image becomes 12345678903071.jpg.
            attr.fileTmpName = String.format("%s%s%s%s%s%s", TimeUtils.currentTimeMillis(), new Random().nextInt(9),
                    new Random().nextInt(9), new Random().nextInt(9), new Random().nextInt(9), suffix);

            uploadList.add(attr);
        }
        // All items go to the model in one call with the shared type. Nothing is uploaded when the
        // selection was null or empty, because of the early return.
        model.uploadBatch(uploadList, type);
    }

    @Override
    public void requestOrderDetail(OrderDetailRequest request) {
        ApiClient.execute(view, ApiClient.create(OrderApi.class).getOrderDetail(request), new NetResponseObserver<OrderDetailBean>(view) {
            @Override
            public void onSuccess(OrderDetailBean orderDetailBean) {
                super.onSuccess(orderDetailBean);

                // Each callback checks the view before using it, since it may have been detached
                // by the time the response is handled.
                if (null != OrderDetailPresenter.this.view) {
                    OrderDetailPresenter.this.view.showOrderDetail(orderDetailBean);
                }
            }
        });
    }

    /**
     * Both values are passed into the chain below unchanged. Nothing is returned and the builder
     * is not kept.
     */
    @Override
    public void openGallery(int maxSelect, int requestCode) {
        // 进入相册
        PictureSelector.create(view)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSelect)
                .minSelectNum(0)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .compressGrade(3)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath(AppConstants.AppSecrets.outputPath)
                .compress(true)
                .compressMode(1)
                .isGif(false)
                .openClickSound(false)
                .previewEggs(true)
                .compressMaxKB(2 * 1024)
                .videoQuality(0)
                .videoSecond(0)
                .recordVideoSecond(0)
                .forResult(requestCode);

    }

    /**
     * 完成订单
     */
    @Override
    public void completeOrder(OrderCompleteRequest completeOrderRequest, List<UploadFileBean> uploadFileBeanList) {

        // Only entries whose uploadBean is set are sent. For three files where one has no
        // uploadBean, two PicFilesBean items are built. The list passed in must not be null.
        List<PicFilesBean> picFilesList = new ArrayList<>();
        for (int i = 0; i < uploadFileBeanList.size(); i++) {

            UploadBean uploadBean = uploadFileBeanList.get(i).uploadBean;
            if (uploadBean != null) {
                PicFilesBean picFilesBean = new PicFilesBean();
                // The name comes from suffixName and the path from addr of the upload result, not
                // from the local file attributes.
                picFilesBean.fileName = uploadBean.suffixName;
                picFilesBean.filePath = uploadBean.addr;
                picFilesList.add(picFilesBean);
            }
        }
        // Any picFiles already on the request are replaced by this list. The list is empty when no
        // entry had an upload result.
        completeOrderRequest.picFiles = picFilesList;

        ApiClient.execute(view, ApiClient.create(OrderApi.class).completeOrder(completeOrderRequest), new NetResponseObserver<String>(view) {

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (null != OrderDetailPresenter.this.view) {
                    OrderDetailPresenter.this.view.onOrderCompleted();
                }
            }
        });
    }

    @Override
    public void transferOrder(OrderDisposeRequest disposeRequest) {
        // Transfer and allocate follow the same pattern: the request goes to its own OrderApi
        // call, and success is reported through a separate view callback.
        ApiClient.execute(view, ApiClient.create(OrderApi.class).transferOrder(disposeRequest), new NetResponseObserver<String>(view) {

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (null != OrderDetailPresenter.this.view) {
                    OrderDetailPresenter.this.view.onOrderTransferred();
                }
            }
        });
    }

    @Override
    public void allocateOrder(OrderDisposeRequest disposeRequest) {
        ApiClient.execute(view, ApiClient.create(OrderApi.class).allocateOrder(disposeRequest), new NetResponseObserver<String>(view) {

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (null != OrderDetailPresenter.this.view) {
                    OrderDetailPresenter.this.view.onOrderAllocated();
                }
            }
        });
    }
}
