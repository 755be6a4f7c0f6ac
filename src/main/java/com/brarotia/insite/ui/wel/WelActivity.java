/*
 * Runs the startup screen: it asks for runtime permissions, then, whatever the answer, has the
 * presenter load the environment. Presenter callbacks drive the rest. setBaseUrl applies the
 * server address and checks the version, showVersion shows an update dialog or moves on,
 * showDownloadProgress and onGetMessage follow the download, and showUser and onUpdateDone open
 * the next screen after 1500 ms. SpUtils keys hold the shared state: brarotia_update_must marks a
 * mandatory update, brarotia_version a skipped version, and brarotia_is_first picks the next
 * screen.
 */
package com.brarotia.insite.ui.wel;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.base.log.Logger;
import com.brarotia.insite.MyApplication;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.update.VersionInfoBean;
import com.brarotia.insite.domain.user.UserInfoBean;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.login.LoginActivity;
import com.brarotia.insite.ui.main.MainActivity;
import com.brarotia.insite.ui.splash.SplashActivity;
import com.brarotia.insite.ui.update.UpdateDialog;

import app.analytics.Analytics;
import app.click.MultiClickListener;
import app.data.TypedData;
import app.permission.PermissionRequest;
import app.permission.callback.PermissionCallback;
import app.permission.model.Permission;
import app.core.util.SizeUtils;
import app.util.SpUtils;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.TimeUtils;
import app.net.service.DefaultServiceCreator;
import app.config2.AppConstants;
import app.ui.dialog.ConfirmDialog;
import app.download.FileDownloader;
import app.ui.update.UpdateContract;
import app.ui.wel.presenter.WelPresenter;
import app.update.ui.UpdateProgressDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelActivity extends BrarotiaActivity<WelPresenter> implements UpdateContract.UpdateView {

    /**
     * StoragePermissionCallback.onAccepted sets these; onActivityResult and the redownload action
     * read them back.
     */
    public String downloadUrl, versionName, remarks;
    /**
     * Built on demand by showDownloadProgress or onGetMessage. showErrorDialog and the
     * permission-denied path drop it, so the next use builds a new one.
     */
    public UpdateProgressDialog progressDialog;
    /**
     * Created in navigateAfterLaunch; showUser and onUpdateDone post through it, so that call must
     * have run first.
     */
    public Handler handler;
    public boolean initialized = false;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_wel;
    }

    /**
     * No weak-network frame is used and the network hooks below stay empty, so this screen shows
     * no network state.
     */
    @Override
    public boolean needWeakNetFrame() {
        return false;
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void showNetNormal() {
    }

    @Override
    public void initData() {
        initialized = false;
        //检查权限
        requestPermissions();
    }

    private void requestPermissions() {
        PermissionRequest.getInstance()
                .with(this)
                .request(new String[]{
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                }, new PermissionCallback() {
                    @Override
                    public void onAccepted(List<Permission> accepted) {
                        mPresenter.loadEnvironment();
                    }

                    // Startup goes on after a denial too; the denial is only tracked as an
                    // analytics event.
                    @Override
                    public void onDenied(List<Permission> denied) {
                        Analytics.track(AppConstants.AppSecrets.PERMISSION_EVENT);
                        mPresenter.loadEnvironment();
                    }
                });
    }

    @Override
    public void initPresent() {
        mPresenter = new WelPresenter();
    }

    @Override
    public void initView() {
        hideTitle();
        setStatusBar();
        // The presenter gets a downloader built on the application context, not on this activity.
        mPresenter.attachView(this, new FileDownloader(MyApplication.getAppContext()));
    }

    public void setStatusBar() {
        StatusBarUtils.setStatusBarColor(this, getResources()
                .getColor(R.color.white));
        StatusBarUtils.setLightMode(this);
    }

    public void navigateAfterLaunch() {
        handler = new Handler();
        // Without a stored token and expiry, with an empty token, or once the expiry has passed,
        // the next screen opens after 1500 ms; otherwise the presenter's downloadUpdate runs.
        // Example: expiry 1000 and now 2000 give 2000 >= 1000, so the session counts as expired.
        if (!SpUtils.getInstance(this)
                    .contains("brarotia_valid_time") ||
            !SpUtils.getInstance(this)
                    .contains("brarotia_token") ||
            TimeUtils.currentTimeMillis() >= SpUtils.getInstance(this)
                           .getLong("brarotia_valid_time") ||
            StringUtils.isEmpty(SpUtils.getInstance(this)
                                 .getString("brarotia_token"))) {
            handler.postDelayed(() -> openNextPage(), 1500);
        } else {
            mPresenter.downloadUpdate();
        }
    }

    /**
     * 打开下一页
     */
    private void openNextPage() {
        // The flag is set to true right after, so a launch that reads it false goes to the splash
        // screen and later launches go to login.
        if (SpUtils.getInstance(this)
                   .getBoolean("brarotia_is_first")) {
            startActivity(new Intent(WelActivity.this, LoginActivity.class));
        } else {
            startActivity(new Intent(WelActivity.this, SplashActivity.class));
        }
        SpUtils.getInstance(this)
               .putBoolean("brarotia_is_first", true);
        finish();
    }


    @Override
    public void showUser(UserInfoBean user) {
        // Same 1500 ms delay as openNextPage, but a true flag leads to the main screen here, and
        // the activity is not finished.
        if (SpUtils.getInstance(this)
                   .getBoolean("brarotia_is_first")) {
            handler.postDelayed(() -> startActivity(new Intent(WelActivity.this, MainActivity.class)), 1500);
        } else {
            handler.postDelayed(() -> startActivity(new Intent(WelActivity.this, SplashActivity.class)), 1500);
        }
    }

    @Override
    public void showVersion(VersionInfoBean version) {
        // A response clears the mandatory mark first; a null response keeps the mark from an
        // earlier run so the check below can block on it.
        if (version != null)
            SpUtils.getInstance(WelActivity.this)
                   .remove("brarotia_update_must");
        if (version != null && version.upgradeList != null && !version.upgradeList.isEmpty() && version.needUpgrade) {
            // Only the first upgrade entry is used.
            VersionInfoBean.UpgradeListBean upgrade = version.upgradeList.get(0);
            // upgradeType 1 is mandatory: the mark is stored and the dialog gets forceUpdate
            // false, which hides its close button.
            if (version.upgradeType == 1) {
                SpUtils.getInstance(WelActivity.this)
                       .putBoolean("brarotia_update_must", true);
                showUpdateDialog(upgrade.appVersion, upgrade.appUpgradeRemarks, upgrade.appAddress, false);
            } else if (StringUtils.isEqual(upgrade.appVersion, SpUtils.getInstance(WelActivity.this)
                                                                .getString("brarotia_version"))) {
                // A version equal to brarotia_version was skipped before, so startup goes on
                // without a dialog; skipped A with A offered moves on, while B offered prompts
                // again.
                SpUtils.getInstance(WelActivity.this)
                       .remove("brarotia_update_must");
                navigateAfterLaunch();
            } else
                showUpdateDialog(upgrade.appVersion, upgrade.appUpgradeRemarks, upgrade.appAddress, true);
        } else {
            // A null response while the mandatory mark is stored blocks on a retry dialog; every
            // other case clears the skipped version and moves on.
            if (version == null && SpUtils.getInstance(WelActivity.this)
                                          .getBoolean("brarotia_update_must")) {
                showErrorDialog(getString(R.string.retry_for_error_intnet_for_update_fail));
            } else {
                SpUtils.getInstance(WelActivity.this)
                       .remove("brarotia_version");
                navigateAfterLaunch();
            }
        }
    }

    @Override
    public void setBaseUrl(String url) {
        // Applies the address before checkVersion runs.
        DefaultServiceCreator.getInstance()
                             .apply(url);
        mPresenter.checkVersion();
    }

    @Override
    public synchronized void showDownloadProgress(long curr, long total, long speed, boolean done) {
        if (progressDialog == null) {
            progressDialog = new UpdateProgressDialog(this);
            Logger.d("new updateProgressDialog downAppBack");
        }
        if (!done)
            progressDialog.updateProgress(String.format("%s/%s", SizeUtils.formatSize(curr), SizeUtils.formatSize(total)), String.format("%s/s", SizeUtils.formatSize(speed)), curr, total);
        else
            progressDialog.dismiss();
    }

    @Override
    public void onUpdateDone() {
        // Picks login or splash as openNextPage does, after 1500 ms, but does not finish or change
        // brarotia_is_first.
        if (SpUtils.getInstance(this)
                   .getBoolean("brarotia_is_first"))
            handler.postDelayed(() -> startActivity(new Intent(WelActivity.this, LoginActivity.class)), 1500);
        else
            handler.postDelayed(() -> startActivity(new Intent(WelActivity.this, SplashActivity.class)), 1500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only non-OK results for 3001 or 3002 go on.
        if (resultCode == RESULT_OK) return;

        // 3001 resumes startup. 3002 reopens the mandatory update dialog from the saved fields, or
        // resumes startup when the update is optional.
        switch (requestCode) {
            case 3001:
                navigateAfterLaunch();
                break;
            case 3002:
                if (SpUtils.getInstance(WelActivity.this)
                           .getBoolean("brarotia_update_must"))
                    showUpdateDialog(versionName, remarks, downloadUrl, false);
                else {
                    navigateAfterLaunch();
                }
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(TypedData event) {
        if (event.type == 10002) {//更新下载失败
            // A mandatory update blocks behind a retry dialog. An optional one offers a
            // redownload, in the progress dialog built here if no progress came first.
            if (SpUtils.getInstance(WelActivity.this)
                       .getBoolean("brarotia_update_must"))
                showErrorDialog(getString(R.string.retry_for_error_intnet_for_update_fail));
            else {
                if (progressDialog == null) progressDialog = new UpdateProgressDialog(this);
                // Redownload reruns checkUpdate with the address and version saved when the
                // permission was granted.
                progressDialog.showRedownload(() -> mPresenter.checkUpdate(downloadUrl, versionName));
            }
        } else {
            super.onGetMessage(event);
        }
    }

    /**
     * Drops the progress dialog and shows a single-button prompt that cannot be cancelled; its OK
     * restarts the whole chain from loadEnvironment.
     */
    private void showErrorDialog(String message) {
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = null;
        Dialog cDialog = new ConfirmDialog(WelActivity.this).setOkListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //重新请求
                mPresenter.loadEnvironment();
            }
        })
                                                            .setTitle(getString(R.string.hint))
                                                            .setMessage(message)
                                                            .hideCancelButton()
                                                            .setCancelable2(false);
        cDialog.show();
        VdsAgent.showDialog(cDialog);
    }

    /**
     * Static entry that lets RetryClick reach the private showUpdateDialog; its argument order
     * differs from DownloadClick's constructor.
     */
    public static void forwardUpdateDialog(WelActivity activity, String versionName, String remarks, String downloadUrl, boolean forceUpdate) {
        activity.showUpdateDialog(versionName, remarks, downloadUrl, forceUpdate);
    }

    private void showUpdateDialog(String versionName, String remarks, String downloadUrl, boolean forceUpdate) {
        // Update starts the permission request through DownloadClick. Close is shown only when
        // forceUpdate is true; it records this version as skipped and resumes startup.
        Dialog uDialog = new UpdateDialog(WelActivity.this, R.style.UpdateDialog).setVersion(versionName, remarks, forceUpdate)
                                                                                 .setUpdateListener(new DownloadClick(this, downloadUrl, versionName, remarks, forceUpdate))
                                                                                 .setCloseListener(new MultiClickListener() {
                                                                                     @Override
                                                                                     public void onMultiClick(View v) {
                                                                                         SpUtils.getInstance(WelActivity.this)
                                                                                                .putString("brarotia_version", versionName);
                                                                                         navigateAfterLaunch();

                                                                                     }
                                                                                 });
        uDialog.show();
        VdsAgent.showDialog(uDialog);
    }

    @Override
    public void onDestroy() {
        // Cancels pending delayed screen starts so that none fire after the activity is gone.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }

}
