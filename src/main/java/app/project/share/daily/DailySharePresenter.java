/*
 * Handles the daily share screen's actions: copying a link, saving a remote image to the gallery,
 * and sharing through UmShareUtils. saveImage downloads the bytes with ImageApi, decodes and
 * stores them, then shows a toast on the UI thread. The two share methods report each outcome with
 * ShareToast, and their result callbacks check the view field before touching it.
 */
package app.project.share.daily;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brarotia.insite.R;
import com.brarotia.insite.ui.main.standard.project.daily.share.DailyShareActivity;
import com.umeng.UmShareResult;
import com.umeng.UmShareUtils;
import com.umeng.UmType;

import app.util.BitmapUtils;
import app.util.DeviceUtils;
import app.util.TimeUtils;
import app.toast.CustomerToast;
import app.toast.ShareToast;
import contract.project.daily.share.ShareContracts;
import base.http.ImageApi;
import app.net.callback.ResponseCallback;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;

public class DailySharePresenter extends BasePresenter<DailyShareActivity, BaseModel> implements ShareContracts.Presenter {

    @Override
    public void copyLink(String url) {
        // Copies the link and shows the confirmation right away on the calling thread, using view
        // both as the context and for the string lookup.
        DeviceUtils.copyToClipboard(view, url);
        CustomerToast.showShortToast(view, view.getString(R.string.copy_link_to_clipboard));
    }

    @Override
    public void saveImage(String imageUrl) {
        ImageApi.downloadImage(imageUrl, new ResponseCallback<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                // Captures view once so that the null check, the save and the later toast all use
                // the same activity instance.
                final DailyShareActivity activity = view;
                if (activity == null) {
                    return;
                }
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // The file name is the timestamp plus .jpg; for example, if timestamp() returned
                // 1700, the image would be saved as 1700.jpg.
                BitmapUtils.saveImageToGallery(activity, TimeUtils.timestamp() + ".jpg", bitmap);
                // runOnUiThread runs the toast on the activity's main thread, whatever thread
                // delivered the download.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomerToast.showLongToast(activity, activity.getString(R.string.save_image_to_photo_album));
                    }
                });
            }
        });
    }

    @Override
    public void shareImageToPlatform(String title, String content, String imageUrl, UmType type) {
        // The poster is shared as a link to its image, with the daily's title and content.
        UmShareUtils.shareWeb(view, imageUrl, title, content, null, R.mipmap.share_icon, type, new UmShareResult(view) {

            @Override
            public void shareFail(String message) {
                // Result callbacks read view when they fire, and a null view means no toast is
                // shown.
                if (view != null) {
                    ShareToast.showShareToast(view, R.mipmap.img_failed, view.getString(R.string.share_fail),
                            view.getString(R.string.share_fail_retry));
                }
            }

            @Override
            public void shareSuccess() {
                if (view != null) {
                    ShareToast.showShareToast(view, R.mipmap.img_succeed, view.getString(R.string.share_success),
                            view.getString(R.string.share_success_info));
                }
            }
        });
    }

    @Override
    public void shareToPlatform(String webUrl, String imageUrl, String title, UmType type) {
        // Shares webUrl as the web link with the share_icon resource for the chosen platform type.
        // Success or failure is reported through the same toasts as shareImageToPlatform.
        UmShareUtils.shareWeb(view, webUrl, imageUrl, title, null, R.mipmap.share_icon, type, new UmShareResult(view) {

            @Override
            public void shareFail(String message) {
                if (view != null) {
                    ShareToast.showShareToast(view, R.mipmap.img_failed, view.getString(R.string.share_fail),
                            view.getString(R.string.share_fail_retry));
                }
            }

            @Override
            public void shareSuccess() {
                if (view != null) {
                    ShareToast.showShareToast(view, R.mipmap.img_succeed, view.getString(R.string.share_success),
                            view.getString(R.string.share_success_info));
                }
            }
        });
    }
}
