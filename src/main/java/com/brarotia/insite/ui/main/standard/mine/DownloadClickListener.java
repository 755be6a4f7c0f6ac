/*
 * Carries the activity, the download URL and the version from the update dialog's button into a
 * WRITE_EXTERNAL_STORAGE request. DownloadPermissionCallback then reads these three fields back.
 */
package com.brarotia.insite.ui.main.standard.mine;

import android.Manifest;
import android.view.View;

import app.click.MultiClickListener;
import app.permission.PermissionRequest;

/**
 * 点击升级的监听
 */
public class DownloadClickListener extends MultiClickListener {
	public final AboutAppActivity activity;
	public final String url;
	public final String version;

	public DownloadClickListener(AboutAppActivity activity, String url, String version) {
		this.activity = activity;
		this.url = url;
		this.version = version;
	}

	@Override
	public void onMultiClick(View v) {
		PermissionRequest.get()
				.with(activity)
				.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new DownloadPermissionCallback(this));
	}
}
