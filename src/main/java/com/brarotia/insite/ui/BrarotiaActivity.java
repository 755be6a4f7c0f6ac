/*
 * Abstract base activity that places each subclass layout inside a shared shell with a title bar,
 * a divider line and a weak-network placeholder, and swaps content and placeholder through
 * showNetError and showNetNormal. It registers on the default EventBus in onCreate and unregisters
 * in onDestroy. Event 10001 starts the APK install flow, but only on the top activity, and event
 * 10002 shows a download-failure toast. On Android O and later, install checks
 * canRequestPackageInstalls and, if needed, opens settings with request 3001. onActivityResult
 * then checks again and either reopens settings or installs. getResources pins font scale to the
 * default, and finish and back presses are ignored shortly after creation.
 */
package com.brarotia.insite.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.brarotia.base.log.Logger;
import com.brarotia.base.ui.BaseActivity;
import com.brarotia.insite.R;
import com.brarotia.insite.widget.BaseTitleBar;
import com.umeng.UmInitUtils;

import app.click.MultiClickListener;
import app.data.TypedData;
import app.util.TimeUtils;
import app.core.base.manager.ActivityStack;
import com.brarotia.base.mvp.BasePresenter;
import app.config2.AppConstants;
import app.toast.CustomerToast;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BrarotiaActivity<T extends BasePresenter> extends BaseActivity<T> implements Preference.OnPreferenceChangeListener {

    public View contentView;
    public BaseTitleBar titleBar;
    public View titleLine;
    public FrameLayout frameLayout;
    public View weakNetView;

    /**
     * Creation timestamp set in onCreate; finish and onBackPressed compare TimeUtils.now() against
     * it.
     */
    public long time = 0;

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // 3001 is the request code that onActivityResult matches to resume the install.
        startActivityForResult(intent, 3001);
    }

    private void installApk(File file) {
        Logger.d("installApk");
        Intent install = new Intent(Intent.ACTION_VIEW);
        // Below API 24 a plain file Uri is handed to the installer. From 24 on, a file Uri leaving
        // the app throws FileUriExposedException, so a FileProvider content Uri with a read grant
        // is used instead.
        if (Build.VERSION.SDK_INT < 24) {
            install.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        } else {
            Uri apkUri = FileProvider.getUriForFile(this, "com.brarotia.insite.provider", file);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        }
        startActivity(install);
    }

    public void installApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Android O and later need the install-unknown-apps permission
            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            Logger.d("installApp haveInstallPermission: " + haveInstallPermission);
            if (!haveInstallPermission) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startInstallPermissionSettingActivity();
                    return;
                }
            }
        }
        // Reached directly only when permission is already granted or below Android O; otherwise
        // installation waits for the settings result.
        installApk(new File(AppConstants.AppSecrets.apkFilePath));
    }

    @Override
    public void finish() {
        long curTime = TimeUtils.now();
        // Calls within 300 TimeUtils units of creation are dropped, not deferred. Example: created
        // at 1000, finish at 1200 gives 200, so nothing happens; at 1400 it gives 400, so the
        // activity finishes.
        if (curTime - time > 300) {
            super.finish();
        }
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // When the system font scale is not 1, the whole resource configuration is replaced by a
        // default one, fontScale 1 included, so text ignores the user's font size setting.
        if (res.getConfiguration().fontScale != 1) {
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    public void hideTitle() {
        titleBar.setVisibility(View.GONE);
    }

    @Override
    public void initContentView(int layoutId) {
        // The shell layout is set as the activity content, and the subclass layout is inflated
        // into its frame. Inflating with a null parent drops the root layout_ attributes of that
        // layout.
        super.setContentView(R.layout.activity_brarotia);
        titleBar = findViewById(R.id.title_bar);
        titleLine = findViewById(R.id.title_line);
        frameLayout = findViewById(R.id.frame_layout);
        contentView = LayoutInflater.from(this).inflate(layoutId, null);
        weakNetView = LayoutInflater.from(this).inflate(R.layout.layout_weak_net, null);
        frameLayout.addView(contentView);
        // Added after the content, so the placeholder draws on top of it in the FrameLayout.
        frameLayout.addView(weakNetView);
        weakNetView.findViewById(R.id.weak_net_fresh).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Retrying reruns the subclass's initData.
                initData();
            }
        });
        weakNetView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 3001 resumes the install; any other result leaves it
        // stopped.
        if (RESULT_OK == resultCode && requestCode == 3001) {
            boolean nextStart = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
                if (!haveInstallPermission) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startInstallPermissionSettingActivity();
                        nextStart = true;
                    }
                }
            }
            // When settings were reopened, installation waits for the next result instead of
            // running now.
            if (!nextStart) {
                String filePath = AppConstants.AppSecrets.apkFilePath;
                installApk(new File(filePath));
            }
        }
    }

    @Override
    public void onBackPressed() {
        long curTime = TimeUtils.now();
        if (curTime - time > 300) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UmInitUtils.onAppStart(this);
        EventBus.getDefault().register(this);
        time = TimeUtils.now();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGetMessage(TypedData data) {
        switch (data.type) {
            case 10001:
                // Every registered instance receives the event, so only the top activity starts
                // the install and the flow runs once.
                if (ActivityStack.getInstance().getTopActivity() == this) {
                    installApp();
                }
                break;
            case 10002:
                // Unlike 10001, this toast is shown by every registered instance. Other event
                // types are ignored.
                CustomerToast.showShortToast(this, getString(R.string.download_fail));
                break;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void setCenterTextColor(int color) {
        titleBar.setCenterTextColor(color);
    }

    public void setTitleBackground(int color) {
        titleBar.setTitleBackground(color);
    }

    public void setTitleText(int resource) {
        setTitleText(getString(resource));
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void showNetError() {
        // Subclasses that return false from needWeakNetFrame keep their content shown whatever the
        // network state.
        if (!needWeakNetFrame()) {
            return;
        }
        weakNetView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void showNetNormal() {
        if (!needWeakNetFrame()) {
            return;
        }
        weakNetView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    public void showTitle() {
        titleBar.setVisibility(View.VISIBLE);
    }

    public void showTitleLine() {
        titleLine.setVisibility(View.VISIBLE);
    }

    public void setTitleText(String title) {
        titleBar.setCenterText(title);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main_standard;
    }

    public boolean needWeakNetFrame() {
        return true;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Returning false tells the preference framework not to store the new value.
        return false;
    }
}
