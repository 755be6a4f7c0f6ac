/*
 * Presenter behind the share-picture list screen that shares, saves and counts selected items,
 * taking the media type for the whole batch from the first bean's video flag. Image items are
 * fetched by their watermark URLs and video items by their download URLs. Sharing and saving first
 * ask for the external storage permissions and do their work only in the accepted callback. Video
 * files are downloaded on a background executor, and each download's callback shares one path list
 * and one completion counter. Share counts go to ProjectApi, and the returned list is posted on
 * EventBus.
 */
package app.share.picture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brarotia.insite.MyApplication;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.share.ShareNumBack;
import com.brarotia.insite.domain.share.ShareNumRequest;
import com.brarotia.insite.domain.share.SharePicBean;
import com.brarotia.insite.ui.main.standard.project.share.SharePicListActivity;
import com.umeng.UmShareResult;
import com.umeng.UmShareUtils;
import com.umeng.UmType;

import app.api.project.ProjectApi;
import app.config2.AppConstants;
import app.config2.GlobalCache;
import app.net.error.NetResponseObserver;
import app.toast.CustomerToast;
import app.toast.ShareToast;
import app.ui.listener.ItemClickListener;
import app.ui.share.ShareContract;
import app.util.BitmapUtils;
import app.util.ImageFileUtils;
import app.util.StringUtils;
import app.util.TimeUtils;
import app.data.TypedData;
import app.analytics.Analytics;
import app.permission.PermissionRequest;
import app.permission.model.Permission;
import app.permission.callback.PermissionCallback;
import lib.common.permission.callback.PermissionCallbackDefaults;
import app.media.image.loader.ImageLoader;
import lib.image.loader.bitmap.LoadCallback;
import base.dialog.LoadingDialog;
import base.http.HttpUtils;
import base.http.ImageApi;
import lib.core.base.manager.AppManager;
import base.net.client.ApiClient;
import app.net.callback.ResponseCallback;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import lib.share.sdk.open.api.core.listener.ShareCallback;
import lib.share.sdk.open.api.core.result.ShareClickResult;
import lib.share.sdk.open.api.core.result.ShareResult;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class SharePicPresenter extends BasePresenter<SharePicListActivity, BaseModel> implements ShareContract.SharePresenter {
    /**
     * Created lazily by getShareListener and kept in this field, so every later call returns the
     * same listener instance.
     */
    public ShareCallback shareListener;


    /**
     * Returns the download URLs in the same order as the beans, so index i of the result matches
     * beans[i]. These are the URLs used for video downloads.
     */
    private String[] collectDownloadUrls(SharePicBean... beans) {
        String[] urls = new String[beans.length];
        for (int i = 0; i < urls.length; i++) {
            urls[i] = beans[i].fileDownloadUrl;
        }
        return urls;
    }

    /**
     * Returns the watermark URLs in bean order. Image loading, sharing and saving all read this
     * array.
     */
    private String[] collectWatermarkUrls(SharePicBean... beans) {
        String[] urls = new String[beans.length];
        for (int i = 0; i < urls.length; i++) {
            urls[i] = beans[i].fileWatermarkQrUrl;
        }
        return urls;
    }

    /**
     * Builds a raw list of item uids in bean order. The list is either sent in a share-count
     * request or stored in GlobalCache.
     */
    private List collectItemUids(SharePicBean... beans) {
        List lists = new ArrayList();
        for (int i = 0; i < beans.length; i++) {
            lists.add(beans[i].itemUid);
        }
        return lists;
    }

    /**
     * The onIntent callback always shows the failure toast. onResult shows it only when the result
     * type equals 4, and click results are ignored.
     */
    private ShareCallback getShareListener() {
        if (shareListener == null) {
            shareListener = new ShareCallback() {
                @Override
                public void onIntent(Intent intent) {
                    ShareToast.showShareToast(view, R.mipmap.img_failed, view.getString(R.string.share_fail), view.getString(R.string.share_fail_retry));
                }

                @Override
                public void onResult(ShareResult shareResult) {
                    if (shareResult.getType() == 4) {
                        ShareToast.showShareToast(view, R.mipmap.img_failed, view.getString(R.string.share_fail), view.getString(R.string.share_fail_retry));
                    }
                }

                @Override
                public void onClickResult(ShareClickResult shareClickResult) {

                }

            };
        }
        return shareListener;
    }


    @Override
    public void sharePics(SharePicBean... beans) {
        // Expects at least one bean, since beans[0] is read once the permissions are accepted.
        // Denial does nothing, and a partial grant goes to PermissionCallbackDefaults.
        PermissionRequest.create()
                .from(view)
                .request(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionCallback() {
                    @Override
                    public void onAccepted(List<Permission> accepts) {
                        LoadingDialog dialog = new LoadingDialog(view);
                        // This dialog covers both branches. The video branch also gets a second
                        // dialog from downloadVideos, which closes itself once every download
                        // completes.
                        dialog.showLoading();
                        if (beans[0].video) {
                            // openShareOnFinish is true and saveToAlbum is false. The listener
                            // therefore runs on the UI thread after the download dialog closes and
                            // no album toast is shown. Its position argument is always 0.
                            downloadVideos(new ItemClickListener<ArrayList<String>>() {
                                @Override
                                public void clickItem(int position, ArrayList<String> videoPaths) {
                                    dialog.hideLoading();
                                    UmShareUtils.shareVideoToTiktok(view, new UmShareResult(view) {
                                        @Override
                                        public void shareSuccess() {
                                            // On success the shared uids are only cached in
                                            // GlobalCache.cachedItems, and no share-count request
                                            // is sent from this branch.
                                            GlobalCache.cachedItems = collectItemUids(beans);
                                        }

                                        @Override
                                        public void shareFail(String message) {
                                            view.runOnUiThread(() -> {

                                                // Any share failure in this branch shows the same
                                                // fixed detail text, whatever message the helper
                                                // passes in.
                                                ShareToast.showShareToast(view, R.mipmap.img_failed, view.getString(R.string.share_fail), view.getString(R.string.not_install_tiktok));
                                            });
                                        }
                                    }, videoPaths);
                                }
                            }, true, false, collectDownloadUrls(beans));
                        } else {
                            ImageLoader.loadBitmaps(view, new LoadCallback<Bitmap>() {

                                @Override
                                public void onLoaded(Bitmap... bitmaps) {
                                    // The dialog is hidden before the result is checked, so it
                                    // closes on both the failure and the success path.
                                    dialog.hideLoading();
                                    // An empty result shows the failure toast and skips the
                                    // tracking and share calls below.
                                    if (bitmaps == null || bitmaps.length == 0) {
                                        ShareToast.showShareToast(view, R.mipmap.img_failed, view.getString(R.string.share_fail), view.getString(R.string.share_fail_retry));
                                        return;
                                    }
                                    // The analytics event is sent only after at least one bitmap
                                    // has loaded, before the share call itself.
                                    Analytics.trackEvent(AppConstants.AppSecrets.shareEvent);
                                    // The bitmaps are first written under saveDirPath by
                                    // BitmapUtils.saveBitmaps, and what it returns is what the
                                    // share helper receives.
                                    UmShareUtils.shareUrlToTiktok(view, new UmShareResult(view) {
                                        @Override
                                        public void shareSuccess() {
                                            GlobalCache.cachedItems = collectItemUids(beans);
                                        }

                                        @Override
                                        public void shareFail(String message) {
                                            view.runOnUiThread(() -> {
                                                // An empty failure message falls back to the fixed
                                                // string resource; any other message is shown as the
                                                // toast's detail text.
                                                if (StringUtils.isEmpty(message)) {
                                                    ShareToast.showShareToast(view, R.mipmap.img_failed, view.getString(R.string.share_fail), view.getString(R.string.not_install_tiktok));
                                                } else {
                                                    ShareToast.showShareToast(view, R.mipmap.img_failed, view.getString(R.string.share_fail), message);
                                                }
                                            });
                                        }
                                    }, BitmapUtils.saveBitmaps(AppConstants.AppSecrets.saveDirPath, bitmaps));
                                }

                            }, collectWatermarkUrls(beans));
                        }

                    }

                    @Override
                    public void onDenied(List<Permission> denied) {

                    }

                    @Override
                    public void onPartial(List<Permission> granted, List<Permission> deniedForever) {
                        PermissionCallbackDefaults.onPartial(this, granted, deniedForever);
                    }
                });
    }

    @Override
    public void shareToPlatform(String title, String content, UmType umType, SharePicBean... beans) {
        // A null or empty bean array returns at once, with no dialog and no request.
        if (null == beans || beans.length == 0)
            return;

        if (beans[0].video) {
            // Only one video can be shared at a time. Two or more selected videos show a toast and
            // return before anything is shared.
            if (beans.length > 1) {
                CustomerToast.showShortToast(view, view.getString(R.string.share_videos_to_wechat_only_select_one_video));
                return;
            }
            // The video is shared from its play URL, not from a downloaded file, so no storage
            // permission or download step is involved here.
            UmShareUtils.shareVideo(view, title, content, umType, R.mipmap.share_icon, beans[0].videoPlayUrl, new UmShareResult(view) {
                @Override
                public void shareSuccess() {
                    // The view null check guards each toast, but the share-count request below is
                    // sent after a successful share either way.
                    if (view != null) {
                        ShareToast.showShareToast(view, R.mipmap.img_succeed, view.getString(R.string.share_success), view.getString(R.string.share_success_info));
                    }
                    ShareNumRequest shareNumRequest = new ShareNumRequest();
                    shareNumRequest.itemUids = collectItemUids(beans);
                    shareNum(shareNumRequest);
                }

                @Override
                public void shareFail(String message) {
                    if (view != null) {
                        ShareToast.showShareToast(view, R.mipmap.img_failed, view.getString(R.string.share_fail), view.getString(R.string.share_fail_retry));
                    }
                }
            });

        } else {
            // Unlike sharePics, this path asks for no storage permission before loading the
            // watermark images.
            LoadingDialog dialog = new LoadingDialog(view);
            dialog.showLoading();
            ImageLoader.loadBitmaps(view, new LoadCallback<Bitmap>() {

                @Override
                public void onLoaded(Bitmap... bitmaps) {
                    // All loaded bitmaps are combined into one image, so the platform receives a
                    // single picture even when several beans are selected.
                    Bitmap bitmap = BitmapUtils.mergeBitmapsVertically(0, bitmaps);

                    // A null merge hides the dialog, shows the failure toast and skips the share
                    // call below.
                    if (bitmap == null) {
                        // The toast is posted to the UI thread because onLoaded is not assumed to
                        // run there; the dialog is then hidden and the share is skipped.
                        view.runOnUiThread(() -> ShareToast.showShareToast(view, R.mipmap.img_failed, view.getString(R.string.share_fail), view.getString(R.string.share_fail_retry)));
                        dialog.hideLoading();
                        return;
                    }
                    dialog.hideLoading();
                    UmShareUtils.sharePics(view, title, umType, R.mipmap.share_icon, bitmap, new UmShareResult(view) {
                        @Override
                        public void shareSuccess() {
                            if (view != null) {

                                ShareToast.showShareToast(view, R.mipmap.img_succeed, view.getString(R.string.share_success), view.getString(R.string.share_success_info));
                            }

                        }

                        @Override
                        public void shareFail(String message) {
                            if (view != null) {
                                ShareToast.showShareToast(view, R.mipmap.img_failed, view.getString(R.string.share_fail), view.getString(R.string.share_fail_retry));
                            }
                        }
                    });
                    // These lines run right after the share call is made, not inside its
                    // callbacks. The count is therefore sent once a merged bitmap exists, whatever
                    // the share outcome is.
                    ShareNumRequest shareNumRequest = new ShareNumRequest();
                    shareNumRequest.itemUids = collectItemUids(beans);
                    shareNum(shareNumRequest);
                }

            }, collectWatermarkUrls(beans));
        }
    }

    @Override
    public void savePics(SharePicBean... beans) {
        // Expects at least one bean, since beans[0] decides between saving videos and saving
        // images.
        PermissionRequest.create()
                .from(view)
                .request(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionCallback() {
                    @Override
                    public void onAccepted(List<Permission> accepts) {
                        if (beans[0].video) {
                            // No listener is passed and saveToAlbum is true. The batch ends by
                            // closing the dialog and showing the saved-video toast.
                            downloadVideos(null, false, true, collectDownloadUrls(beans));
                        } else {
                            String[] watermarkUrls = collectWatermarkUrls(beans);
                            // One counter is shared by all the download callbacks in this batch,
                            // and it counts completions, not successes.
                            AtomicInteger completed = new AtomicInteger();
                            for (int i = 0; i < watermarkUrls.length; i++) {
                                int finalI = i;
                                // Every watermark URL is downloaded on its own, and each success
                                // is saved to the gallery without waiting for the others.
                                ImageApi.download(watermarkUrls[i], new ResponseCallback<byte[]>() {
                                    @Override
                                    public void onSuccess(byte[] bytes) {
                                        // The whole byte array is decoded into a bitmap before
                                        // saving.
                                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                        // The index is appended to the current millis, so images
                                        // from one batch get different names.
                                        BitmapUtils.saveImageToGallery(view, TimeUtils.currentTimeMillis() + "_" + finalI + ".jpg", bitmap);
                                    }

                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        // The gallery toast is shown once every download in the
                                        // batch has completed.
                                        if (completed.incrementAndGet() == watermarkUrls.length) {
                                            view.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The toast uses the top activity from AppManager
                                                    // and the application context's string, not the
                                                    // presenter's view.
                                                    CustomerToast.showLongToast(AppManager.getInstance().getTopActivity(), MyApplication.getAppContext().getString(R.string.save_image_to_photo_album));
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<Permission> denied) {

                    }

                    @Override
                    public void onPartial(List<Permission> granted, List<Permission> deniedForever) {
                        PermissionCallbackDefaults.onPartial(this, granted, deniedForever);
                    }
                });
    }

    /**
     * Handles one video download: it saves the bytes under saveDirPath and, once every URL has
     * completed, closes the dialog and hands the collected paths to the listener.
     */
    public class VideoDownloadCallback extends ResponseCallback<byte[]> {
        /**
         * Position of this URL in the batch. It is used only to make the saved file name unique.
         */
        public final int index;
        /**
         * One list shared by every callback in the batch. It is filled under its own lock in the
         * order the downloads succeed, which need not match URL order.
         */
        public final List paths;
        public final String[] urls;
        /**
         * May be null, as in savePics. In that case the batch only dismisses the dialog and may
         * show the album toast.
         */
        public final ItemClickListener callback;
        /**
         * Chooses the thread for the callback. When true it runs on the UI thread after the dialog
         * is dismissed; when false it runs right away on whatever thread delivers onComplete.
         */
        public final boolean openShareOnFinish;
        public final LoadingDialog progressDialog;
        public final boolean saveToAlbum;
        /**
         * The counter is shared across the batch and compared with urls.length to find the last
         * completion.
         */
        private final AtomicInteger completed;

        public VideoDownloadCallback(int index, List paths, String[] urls, ItemClickListener callback, boolean openShareOnFinish, LoadingDialog progressDialog, boolean saveToAlbum, AtomicInteger completed) {
            this.index = index;
            this.paths = paths;
            this.urls = urls;
            this.callback = callback;
            this.openShareOnFinish = openShareOnFinish;
            this.progressDialog = progressDialog;
            this.saveToAlbum = saveToAlbum;
            this.completed = completed;
        }

        @Override
        public void onComplete() {
            // 下载完最后一个
            super.onComplete();
            // The callback that completes last finishes the batch, so the paths list then holds
            // every saved path.
            if (completed.incrementAndGet() == urls.length) {

                // With openShareOnFinish false, the listener gets the paths before the dialog is
                // dismissed and off the UI thread.
                if (callback != null && !openShareOnFinish) {
                    callback.clickItem(0, paths);
                }

                // Dismissing the dialog and showing the toast are posted to the UI thread, since
                // this callback may run on another thread.
                view.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (saveToAlbum)
                            CustomerToast.showLongToast(AppManager.getInstance().getTopActivity(), MyApplication.getAppContext().getString(R.string.save_video_to_photo_album));
                        if (callback != null && openShareOnFinish) {
                            callback.clickItem(0, paths);
                        }
                    }
                });
            }
        }

        /**
         * A failed download never adds a path, so the final list can be shorter than urls when
         * some downloads fail.
         */
        @Override
        public void onSuccess(byte[] data) {
            // The millis and the index are joined with no separator. For example, millis 1000 and
            // index 2 give "10002.mp4", and the path is saveDirPath followed by that name.
            String fileName = String.format("%s%s.mp4", TimeUtils.currentTimeMillis(), index);
            String path = AppConstants.AppSecrets.saveDirPath + fileName;
            // Several callbacks may add paths at the same time, so each add locks on the shared
            // list.
            synchronized (paths) {
                paths.add(path);
            }
            // The path is added to the list before the bytes are written, so the list already
            // holds it once the file write starts.
            ImageFileUtils.saveToFile(view, path, data);
        }
    }

    private void downloadVideos(ItemClickListener callback, boolean openShareOnFinish, boolean saveToAlbum, String... urls) {
        // An empty or null URL array returns before any dialog is created, so callers' listeners
        // are never called in that case.
        if (urls == null || urls.length == 0) {
            return;
        }
        // This dialog is owned by the batch and is dismissed only by the callback whose completion
        // matches urls.length.
        final LoadingDialog progressDialog = new LoadingDialog(view);
        progressDialog.showLoading();

        // 下载到文件
        Executors.newSingleThreadExecutor().execute(() -> {
            // The lock, the path list and the counter are created per batch inside the task, so
            // two batches never share state.
            final Object lock = new Object();
            ArrayList paths = new ArrayList();
            AtomicInteger completed = new AtomicInteger();
            for (int i = 0; i < urls.length; i++) {
                synchronized (lock) {
                    // Each URL gets its own callback, and every callback shares the same path
                    // list, counter, dialog and listener.
                    HttpUtils.download(urls[i], new VideoDownloadCallback(i, paths, urls, callback, openShareOnFinish, progressDialog, saveToAlbum, completed));
                }
            }
        });
    }


    @Override
    public void shareNum(ShareNumRequest shareNumRequest) {
        // The last two arguments, null and false, are passed to ApiClient.request as they stand.
        ApiClient.request(view, ApiClient.create(ProjectApi.class).updateShareNum(shareNumRequest), new NetResponseObserver<List<ShareNumBack>>(view) {
            @Override
            public void onSuccess(List<ShareNumBack> list) {
                super.onSuccess(list);
                // The returned ShareNumBack list is wrapped in TypedData with the type value 1 and
                // posted to EventBus subscribers.
                EventBus.getDefault().post(new TypedData(1, list));
            }
        }, null, false);
    }


    /**
     * Reports the selected items to the share-count endpoint.
     */
    @Override
    public void countShare(SharePicBean... beans) {
        // Builds the request from bean uids in selection order. With no beans, a request with an
        // empty uid list is still sent.
        ShareNumRequest shareNumRequest = new ShareNumRequest();
        shareNumRequest.itemUids = collectItemUids(beans);
        shareNum(shareNumRequest);
    }
}
