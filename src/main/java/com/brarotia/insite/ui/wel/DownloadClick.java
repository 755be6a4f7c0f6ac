/*
 * Listener for the update button that keeps the offered download's address, version, notes and
 * force flag, and on click asks for storage write permission. StoragePermissionCallback then
 * starts the download or handles a denial using these same values.
 */
package com.brarotia.insite.ui.wel;

import android.Manifest;
import android.view.View;

import app.click.MultiClickListener;
import app.permission.PermissionRequest;

public class DownloadClick extends MultiClickListener {
    /**
     * These final fields let RetryClick rebuild the same update dialog after a denial.
     */
    public final WelActivity activity;
    public final String downloadUrl;
    public final String versionName;
    public final String remarks;
    public final boolean forceUpdate;

    public DownloadClick(WelActivity activity, String downloadUrl, String versionName, String remarks, boolean forceUpdate) {
        this.activity = activity;
        this.downloadUrl = downloadUrl;
        this.versionName = versionName;
        this.remarks = remarks;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void onMultiClick(View v) {
        PermissionRequest.getInstance()
                .with(activity)
                .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new StoragePermissionCallback(this));
    }
}
