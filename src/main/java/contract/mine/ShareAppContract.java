/*
 * Declares a presenter for listing share apps, sharing an app or image, copying a link and saving
 * a QR code, and a view that shows the app list.
 */
package contract.mine;

import com.brarotia.insite.domain.main.mine.ShareAppBean;
import com.brarotia.insite.domain.main.mine.ShareAppRequest;
import com.umeng.UmType;

import java.util.List;

import com.brarotia.base.mvp.IPresent;
import com.brarotia.base.mvp.IView;

public interface ShareAppContract {
    interface Presenter extends IPresent {
        void requestShareApps(ShareAppRequest request);
        void shareApp(String title, String content, String url, UmType type);
        void shareImage(String title, String content, String url, UmType type);
        void copyShareLink(String url);
        /**
         * Takes the QR code as a String, unlike the share methods, which take a title, content,
         * URL and UmType.
         */
        void saveQrCode(String qrCode);
    }

    interface View2 extends IView {
        void showShareApps(List<ShareAppBean> list);
    }
}
