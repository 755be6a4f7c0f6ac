/*
 * Continues the update after DownloadClick's storage permission request. A grant copies the
 * download details onto WelActivity and starts the download through its presenter. A denial loops
 * through a retry dialog for a mandatory update; otherwise it skips this version and goes on with
 * startup.
 */
package com.brarotia.insite.ui.wel;

import android.app.Dialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;

import app.analytics.Analytics;
import app.permission.callback.PermissionCallback;
import app.permission.model.Permission;
import app.util.SpUtils;
import app.config2.AppConstants;
import app.ui.dialog.ConfirmDialog;

import java.util.List;

public class StoragePermissionCallback implements PermissionCallback {
    public final DownloadClick downloadClick;

    public StoragePermissionCallback(DownloadClick downloadClick) {this.downloadClick = downloadClick;}

    @Override
    public void onAccepted(List<Permission> accepted) {
        Analytics.track(AppConstants.AppSecrets.PERMISSION_EVENT);
        // Kept on the activity because onActivityResult and the redownload action in onGetMessage
        // read them later.
        downloadClick.activity.downloadUrl = downloadClick.downloadUrl;
        downloadClick.activity.versionName = downloadClick.versionName;
        downloadClick.activity.remarks = downloadClick.remarks;
        downloadClick.activity.mPresenter.checkUpdate(downloadClick.activity.downloadUrl, downloadClick.activity.versionName);
    }

    @Override
    public void onDenied(List<Permission> denied) {
        // WelActivity.showVersion sets brarotia_update_must for mandatory updates.
        if (SpUtils.getInstance(downloadClick.activity)
                   .getBoolean("brarotia_update_must")) {
            if (downloadClick.activity.progressDialog != null) downloadClick.activity.progressDialog.dismiss();
            downloadClick.activity.progressDialog = null;
            // Offers only an OK button and cannot be cancelled; OK reopens the update dialog,
            // whose update button asks for the permission again.
            Dialog cDialog = new ConfirmDialog(downloadClick.activity).setOkListener(new RetryClick(this))
                                                                      .setTitle(downloadClick.activity.getString(R.string.hint))
                                                                      .setMessage(downloadClick.activity.getString(R.string.retry_for_error_permission_for_update_fail))
                                                                      .hideCancelButton()
                                                                      .setCancelable2(false);
            cDialog.show();
            VdsAgent.showDialog(cDialog);
        } else {
            // Recording the version as skipped lets showVersion pass over this same version on
            // later launches.
            SpUtils.getInstance(downloadClick.activity)
                   .putString("brarotia_version", downloadClick.versionName);
            downloadClick.activity.navigateAfterLaunch();
        }
    }
}
