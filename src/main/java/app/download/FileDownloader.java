/*
 * Downloads a URL to a local file path and reports the outcome through a DownloadCallback. The
 * download method records the target path, then starts an HttpUtils GET request and passes the
 * ProgressCallback along with it. When the response arrives, the body is streamed to disk in
 * fixed-size chunks. Success hands back the same path, and an I/O error hands back the exception
 * message.
 */
package app.download;

import android.content.Context;

import app.analytics.Analytics;
import com.brarotia.base.mvp.BaseModel;
import base.http.HttpUtils;
import app.net.callback.ResponseCallback;
import base.net.progress.ProgressCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

/**
 * The filePath field is overwritten on each download call, so it holds the path of the most recent
 * request.
 */
public class FileDownloader extends BaseModel {
    public Context context;
    public String filePath;

    public FileDownloader(Context context) {
        this.context = context;
    }

    /**
     * The downloadListener may be null, in which case the outcome is simply not reported; callback
     * goes to HttpUtils as its final argument.
     */
    public void download(String fileUrl, String path, ProgressCallback callback, final DownloadCallback downloadListener) {
        filePath = path;
        HttpUtils.get(fileUrl, new ResponseCallback<Response>() {
            @Override
            public void onResponse(Response obj) {
                InputStream is = obj.body().byteStream();
                File file = new File(path);
                FileOutputStream fos = null;
                // The file at the target path is passed to Analytics.deleteFile before the new
                // output stream is opened.
                Analytics.deleteFile(file);
                try {
                    if (obj != null) {
                        fos = new FileOutputStream(file);
                        // Copies the body 2048 bytes at a time until read returns -1; each write
                        // uses len because the last chunk is usually shorter than the buffer.
                        byte[] buf = new byte[2048];
                        int len = -1;
                        while (-1 != (len = is.read(buf))) {
                            fos.write(buf, 0, len);
                        }
                    }
                    fos.flush();
                    fos.close();
                    is.close();

                    if (downloadListener != null) {
                        downloadListener.onSuccess(path);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    if (downloadListener != null) {
                        downloadListener.onFailure(e.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (downloadListener != null) {
                        downloadListener.onFailure(e.getMessage());
                    }
                } finally {
                    // Closing again here covers the error paths, where the explicit close calls
                    // above were skipped; a second close on an already closed stream has no
                    // further effect.
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException ignored) {
                    }
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }, callback);
    }

    public interface DownloadCallback {
        void onSuccess(String path);

        void onFailure(String msg);
    }
}
