/*
 * Presenter for the share app screen. It fetches a list of share entries, shares pictures or links
 * through UmShareUtils, saves an image from a URL to the device and copies text to the clipboard.
 * The activity itself serves as the context for every call. Saving an image decodes and stores it
 * inside the download callback, then switches to the UI thread only for the confirmation toast.
 */
package com.brarotia.insite.mvp.impl.main.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.common.utils.BitmapUtil;
import com.common.utils.CommonUtils;
import com.common.utils.TimeUtil;
import com.brarotia.base.download.DownloadImg;
import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.io.callback.HttpCallBack;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.R;
import com.brarotia.insite.api.main.mine.UserCenterService;
import com.brarotia.insite.domain.main.mine.ShareAppBean;
import com.brarotia.insite.domain.main.mine.ShareAppRequest;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.mine.ShareAppControl;
import com.brarotia.insite.toast.MyToast;
import com.brarotia.insite.ui.main.mine.ShareAppActivity;
import com.umeng.UmShareUtils;
import com.umeng.UmType;

import java.util.List;

public class ShareAppPresentImpl extends BasePresenter<ShareAppActivity, BaseModel> implements ShareAppControl.MyPresent {
    @Override
    public void shareList(ShareAppRequest request) {
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(UserCenterService.class).shareList(request), new BrarotiaCallBack<List<ShareAppBean>>(mView) {
            @Override
            public void callBackResult(List<ShareAppBean> shareAppBeen) {
                super.callBackResult(shareAppBeen);
                // The list is passed to shareListBack exactly as the server returned it.
                mView.shareListBack(shareAppBeen);
            }
        });
    }

    @Override
    public void sharePicToUmeng(String title, String desc, String webUrl, UmType type) {
        // Picture sharing puts webUrl in the fifth argument and leaves the link null;
        // shareLinkToUmeng does the reverse.
        UmShareUtils.shareWeb(mView, null, title, desc, webUrl, type);
    }

    @Override
    public void shareLinkToUmeng(String link, String title, String desc, UmType type) {
        UmShareUtils.shareWeb(mView, link, title, desc, null, type);
    }

    @Override
    public void savePic(String webUrl) {
        DownloadImg.asyncGetImg(webUrl, new HttpCallBack<byte[]>() {
            @Override
            public void callBackResult(byte[] t) {
                // The whole downloaded byte array is decoded into one Bitmap. It is saved under
                // the current time from TimeUtil plus .jpg, so saves at different times get
                // different names.
                Bitmap bmp = BitmapFactory.decodeByteArray(t, 0, t.length);
                BitmapUtil.saveSignImage(mView, TimeUtil.getCurrent() + ".jpg", bmp);
                // The toast is posted with runOnUiThread, so no UI work runs on whichever thread
                // delivers the download result.
                mView.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyToast.showCustomerToastLong(mView, mView.getString(R.string.save_image_to_photo_album));
                    }
                });
            }
        });
    }

    /**
     * 复制内容到系统粘贴板
     * @param content
     */
    @Override
    public void copyLine(String content) {
        CommonUtils.copyContentToClipboard(mView, content);
        MyToast.showCustomerToastShot(mView,mView.getString(R.string.copy_link_to_clipboard));
    }
}
