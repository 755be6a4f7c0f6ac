/*
 * Drives the welcome screen's startup network work for WelActivity: downloading an app update with
 * live progress, fetching an environment response before setting the base address, loading the
 * current user and checking the latest version. Each request goes through ApiClient.subscribe with
 * a NetResponseObserver whose overrides turn success, error, failure and lost network into view
 * calls. Most branches return early when the view is null, so a response that arrives after the
 * view is gone does nothing.
 */
package app.ui.wel.presenter;

import com.brarotia.insite.MyApplication;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.environment.EnvironmentBean;
import com.brarotia.insite.domain.update.VersionInfoBean;
import com.brarotia.insite.domain.user.UserInfoBean;
import com.brarotia.insite.ui.wel.WelActivity;
import com.umeng.R;

import app.api.environment.EnvironmentApi;
import app.api.login.LoginApi;
import app.network.api.VersionApi;
import app.click.FastClickUtils;
import app.config2.AppConstants;
import app.download.FileDownloader;
import app.net.error.NetResponseObserver;
import app.toast.CustomerToast;
import app.ui.update.UpdateContract;
import app.update.AppUpdater;
import app.util2.UserInfoUtils;

import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;

public class WelPresenter extends BasePresenter<WelActivity, FileDownloader> implements UpdateContract.UpdatePresenter {

    @Override
    public void checkUpdate(final String url, final String version) {
        // The listener is set on the shared AppUpdater instance before downloadApp is chained, so
        // progress from this download reaches this presenter.
        AppUpdater.getInstance().setProgressListener(new AppUpdater.ProgressListener() {

            @Override
            public void onProgress(final long total, final long current, final long speed, final boolean done) {
                // View is checked before posting and again inside the runnable, because the
                // runnable runs later on the UI thread and the view may be gone by then.
                if (null == view) return;
                view.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != view)
                            view.showDownloadProgress(total, current, speed, done);
                    }
                });

            }
        }).downloadApp(MyApplication.getAppContext(), view.getString(R.string.app_name), version, url, AppConstants.AppSecrets.DOWNLOAD_KEY, com.brarotia.insite.R.drawable.svg_about_logo);

        // The toast appears right after the download starts, not when it finishes; completion is
        // signalled only through the done flag of the progress callback.
        CustomerToast.showShortToast(view, view.getString(com.brarotia.insite.R.string.wait_for_upload_app));


    }

    @Override
    public void loadEnvironment() {
        ApiClient.subscribe(view, ApiClient.create(EnvironmentApi.class).getEnvironment(new EmptyRequest()), new NetResponseObserver<EnvironmentBean>(view) {
            @Override
            public void onSuccess(EnvironmentBean model) {

                if (null == view) return;
                // The returned EnvironmentBean is not read: success, error and failure all set the
                // same fixed base address, so startup goes on whatever the outcome.
                view.setBaseUrl("https://gateway.example");
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                if (null == view) return;
                view.setBaseUrl("https://gateway.example");
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                if (null == view) return;
                view.setBaseUrl("https://gateway.example");
            }
        });
    }

    @Override
    public void downloadUpdate() {
        // Fetches the current user and stores or clears the local copy depending on the outcome;
        // the extra view, null and false arguments are passed to subscribe unchanged.
        ApiClient.subscribe(view, ApiClient.create(LoginApi.class).getUser(new EmptyRequest()), new NetResponseObserver<UserInfoBean>(view, view) {

            @Override
            public void onNetworkUnavailable() {
                // Lost network shows no user and leaves any stored user info in place.
                super.onNetworkUnavailable();
                ((WelActivity) view).showUser(null);
            }

            @Override
            public void onSuccess(UserInfoBean model) {
                // super.onSuccess runs before the null check, so the base observer handles the
                // response even when the view is gone.
                super.onSuccess(model);
                if (null == view) return;
                // The user is saved locally first and only then passed to showUser.
                UserInfoUtils.saveUserInfo(view, model, false);
                ((WelActivity) view).showUser(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure neither calls super nor shows a user: it deletes the stored user info
                // and hands control to onUpdateDone instead.
                if (null == view) return;
                UserInfoUtils.clearUserInfo(view);
                ((WelActivity) view).onUpdateDone();
            }

            @Override
            public void onError(String msg) {
                // Unlike failure, an error keeps the stored user info and only shows no user.
                if (null == view) return;
                ((WelActivity) view).showUser(null);
            }
        }, null, false);
    }

    @Override
    public void checkVersion() {

        // A call made too soon after the previous one returns here without any request, so
        // showVersion is not reached for it.
        if (FastClickUtils.isFastClick()) return;
        // Every outcome ends in showVersion, with null for anything but success.
        ApiClient.subscribe(view, ApiClient.create(VersionApi.class).checkVersion(new EmptyRequest()), new NetResponseObserver<VersionInfoBean>(view) {

            @Override
            public void onNetworkUnavailable() {

                super.onNetworkUnavailable();
                view.showVersion(null);
            }

            @Override
            public void onSuccess(VersionInfoBean model) {

                // super.onSuccess runs before the null check, so the base observer's handling
                // happens even when the view is gone.
                super.onSuccess(model);
                if (null == view) return;
                view.showVersion(model);

            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                view.showVersion(null);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                view.showVersion(null);
            }
        });
    }


}
