package com.brarotia.insite.ui.main;

import android.Manifest;
import android.view.View;

import app.click.MultiClickListener;
import lib.base.permission.PermissionRequester;

/**
 * Update button handler. It keeps the version data so that the permission result and its retry can
 * download or reopen the same update.
 */
public class MainActivity$UpdateClick extends MultiClickListener {
    public final MainActivity activity;
    public final String appAddress;
    public final String version;
    public final String appUpgradeRemarks;

    public MainActivity$UpdateClick(MainActivity activity, String appAddress, String version, String appUpgradeRemarks) {
        this.activity = activity;
        this.appAddress = appAddress;
        this.version = version;
        this.appUpgradeRemarks = appUpgradeRemarks;
    }

    @Override
    public void onMultiClick(View v) {
        // Downloading needs WRITE_EXTERNAL_STORAGE first; the result decides between downloading
        // and offering a retry.
        PermissionRequester.getInstance().with(activity).request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new MainActivity$UpdateClick$PermissionResult(this));
    }
}
