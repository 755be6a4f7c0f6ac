package com.brarotia.insite.ui.main;

import android.view.View;

import app.click.MultiClickListener;

/**
 * Confirm action of the permission-denied hint.
 */
public class MainActivity$UpdateClick$PermissionResult$Retry extends MultiClickListener {
    public final MainActivity$UpdateClick$PermissionResult callback;

    public MainActivity$UpdateClick$PermissionResult$Retry(MainActivity$UpdateClick$PermissionResult callback) {
        this.callback = callback;
    }

    @Override
    public void onMultiClick(View v) {
        // Reopens the update dialog with the original version, notes and address, so pressing
        // update asks for the permission again.
        MainActivity$UpdateClick clickListener = callback.clickListener;
        MainActivity.openUpdateDialog(clickListener.activity, clickListener.version, clickListener.appUpgradeRemarks, clickListener.appAddress);
    }
}
