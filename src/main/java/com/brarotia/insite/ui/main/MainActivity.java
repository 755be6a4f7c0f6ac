/*
 * Hosts one of two main fragments, chosen by a stored integer, and handles profile completion,
 * push-alias refresh, back-press exit and app updates. initData binds the presenter, then either
 * shows the profile dialog or starts the alias timer; a successful submit reaches showPerfectInfo,
 * which starts the same timer. Event-bus messages route to the download-failure dialog, the update
 * dialog or a mode switch. An update click goes through UpdateClick, which requests storage
 * permission, then PermissionResult, which either starts the download or shows a hint whose Retry
 * reopens the update dialog. Download progress is reposted to the UI thread and shown in a lazily
 * created progress dialog.
 */
package com.brarotia.insite.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.MyApplication;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.PerfectBean;
import com.brarotia.insite.domain.main.PerfectRequest;
import com.brarotia.insite.domain.update.VersionInfoBean;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.BrarotiaFragment;
import com.brarotia.insite.ui.login.LoginActivity;
import com.brarotia.insite.ui.main.minimalism.MainMinimalismFragment;
import com.brarotia.insite.ui.main.standard.MainStandardFragment;
import com.brarotia.insite.ui.update.UpdateDialog;
import com.umeng.UmInitUtils;

import com.brarotia.insite.common.Constants;
import lib.app.core.dialog.HintDialogBuilder;
import app.contract.main.PerfectContract;
import app.userinfo.UserInfoFetcher;
import app.main.presenter.MainPresenter;
import lib.app.core.toast.ToastUtils;
import lib.app.core.user.PushAliasHelper;
import lib.app.core.user.UserInfoStore;
import lib.app.core.widget.progress.DownloadProgressDialog;
import app.ui.perfect.PerfectInfoDialog;
import lib.core.base.manager.AppManager;
import app.update.AppUpdater;
import app.data.TypedData;
import app.click.MultiClickListener;
import lib.base.utils.FileSizeUtils;
import app.util.SpUtils;
import app.util.StringUtils;
import app.util.TimeUtils;
import com.bumptech.glide.Glide;
import lib.base.file.FileUtils;
import app.permission.model.Permission;
import app.permission.callback.PermissionCallback;
import lib.common.permission.callback.PermissionCallbackDefaults;
import lib.base.permission.PermissionRequester;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class MainActivity extends BrarotiaActivity<MainPresenter> implements PerfectContract.PerfectView {

    public FragmentManager fragmentManager = null;

    /**
     * Created by startAliasTimer; onDestroy removes its pending messages so the hourly repost
     * stops.
     */
    public Handler aliasHandler;

    /**
     * Created on the first progress callback in updateProgress, then closed when the copy
     * finishes, on download failure and on permission denial.
     */
    public DownloadProgressDialog progressDialog;

    /**
     * Created in initData only when the profile flag is 0; showPerfectInfo dismisses it and
     * depends on it having been created there.
     */
    public PerfectInfoDialog perfectDialog;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Static entry point that lets the nested Retry listener reach the private showUpdateDialog.
     */
    public static void openUpdateDialog(MainActivity activity, String version, String appUpgradeRemarks, String appAddress) {
        activity.showUpdateDialog(version, appUpgradeRemarks, appAddress);
    }

    /**
     * Time of the last back press that showed the exit toast; starting at 0, a first press with a
     * current time above 3000 only shows the toast.
     */
    public long lastBackTime = 0;

    /**
     * The fragment most recently placed in frame_layout by switchViewModel; back handling and
     * showPerfectInfo inspect it.
     */
    public BrarotiaFragment currentFragment = null;

    /**
     * Written in PermissionResult.onAccepted when a download starts, so the download-failure
     * dialog can retry with the same address and version.
     */
    public String appAddress, appVersion;


    @Override
    public void initPresent() {
        mPresenter = new MainPresenter();
        super.initPresent();
    }


    @Override
    public void initData() {

        // Must run before the profile dialog, because its submit path calls
        // mPresenter.submitPerfect.
        mPresenter.bindView(this, new UserInfoFetcher(MainActivity.this));

        //是否完善过，false去完成用户的资料
        if (UserInfoStore.get(this).isPerfect == 0) {
            if (perfectDialog == null)
                perfectDialog = new PerfectInfoDialog(this);
            perfectDialog.showPerfectInfoDialog(new PerfectInfoDialog.SubmitListener() {
                @Override
                public void onSubmit(String companyName, String realName) {
                    // An empty company name is handled as leaving: the push alias is removed, the
                    // stored user info is cleared and the login screen is opened.
                    if (StringUtils.isEmpty(companyName)) {
                        UmInitUtils.removeAlias(MyApplication.getContext(), UserInfoStore.get(MainActivity.this).alias);
                        UserInfoStore.clear(MainActivity.this);
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    } else {
                        PerfectRequest request = new PerfectRequest();
                        request.companyName = companyName;
                        request.realName = realName;
                        mPresenter.submitPerfect(request);
                    }

                }
            });

        } else {

            //定时更新推送别名
            startAliasTimer();

        }

    }

    @Override
    public void initView() {

        AppManager.getInstance().addActivity(this);

        hideTitle();
        // The mode is stored under "brarotia_view_model": 0 is minimalism and any other value is
        // standard.
        switchViewModel(SpUtils.getInstance(this).getInt("brarotia_view_model"));
    }


    @Override
    public void showPerfectInfo(PerfectBean bean) {
        perfectDialog.dismiss();
        // Only the standard fragment gets the form-status refresh; the minimalism fragment is left
        // as it is.
        if (currentFragment instanceof MainStandardFragment)
            ((MainStandardFragment) currentFragment).showPerfectFormStatus(true, true, true, "main_home");
        // Starts the same alias timer that initData starts for users whose profile is already
        // complete.
        startAliasTimer();
    }

    @Override
    public boolean needWeakNetFrame() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_frame;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onBackPressed() {

        // Only the stored value 1 takes this branch; 0 and any other value go to the fragment
        // checks below.
        if (SpUtils.getInstance(this).getInt("brarotia_view_model") == 1) {
            //标准模式点击返回键退出app
            long currentTime = TimeUtils.currentTime();
            // Example: a press at time t records t and shows the toast; another press at t+2000
            // gives 2000, not above 3000, so the app exits; a press at t+3500 instead shows the
            // toast again and records the new time.
            if (currentTime - lastBackTime > 3000) {
                lastBackTime = currentTime;
                ToastUtils.show(this, getString(R.string.exit_app));
            } else {
                AppManager.getInstance().exitApp();
                finish();
            }

        } else {
            //极简模式
            if (currentFragment == null || !currentFragment.isAdded() || !currentFragment.isMenuVisible()) {
                AppManager.getInstance().handleBack(this);

            } else {
                //退出app
                long currentTime = TimeUtils.currentTime();
                if (currentTime - lastBackTime > 3000) {
                    lastBackTime = currentTime;
                    ToastUtils.show(this, getString(R.string.exit_app));
                } else {
                    AppManager.getInstance().exitApp();
                    finish();
                }
            }

        }

    }

    @Override
    public void onDestroy() {

        if (null != aliasHandler) {
            // handleMessage calls aliasHandler.sendEmptyMessageDelayed, so queued messages must be
            // removed before the field is nulled on the next line.
            aliasHandler.removeCallbacksAndMessages(null);
        }
        aliasHandler = null;

        // Frees Glide's in-memory image cache as the activity goes away.
        Glide.get(MyApplication.getInstance()).clearMemory();

        super.onDestroy();
    }


    /**
     * 根据索引，切换极简和标准模式
     *
     * @param index 0为极简模式，其他为标准模式
     */
    public void switchViewModel(int index) {
        fragmentManager = getSupportFragmentManager();
        // The outgoing fragment is told not to load and the new one to load; a new fragment
        // instance is built on every call, even when the mode is unchanged.
        if (currentFragment != null)
            currentFragment.setNeedLoad(false);
        if (index == 0) {
            currentFragment = MainMinimalismFragment.newInstance(this);
        } else {
            currentFragment = MainStandardFragment.newInstance(this);
        }
        currentFragment.setNeedLoad(true);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        FragmentTransaction replaced = transaction.replace(R.id.frame_layout, currentFragment);
        VdsAgent.onFragmentTransactionReplace(transaction, R.id.frame_layout, currentFragment, replaced);
        // Each switch adds a back-stack entry; commitAllowingStateLoss lets the replace commit
        // even after the activity state has been saved.
        replaced.addToBackStack(null).commitAllowingStateLoss();
    }


    private void startAliasTimer() {
        // The no-argument Handler constructor binds to the looper of the thread that calls this
        // method.
        aliasHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                //更新别名
                PushAliasHelper.updateAlias(MyApplication.getInstance(), UserInfoStore.get(MainActivity.this).alias);
                // Each handled message schedules the next one 60 * 60 * 1000 = 3,600,000 ms later,
                // so the alias is refreshed hourly while the handler lives.
                aliasHandler.sendEmptyMessageDelayed(0, 60 * 60 * 1000);
            }
        };
        // The argument is the message's what code, not a delay, so the first refresh runs as soon
        // as the queue reaches it.
        aliasHandler.sendEmptyMessage(1000);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onGetMessage(TypedData eventBus) {
        // Type 10002 shows the retry dialog for a failed download, 7 carries an UpgradeListBean to
        // show, and 8 carries an Integer mode for switchViewModel; any other type goes to the base
        // class, and the casts depend on senders using these data types.
        if (eventBus.type == 10002) {
            showDownloadFailDialog(getString(R.string.retry_for_error_intnet_for_update_fail));
        } else if (eventBus.type == 7) {
            VersionInfoBean.UpgradeListBean bean = (VersionInfoBean.UpgradeListBean) eventBus.data;
            showUpdateDialog(bean.appVersion, bean.appUpgradeRemarks, bean.appAddress);
        } else if (eventBus.type == 8) {
            switchViewModel((Integer) eventBus.data);
        } else {
            super.onGetMessage(eventBus);
        }
    }

    private void showDownloadFailDialog(String string) {
        if (progressDialog != null)
            progressDialog.close();
        HintDialogBuilder builder = new HintDialogBuilder(this);
        // Confirm retries with the address and version recorded by the last accepted download, not
        // with values passed to this method.
        Dialog dialog = builder.setOnConfirmListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                downloadApp(appAddress, appVersion);
            }
        }).setTitle(getString(R.string.hint)).setMessage(string).create();
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    private void showUpdateDialog(final String version, String appUpgradeRemarks, final String appAddress) {
        Dialog updateDialog = new UpdateDialog(this, R.style.UpdateDialog)
                .setVersion(version, appUpgradeRemarks, false)
                .setUpdateListener(new UpdateClick(this, appAddress, version, appUpgradeRemarks));
        updateDialog.show();
        VdsAgent.showDialog(updateDialog);
    }

    //下载app
    public void downloadApp(String appAddress, final String version) {
        // The listener is set on the shared AppUpdater instance before the download starts; each
        // callback is reposted with runOnUiThread so that updateProgress touches the dialog on the
        // UI thread.
        AppUpdater.getInstance().setProgressListener(new AppUpdater.ProgressListener() {
            @Override
            public void onProgress(final long bytesRead, final long contentLength, final long speed, final boolean fileCopyFinished) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        updateProgress(bytesRead, contentLength, speed, fileCopyFinished);
                    }
                });
             }
        }).downloadApp(MyApplication.getContext(), getString(R.string.app_name), version
                , appAddress, Constants.Path.APK_PATH, R.drawable.svg_about_logo);

        ToastUtils.show(this, getString(R.string.wait_for_upload_app));
    }

    @Override
    public void showPerfectStatus(boolean changed, boolean permissionsChanged, boolean tabPermissionChanged, String channel) {

    }


    /**
     * Called with every progress report; the same dialog instance is reused across reports and
     * across downloads.
     */
    public void updateProgress(long bytesRead, long contentLength, long speed, boolean fileCopyFinished) {

        if (progressDialog == null) {
            progressDialog = new DownloadProgressDialog(this);
        }
        if (!fileCopyFinished) {
            // Shows "read/total" and "speed/s" texts built from FileSizeUtils.format, plus the raw
            // byte counts for the progress bar.
            progressDialog.showProgress(String.format("%s/%s", FileSizeUtils.format(bytesRead), FileSizeUtils.format(contentLength))
                    , String.format("%s/s", FileSizeUtils.format(speed))
                    , bytesRead, contentLength);
        } else {
            // Once fileCopyFinished is true, the dialog is closed instead of updated.
            progressDialog.close();
        }
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void showNetNormal() {
    }

    /**
     * Keeps the activity and update details as fields so that the permission callbacks and Retry
     * can reach them through the chain of listener objects.
     */
    public static class UpdateClick extends MultiClickListener {
        public final MainActivity activity;
        public final String appAddress;
        public final String version;
        public final String appUpgradeRemarks;

        public UpdateClick(MainActivity activity, String appAddress, String version, String appUpgradeRemarks) {
            this.activity = activity;
            this.appAddress = appAddress;
            this.version = version;
            this.appUpgradeRemarks = appUpgradeRemarks;
        }

        @Override
        public void onMultiClick(View v) {
            // Write-external-storage is the only permission requested before downloading, and the
            // result goes to PermissionResult.
            PermissionRequester.getInstance().with(activity).request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionResult(this));
        }

        public static class PermissionResult implements PermissionCallback {
            public final UpdateClick clickListener;

            public PermissionResult(UpdateClick clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onAccepted(List<Permission> permissions) {
                // Prepares the update directory before the download is started.
                FileUtils.prepareDir(Constants.Path.UPDATE_DIR);
                MainActivity activity = clickListener.activity;
                // The assignments inside the call store the address and version on the activity
                // first, so a later type-10002 failure retries with them.
                activity.downloadApp(activity.appAddress = clickListener.appAddress, activity.appVersion = clickListener.version);
            }

            @Override
            public void onDenied(List<Permission> permissions) {
                // Any open progress dialog is closed before the hint is shown.
                DownloadProgressDialog progressDialog = clickListener.activity.progressDialog;
                if (progressDialog != null)
                    progressDialog.close();
                HintDialogBuilder builder = new HintDialogBuilder(clickListener.activity);
                // Retry reopens the whole update dialog, so a new update click requests the
                // permission again.
                Dialog alertDialog = builder.setOnConfirmListener(new Retry(this))
                        .setTitle(clickListener.activity.getString(R.string.hint))
                        .setMessage(clickListener.activity.getString(R.string.retry_for_error_permission_for_update_fail)).create();
                alertDialog.show();
                VdsAgent.showDialog(alertDialog);
            }

            @Override
            public void onResult(List<Permission> requestPermission, List<Permission> refusePermission) {
                // Passes both lists to PermissionCallbackDefaults.onResult with this callback.
                PermissionCallbackDefaults.onResult(this, requestPermission, refusePermission);
            }

            public static class Retry extends MultiClickListener {
                public final PermissionResult callback;

                public Retry(PermissionResult callback) {
                    this.callback = callback;
                }

                @Override
                public void onMultiClick(View v) {
                    UpdateClick clickListener = callback.clickListener;
                    // Goes through the static openUpdateDialog because showUpdateDialog is private
                    // to MainActivity.
                    MainActivity.openUpdateDialog(clickListener.activity, clickListener.version, clickListener.appUpgradeRemarks, clickListener.appAddress);
                }
            }
        }
    }
}
