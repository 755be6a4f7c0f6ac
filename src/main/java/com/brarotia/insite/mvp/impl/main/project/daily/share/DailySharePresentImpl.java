/*
 * Handles the actions on the daily-report share screen: saving a remote image to the device,
 * copying a link to the clipboard, and sending a web share through UmShareUtils. Each method acts
 * on the attached DailyShareActivity, which serves as the Context for saving, clipboard access,
 * toasts and sharing, so a view must be attached before any method is called.
 */
package com.brarotia.insite.mvp.impl.main.project.daily.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.common.utils.BitmapUtil;
import com.common.utils.CommonUtils;
import com.common.utils.TimeUtil;
import com.brarotia.base.download.DownloadImg;
import com.brarotia.base.io.callback.HttpCallBack;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.R;
import com.brarotia.insite.mvp.control.main.project.daily.share.DailyShareControl;
import com.brarotia.insite.toast.MyToast;
import com.brarotia.insite.ui.main.project.daily.share.DailyShareActivity;
import com.umeng.UmShareUtils;
import com.umeng.UmType;

public class DailySharePresentImpl extends BasePresenter<DailyShareActivity, BaseModel>
        implements DailyShareControl.MyPresent {

    @Override
    public void savePic(String url) {
        // Fetches the image bytes asynchronously. Decoding, saving and the toast all happen only
        // inside the success callback.
        DownloadImg.asyncGetImg(url, new HttpCallBack<byte[]>() {
            @Override
            public void callBackResult(byte[] entity) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(entity, 0, entity.length);
                BitmapUtil.saveSignImage((Context) mView, TimeUtil.getCurrent() + ".jpg", bitmap);
                // The toast is posted through runOnUiThread so that it runs on the main thread,
                // whichever thread delivers the download callback.
                mView.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyToast.showCustomerToastLong((Context) mView, mView.getString(R.string.save_image_to_photo_album));
                    }
                });
            }
        });
    }

    @Override
    public void copyLine(String url) {
        CommonUtils.copyContentToClipboard(mView, url);
        MyToast.showCustomerToastShot(mView, mView.getString(R.string.copy_link_to_clipboard));
    }

    @Override
    public void sharePicToUmeng(String title, String content, String imageUrl, UmType umType) {
        UmShareUtils.shareWeb(mView, imageUrl, title, content, null, umType);
    }

    @Override
    public void shareLinkToUmeng(String url, String msg, String title, UmType umType) {
        // Makes the same share call as sharePicToUmeng, with the page url in the link slot and msg
        // placed ahead of title.
        UmShareUtils.shareWeb(mView, url, msg, title, null, umType);
    }
}
