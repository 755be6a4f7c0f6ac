/*
 * Presenter for the about screen: it loads about-us data and drives an app self-update. downApp
 * asks the UpdateModel to download the APK to a fixed path and mirrors progress in a notification.
 * On completion it removes that notification and calls installApp. On Android 8.0 and later,
 * installApp checks whether this app may install packages, and either opens the system setting for
 * that or launches the installer on the downloaded file. The filePath and channelId fields tie
 * these steps together, because the download, install and notification code all read the same
 * values.
 */
package com.brarotia.insite.mvp.impl.main.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.common.utils.NotificationUtils;
import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.io.download.ProgressListener;
import com.brarotia.base.log.Logger;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.R;
import com.brarotia.insite.api.main.mine.UserCenterService;
import com.brarotia.insite.common.Constants;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.mine.AboutUsBean;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.main.mine.AboutAppControl;
import com.brarotia.insite.mvp.model.update.UpdateModel;
import com.brarotia.insite.ui.main.mine.AboutAppActivity;

import java.io.File;

public class AboutAppPresentImpl extends BasePresenter<AboutAppActivity, UpdateModel> implements AboutAppControl.MyPresent {

    /**
     * Notification channel shared by the progress notification in downApp and by hideNotify; both
     * also use notification id 1, so hideNotify removes exactly the progress notification.
     */
    final String channelId = "update";
    /**
     * Single fixed download target; downApp writes here and installApp later reads the same path.
     */
    final String filePath = Constants.Config.ROOT_PATH + "brarotia/tmp/brarotia.apk";

    @Override
    public void aboutUs() {
        // Fetches the about-us content and hands it to aboutUsBack when the view is still
        // attached.
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(UserCenterService.class).aboutus(new EmptyRequest()), new BrarotiaCallBack<AboutUsBean>(mView) {
            @Override
            public void callBackResult(AboutUsBean aboutUsBean) {
                super.callBackResult(aboutUsBean);
                if (mView != null)
                    mView.aboutUsBack(aboutUsBean);
            }
        });
    }

    /**
     * 下载Apk
     */
    @Override
    public void downApp(String apkUrl, final String versionName) {
        mModel.downLoadApp(apkUrl, filePath, new ProgressListener() {

            @Override
            public void update(String filePath, long bytesRead, long contentLength, boolean done) {
                Logger.d(bytesRead + "/" + contentLength +done);
                // Progress is scaled to 0-100 before the int cast. For example, 512000 of 2048000
                // bytes gives 51200000 / 2048000 = 25. Multiplying before dividing keeps the long
                // arithmetic from truncating to 0.
                NotificationUtils.showProgerssNotification((Context) mView,channelId, mView.getString(R.string.app_name), versionName, 100, (int) (bytesRead * 100 / contentLength), R.mipmap.about_logo, R.mipmap.about_logo, 1);
            }
        }, new UpdateModel.DownloadAppCompleteListener() {

            @Override
            public void downloadComplete(String apkFile) {
                // The apkFile argument is not read; installApp installs from the fixed filePath
                // field.
                hideNotify();
                installApp();
            }

            @Override
            public void downloadError(String error) {
            }
        });
    }

    /**
     * 隐藏通知提示
     */
    @Override
    public void hideNotify() {
        NotificationUtils.hideNotification(mView, 1,channelId);
    }


    @Override
    public void installApp() {
        // From Android 8.0 (API 26), installing APKs needs the user's per-app permission. Without
        // it the user is sent to the settings screen and installation is not attempted in this
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = mView.getPackageManager().canRequestPackageInstalls();
            if (!b) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//兼容android8.0
                    startInstallPermissionSettingActivity();
                }
                return;
            }
        }
        installApk(new File(filePath));
    }

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(mView, "com.brarotia.insite.provider", file);//在AndroidManifest中的android:authorities值
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mView.startActivity(intent);
    }

    /**
     * 安装应用的权限申请
     * 在android8.0以上通过第三方应用安装应用时，必须添加此权限，否则无法进行安装
     * 可进入设置-安全-应用来源，进行查看
     */
    private void startInstallPermissionSettingActivity() {
        // The package: URI limits the settings screen to this app's own entry.
        Uri packageURI = Uri.parse("package:" + mView.getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        mView.startActivityForResult(intent, 1001);  //此为设置完成后返回到获取界面
    }
}
