/*
 * OK button of the permission-denied dialog; it reopens the update dialog with the values kept in
 * the DownloadClick behind the callback, so the user can ask for the permission again.
 */
package com.brarotia.insite.ui.wel;

import android.view.View;

import app.click.MultiClickListener;

public class RetryClick extends MultiClickListener {
    public final StoragePermissionCallback permissionCallback;

    public RetryClick(StoragePermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onMultiClick(View v) {
        WelActivity.forwardUpdateDialog(permissionCallback.downloadClick.activity, permissionCallback.downloadClick.versionName, permissionCallback.downloadClick.remarks, permissionCallback.downloadClick.downloadUrl, permissionCallback.downloadClick.forceUpdate);
    }
}
