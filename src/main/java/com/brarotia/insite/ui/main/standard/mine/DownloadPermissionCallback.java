/*
 * Handles the result of the storage permission request made by DownloadClickListener. On grant, it
 * logs an update event, stores the URL and version on the activity for later retries, and asks the
 * presenter to download. On denial, it removes the saved version key. A rationale request is
 * passed to PermissionHelper.
 */
package com.brarotia.insite.ui.main.standard.mine;

import app.config2.AppConstants;
import app.analytics.Analytics;
import app.permission.callback.PermissionCallback;
import app.permission.callback.PermissionHelper;
import app.permission.model.Permission;
import app.util.SpUtils;

import java.util.List;

/**
 * 下载升级文件的权限监听
 */
public class DownloadPermissionCallback implements PermissionCallback {
	public final DownloadClickListener listener;

	public DownloadPermissionCallback(DownloadClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onAccepted(List<Permission> granted) {
		Analytics.trackEvent(AppConstants.AppSecrets.EVENT_UPDATE);
		listener.activity.downloadUrl = listener.url;
		listener.activity.downloadVersion = listener.version;
		listener.activity.mPresenter.downloadApp(listener.url, listener.version);
	}

	@Override
	public void onDenied(List<Permission> denied) {
		// Denial clears "brarotia_version", the key that the update dialog's close button writes.
		SpUtils.with(listener.activity).remove("brarotia_version");
	}

	@Override
	public void onRationale(List<Permission> permissions, List<Permission> denied) {
		PermissionHelper.showRationale(this, permissions, denied);
	}

}
