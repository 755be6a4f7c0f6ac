/*
 * Saves remote media to the device gallery for the picture-viewing activity. saveImage downloads
 * bytes, decodes them into a bitmap and stores it as a JPEG named by the current time string.
 * saveVideo streams a response body into the gallery under a name the caller gives. Each call
 * shows its own loading dialog. Failure dismisses the dialog inside the callback, while success
 * posts the dismissal and a confirmation toast to the activity's UI thread.
 */
package app.ui.picscan.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brarotia.base.log.Logger;
import com.brarotia.insite.R;
import com.brarotia.insite.ui.pic.PicScanActivity;

import app.ui.share.poster.ShareMoreContract;
import app.util.BitmapUtils;
import app.util.ImageFileUtils;
import app.util.TimeUtils;
import app.toast.CustomerToast;

import base.dialog.LoadingDialog;
import base.http.HttpUtils;
import base.http.ImageApi;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import app.net.callback.ResponseCallback;
import base.net.progress.ProgressCallback;

import okhttp3.Response;

public class PicScanPresenter extends BasePresenter<PicScanActivity, BaseModel> implements ShareMoreContract.ShareMorePresenter {
    @Override
    public void saveImage(String url) {

        //下载图片并保存到相册
        final LoadingDialog dialog = new LoadingDialog(view);
        dialog.showLoading();
        ImageApi.download(url, new ResponseCallback<byte[]>() {
            @Override
            public void onResponse(final byte[] model) {
                final Bitmap bmp = BitmapFactory.decodeByteArray(model, 0, model.length);
                String fileName = TimeUtils.getCurrentTimeString();
                BitmapUtils.saveImageToGallery(view, fileName + ".jpg", bmp);
                // Dismissal and the toast go through runOnUiThread so they run on the activity's
                // main thread, whatever thread delivered onResponse.
                view.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        CustomerToast.showLongToast(view, view.getString(R.string.save_image_to_photo_album));
                    }
                });
            }

            @Override
            public void onFailure() {
                dialog.dismiss();
                super.onFailure();
            }
        });
    }

    @Override
    public void saveVideo(String url, final String fileName) {
        final LoadingDialog dialog = new LoadingDialog(view);
        dialog.showLoading();
        HttpUtils.download(url, new ResponseCallback<Response>() {
            @Override
            public void onResponse(Response model) {
                // The body is handed over as a stream rather than as a byte array, unlike
                // saveImage, and fileName is used as given with no extension added.
                ImageFileUtils.saveVideoToGallery(view, fileName, model.body().byteStream());
                view.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        CustomerToast.showLongToast(view, view.getString(R.string.save_video_to_photo_album));
                    }
                });
            }

            @Override
            public void onFailure() {
                dialog.dismiss();
                super.onFailure();
            }
        }, new ProgressCallback() {
            @Override
            public void onProgress(String target, long bytes, long contentLength, boolean isLast) {
                // Progress is only logged and does not drive the dialog: target "video" at 512 of
                // 2048 bytes prints "video: 512 / 2048".
                Logger.d(String.format("%s: %s / %s", target, bytes, contentLength));
            }
        });
    }
}
