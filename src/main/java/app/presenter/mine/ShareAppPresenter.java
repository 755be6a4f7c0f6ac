/*
 * Backs the share-app screen: it fetches the list of share targets, shares the app as a web link
 * or with an image slot, saves a QR code image to the gallery, and copies a share link. Every
 * method uses the attached activity as its context, so calls need the view attached.
 */
package app.presenter.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.util.BitmapUtils;
import app.util.DeviceUtils;
import app.util.TimeUtils;
import base.http.ImageApi;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import app.net.callback.ResponseCallback;
import app.api.mine.MineApi;
import app.net.error.NetResponseObserver;
import app.toast.CustomerToast;
import contract.mine.ShareAppContract;

import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.mine.ShareAppBean;
import com.brarotia.insite.domain.main.mine.ShareAppRequest;
import com.brarotia.insite.ui.main.standard.mine.ShareAppActivity;
import com.umeng.UmShareUtils;
import com.umeng.UmType;

import java.util.List;

/**
 * @Description: 分享APP给朋友
 */
public class ShareAppPresenter extends BasePresenter<ShareAppActivity, BaseModel> implements ShareAppContract.Presenter {


    @Override
    public void requestShareApps(ShareAppRequest request) {

        ApiClient.request(view, ApiClient.create(MineApi.class).listShareApps(request),
                new NetResponseObserver<List<ShareAppBean>>(view) {
                    @Override
                    public void onSuccess(List<ShareAppBean> mData) {
                        super.onSuccess(mData);
                        view.showShareApps(mData);
                    }

                });

    }

    @Override
    public void shareImage(String url, String text, String appUrl, UmType umType) {
        // Compared with shareApp, null takes the first content slot and url, text and appUrl each
        // shift one position right.
        UmShareUtils.shareWeb(view, null, url, text, appUrl, R.mipmap.share_icon, umType);
    }

    @Override
    public void shareApp(String url, String text, String appUrl, UmType umType) {
        UmShareUtils.shareWeb(view, url, text, appUrl, null, R.mipmap.share_icon, umType);
    }

    /**
     * 保存二维码
     */
    @Override
    public void saveQrCode(String qrCode) {

        // The qrCode string is used as the address of the image to download.
        ImageApi.downloadImage(qrCode, new ResponseCallback<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                // view is copied to a local once, so the null check and every later use see the
                // same activity even if the presenter detaches meanwhile.
                final ShareAppActivity activity = view;
                if (activity == null) {
                    return;
                }
                // The bytes are decoded and saved under a name made from TimeUtils.now() plus
                // ".jpg".
                Bitmap imageBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                BitmapUtils.saveImageToGallery(activity, TimeUtils.now() + ".jpg", imageBitmap);

                // Only the toast is posted with runOnUiThread; decoding and saving run on
                // whichever thread delivers onSuccess.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        CustomerToast.showLongToast(activity, activity.getString(R.string.save_image_to_photo_album));
                    }
                });


            }
        });
    }

    /**
     * 复制APP分享链接
     */
    @Override
    public void copyShareLink(String qrCode) {
        // The passed string is copied as it is.
        DeviceUtils.copyToClipboard(view, qrCode);
        CustomerToast.showShortToast(view, view.getString(R.string.copy_link_to_clipboard));
    }
}
