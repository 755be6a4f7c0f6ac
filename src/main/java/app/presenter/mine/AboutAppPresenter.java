/*
 * Backs the about-app screen: it sends the user to an app-store listing, fetches about-us content
 * for display, and starts an update download whose progress is pushed back to the activity. The
 * activity is the context for requests and toasts and also receives the results. Each entry point
 * therefore uses view directly and must be called while the presenter is attached.
 */
package app.presenter.mine;

import android.content.Intent;
import android.net.Uri;

import app.update.AppUpdater;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import app.api.mine.MineApi;
import app.config2.AppConstants;
import app.net.error.NetResponseObserver;
import app.toast.CustomerToast;
import contract.mine.AboutUsContract;
import app.download.FileDownloader;

import com.brarotia.insite.MyApplication;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.mine.AboutUsBean;
import com.brarotia.insite.ui.main.standard.mine.AboutAppActivity;

/**
 * @Description: 关于APP
 */
public class AboutAppPresenter extends BasePresenter<AboutAppActivity, FileDownloader> implements AboutUsContract.Presenter {


    @Override
    public void openMarket() {
        try {
            Uri uri = Uri.parse("market://details?id=" + view.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets the store listing open as its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.startActivity(intent);
        } catch (Exception e) {
            CustomerToast.showShortToast(view, view.getString(R.string.no_android_market));
            e.printStackTrace();
        }
    }

    /**
     * 获取关于我们信息
     */
    @Override
    public void requestAboutUs() {
        ApiClient.request(view, ApiClient.create(MineApi.class).getAboutUs(new EmptyRequest()),
                new NetResponseObserver<AboutUsBean>(view) {
                    @Override
                    public void onSuccess(AboutUsBean mData) {
                        // super.onSuccess runs first so the base observer's shared handling
                        // happens before drawing; the null check drops results that arrive after
                        // the view is detached.
                        super.onSuccess(mData);
                        if (view != null)
                            view.showAboutUs(mData);

                    }

                });
    }

    /**
     * 下载新版本安装包
     */
    @Override
    public void downloadApp(String url, String version) {

        // The listener is set on the shared AppUpdater before downloadApp is called, so the first
        // progress report already reaches it.
        AppUpdater.getInstance().setProgressListener(new AppUpdater.ProgressListener() {
            @Override
            public void onProgress(final long current, final long total, final long speed, final boolean finished) {

                // onProgress may arrive off the main thread. The view is checked here and again
                // inside run, because it can be detached between posting and running.
                if (view == null) return;

                view.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (view == null) return;
                        view.showDownloadProgress(current, total, speed, finished);
                    }
                });
            }

        }).downloadApp(MyApplication.getAppContext(), view.getString(com.umeng.R.string.app_name), version,
                url, AppConstants.AppSecrets.downloadChannel, R.drawable.svg_about_logo);

        // The toast shows right after the download is requested, not when it completes.
        CustomerToast.showShortToast(view, view.getString(R.string.wait_for_upload_app));

    }


}
