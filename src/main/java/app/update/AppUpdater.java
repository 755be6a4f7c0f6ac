/*
 * Downloads a single file over HTTP into a given path, keeping a progress notification and an
 * optional listener up to date, then posts the result on the default EventBus as a TypedData
 * carrying SUCCESS_CODE or ERROR_CODE. One shared instance from getInstance holds the per-download
 * state: a downloading flag that turns away overlapping calls, and speed-sampling fields that the
 * progress callback writes and the success path reads again. The expected order is getInstance,
 * then setProgressListener if wanted, then downloadApp. Both the success and failure callbacks end
 * by showing notification 1 and clearing the flag.
 */
package app.update;

import android.content.Context;

import com.brarotia.base.log.Logger;

import app.data.TypedData;
import app.analytics.Analytics;
import app.util.NotificationHelper;
import app.util.TimeUtils;
import base.http.HttpUtils;
import app.net.callback.ResponseCallback;
import base.net.progress.ProgressCallback;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

/**
 * Singleton that downloads one update file to filePath, reports the result as SUCCESS_CODE or
 * ERROR_CODE through EventBus, and mirrors progress in a notification and an optional listener.
 */
public class AppUpdater {
    /**
     * Receives byte counts, the speed that downloadApp samples (bytes gained over the last
     * sampling window), and isDone, which is true only in the single call made after a successful
     * write.
     */
    public interface ProgressListener {
        void onProgress(long downloaded, long total, long speed, boolean isDone);
    }

    public static final int SUCCESS_CODE = 0x2711;
    public static final int ERROR_CODE = 0x2712;

    public static AppUpdater instance;
    public static Object LOCK = new Object();
    /**
     * Set at the start of downloadApp and cleared in the success finally block and in onFailure;
     * while it is set, further downloadApp calls return without doing anything.
     */
    public boolean downloading = false;

    /**
     * Time of the last speed sample; starting at 0 makes the first progress callback take a sample
     * at once.
     */
    public long lastUpdateTime;
    public long lastBytes = 0;
    public long speed = 0;

    /**
     * Last total reported by the progress callback, reused as both counts in the final done
     * report; stays 0 if no progress callback arrived.
     */
    public long totalBytes = 0;

    public ProgressListener progressListener;

    public static AppUpdater getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppUpdater();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the listener for every later callback, including those of a download already
     * running, and returns the singleton so calls can be chained.
     */
    public AppUpdater setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
        return instance;
    }

    public void downloadApp(Context context, String notificationChannel, String largeIcon,
                            String downLoadUrl, String filePath, int notificationId) {
        if (downloading) return;
        downloading = true;
        Logger.d("downLoadApp");
        lastBytes = 0;
        speed = 0;
        totalBytes = 0;
        lastUpdateTime = 0;

        // 下载事件监听
        HttpUtils.download(downLoadUrl, new ResponseCallback<Response>() {
            @Override
            public void onSuccess(Response result) {
                InputStream is = result.body().byteStream();
                FileOutputStream fos = null;

                File file = new File(filePath);
                // The target is handed to Analytics.deleteFile both by path and as a File before
                // the stream opens it for writing.
                Analytics.deleteFile(filePath);
                Analytics.deleteFile(file);

                try {
                    if (result != null) {
                        fos = new FileOutputStream(file);
                        byte[] buf = new byte[2048];
                        int len = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                    }
                    fos.flush();
                    // 下载完成
                    fos.close();
                    is.close();

                    // Success is posted only after both streams are flushed and closed, so
                    // subscribers act on a fully written file.
                    EventBus.getDefault().post(new TypedData(SUCCESS_CODE));
                    if (progressListener != null){
                        progressListener.onProgress(totalBytes, totalBytes, 0, true);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new TypedData(ERROR_CODE));
                } catch (IOException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new TypedData(ERROR_CODE));
                } finally {
                    // Runs after success and after either I/O failure; the streams are closed a
                    // second time here, which has no effect after the earlier close.
                    NotificationHelper.showNotification(context, 1, "update");
                    downloading = false;
                    if (fos != null) {
                        try { fos.close(); } catch (IOException ignored) { }
                    }
                    try { is.close(); } catch (IOException ignored) { }
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                EventBus.getDefault().post(new TypedData(ERROR_CODE));
                NotificationHelper.showNotification(context, 1, "update");
                downloading = false;
            }

        }, new ProgressCallback() {
            @Override
            public void onProgress(String url, long progress, long total, boolean done) {
                // Integer percentage for the notification: 512000 of 2048000 bytes gives 51200000
                // / 2048000 = 25.
                int percentProgress = (int) (progress * 100 / total);
                NotificationHelper.updateProgressNotification(context, "update", notificationChannel, largeIcon, 100, percentProgress, notificationId, notificationId, 1, false);
                // App回调界面下载更新事件
                totalBytes = total;
                if (progressListener != null){
                    // Measured from the last speed sample rather than the last report, so
                    // callbacks within 125 units after each sample are skipped and every later one
                    // reports until the next sample; with a sample at 0, callbacks at 50 and 200
                    // give a skip, then a report.
                    if (TimeUtils.now() - lastUpdateTime >= 125){
                        progressListener.onProgress(progress, total, speed, false);
                    }
                    // After 1000 units of TimeUtils.now(), speed becomes the bytes received since
                    // the previous sample; the report above in this same callback still carries
                    // the older speed.
                    if (TimeUtils.now() - lastUpdateTime >= 1000){
                        speed = progress - lastBytes;
                        lastBytes = progress;
                        lastUpdateTime = TimeUtils.now();
                    }
                }
            }
        });
    }
}
