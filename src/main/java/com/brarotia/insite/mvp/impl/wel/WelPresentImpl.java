/*
 * Drives the startup work of the welcome screen: a one-time app version check, loading the current
 * user into shared preferences, and downloading and installing an update APK. Network calls go
 * through ApiUtils with BrarotiaCallBack, and every outcome is reported back to WelActivity, with
 * null standing for a failure. The update path runs downApp, which shows a progress notification
 * and downloads into filePath through UpdateModel. On success it hides the notification and calls
 * installApp, which either opens the unknown-sources settings page or launches the installer on
 * that same file.
 */
package com.brarotia.insite.mvp.impl.wel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.common.utils.NotificationUtils;
import com.common.utils.SharedPreferencesUtil;
import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.io.download.ProgressListener;
import com.brarotia.base.log.Logger;
import com.brarotia.base.mvp.BasePresenter;
import com.brarotia.insite.R;
import com.brarotia.insite.api.login.LoginService;
import com.brarotia.insite.api.wel.WelService;
import com.brarotia.insite.common.Constants;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.CurrentUserBean;
import com.brarotia.insite.domain.update.VersionInfoBean;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.brarotia.insite.mvp.control.wel.WelControl;
import com.brarotia.insite.mvp.model.update.UpdateModel;
import com.brarotia.insite.ui.wel.WelActivity;

import java.io.File;

public class WelPresentImpl extends BasePresenter<WelActivity, UpdateModel> implements WelControl.MyPresent {


    @Override
    public void checkVerision() {
        // Within this class ischeck is only ever set to true, so every call after the first
        // returns at once, even if the first check failed.
        if (ischeck) {
            return;
        }
        ischeck = true;
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(WelService.class).appVersionCheck(new EmptyRequest()), new BrarotiaCallBack<VersionInfoBean>(mView) {
            @Override
            public void callBackResult(VersionInfoBean bean) {
                super.callBackResult(bean);
                Logger.d("checkVersionBack");
                if (mView != null) {
                    mView.checkVersionBack(bean);
                }
            }

            // Each failure path, including errors and no network, reports null so the view can
            // continue its startup without version data.
            @Override
            public void callBackErrorMsg(int code, String tip) {
                super.callBackErrorMsg(code, tip);
                mView.checkVersionBack(null);
            }

            @Override
            public void callBackError(String error) {
                super.callBackError(error);
                mView.checkVersionBack(null);
            }

            @Override
            public void noInterNet() {
                super.noInterNet();
                mView.checkVersionBack(null);
            }
        });
    }


    @Override
    public void getCurrentUser() {
        ApiUtils.doApi(mView, ApiUtils.initRetrofit(LoginService.class).getCurrentUser(new EmptyRequest()), new BrarotiaCallBack<CurrentUserBean>(mView,mView) {
            @Override
            public void callBackResult(CurrentUserBean bean) {
                super.callBackResult(bean);
                // The user is cached under brarotia_current_user as bean.toString(), together with
                // the isExperience flag, before the view is notified.
                SharedPreferencesUtil.getInstance((Context) mView).putSP("brarotia_current_user", bean.toString());
                SharedPreferencesUtil.getInstance((Context) mView).putSP("isExperience", bean.isExperience);

                if (mView != null) {
                    mView.getCurrentUserBack(bean);
                }
            }

            // These two failure overrides skip the base-class handling and only report null,
            // whereas noInterNet below still calls super first.
            @Override
            public void callBackErrorMsg(int code, String tip) {
                if (mView != null) {
                    mView.getCurrentUserBack(null);
                }
            }

            @Override
            public void callBackError(String error) {
                if (mView != null) {
                    mView.getCurrentUserBack(null);
                }
            }

            @Override
            public void noInterNet() {
                super.noInterNet();
                mView.getCurrentUserBack(null);
            }
        }, null,false);
    }


    final String channelId = "update";
    /**
     * A fixed download target shared by downApp and installApp, so installApp always installs
     * whatever was last written to this path.
     */
    final String filePath = Constants.Config.ROOT_PATH + "brarotia/tmp/brarotia.apk";

    @Override
    public void downApp(final String url, final String versionName) {

        // Shows the notification at 0 of 100 before the download starts. The progress updates and
        // hideNotify reuse channelId and the trailing id 1, so they update and then remove this
        // same notification.
        NotificationUtils.showProgerssNotification(mView, channelId, mView.getString(R.string.app_name), versionName, 100, 0, R.mipmap.about_logo, R.mipmap.about_logo, 1);
        mModel.downLoadApp(url, filePath, new ProgressListener() {
                    @Override
                    public void update(String id, long bytesRead, long contentLength, boolean done) {
                        Logger.d(bytesRead + "/" + contentLength + done);
                        // The percentage is bytesRead*100/contentLength in long arithmetic; for
                        // example, 512 of 2048 bytes gives 25. An unknown or zero length shows 0
                        // instead of dividing by zero.
                        NotificationUtils.showProgerssNotification(
                                (Context) mView,
                                channelId,
                                mView.getString(R.string.app_name),
                                versionName,
                                100,
                                contentLength > 0 ? (int) (bytesRead * 100L / contentLength) : 0,
                                R.mipmap.about_logo,
                                R.mipmap.about_logo,
                                1);
                    }
                },
                new UpdateModel.DownloadAppCompleteListener() {
                    @Override
                    public void downloadComplete(String path) {
                        // The notification is removed first, and installation then starts from
                        // filePath rather than from the returned path.
                        hideNotify();
                        installApp();
                    }

                    @Override
                    public void downloadError(String error) {
                        Logger.d(error);
                        hideNotify();
                    }
                });
    }

    @Override
    public void hideNotify() {
        NotificationUtils.hideNotification(mView, 1, channelId);
    }

    @Override
    public void installApp() {
        // From Android 8.0 the app needs the user's permission to install packages. Without it,
        // the settings page is opened and this call returns without installing, and nothing here
        // retries the install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean installAllowed = mView.getPackageManager().canRequestPackageInstalls();
            if (!installAllowed) {
                //访问安装未知来源应用页面
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startInstallPermissionSettingActivity();
                }
                return;
            }
        }
        installApk(new File(filePath));
    }


    boolean ischeck = false;

    private void isEnd() {

    }

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        } else { //7.0以上
            Uri apkUri = FileProvider.getUriForFile(mView, "com.brarotia.insite.provider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mView.startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        //注意这个是8.0新API
        Uri packageURI = Uri.parse("package:" + mView.getPackageName());
        // Opens the unknown-sources settings page for this package. The result returns to the
        // activity under request code 1001.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        mView.startActivityForResult(intent, 1001);
    }
}
