package com.brarotia.insite.ui.main;

import android.app.Dialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;

import com.brarotia.insite.common.Constants;
import lib.app.core.dialog.HintDialogBuilder;
import lib.app.core.widget.progress.DownloadProgressDialog;
import lib.base.file.FileUtils;
import app.permission.model.Permission;
import app.permission.callback.PermissionCallback;
import lib.common.permission.callback.PermissionCallbackDefaults;

import java.util.List;

/**
 * Handles the outcome of the storage permission request made by the update button.
 */
public class MainActivity$UpdateClick$PermissionResult implements PermissionCallback {
    public final MainActivity$UpdateClick clickListener;

    public MainActivity$UpdateClick$PermissionResult(MainActivity$UpdateClick clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAccepted(List<Permission> permissions) {
        // The update directory is prepared before downloading. Address and version are stored on
        // the activity so a later download-failure retry can reuse them.
        FileUtils.prepareDir(Constants.Path.UPDATE_DIR);
        MainActivity activity = clickListener.activity;
        activity.downloadApp(activity.appAddress = clickListener.appAddress, activity.appVersion = clickListener.version);
    }

    @Override
    public void onDenied(List<Permission> permissions) {
        // On denial, any open progress dialog is closed and a hint is shown whose confirm reopens
        // the update dialog.
        DownloadProgressDialog progressDialog = clickListener.activity.progressDialog;
        if (progressDialog != null)
            progressDialog.close();
        HintDialogBuilder builder = new HintDialogBuilder(clickListener.activity);
        Dialog alertDialog = builder.setOnConfirmListener(new MainActivity$UpdateClick$PermissionResult$Retry(this))
                .setTitle(clickListener.activity.getString(R.string.hint))
                .setMessage(clickListener.activity.getString(R.string.retry_for_error_permission_for_update_fail)).create();
        alertDialog.show();
        VdsAgent.showDialog(alertDialog);
    }

    @Override
    public void onResult(List<Permission> requestPermission, List<Permission> refusePermission) {
        PermissionCallbackDefaults.onResult(this, requestPermission, refusePermission);
    }
}
