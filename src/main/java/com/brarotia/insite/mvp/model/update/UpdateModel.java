/*
 * Downloads a file from a URL to a given path and reports the saved path or an error message to a
 * listener. The request and its progress reporting go through DownloadFile.asyncGetFile. When that
 * call delivers the response, callBackResult streams the body to disk.
 */
package com.brarotia.insite.mvp.model.update;

import android.content.Context;

import com.common.file.FileUtil;
import com.brarotia.base.dialog.MyDialog;
import com.brarotia.base.download.DownloadFile;
import com.brarotia.base.io.callback.HttpCallBack;
import com.brarotia.base.io.download.ProgressListener;
import com.brarotia.base.mvp.BaseModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public class UpdateModel extends BaseModel {
    Context context;

    public UpdateModel(Context context) {
        this.context = context;
        myDialog = new MyDialog(context);
    }

    MyDialog myDialog;

    public interface DownloadAppCompleteListener {
        void downloadComplete(String path);

        void downloadError(String message);
    }

    /**
     * The file at filePath is created if absent and then overwritten; with a null listener, the
     * result and errors are dropped.
     */
    public void downLoadApp(String url, final String filePath, ProgressListener progressListener, DownloadAppCompleteListener listener) {
        DownloadFile.asyncGetFile(url,new HttpCallBack<Response>() {

            @Override
            public void callBackResult(Response result) {
                InputStream is = result.body().byteStream();
                File file = new File(filePath);
                FileUtil.createOrExistsFile(file);
                FileOutputStream fos = null;
                try {
                    if (result != null) {
                        fos = new FileOutputStream(file);
                        // Reads at most 2048 bytes at a time; writing only len bytes keeps stale
                        // buffer data from the last short read out of the file.
                        byte buf[] = new byte[2048];
                        int len;
                        while ((len = is.read(buf)) != -1) {// 当读取的流长度为-1时，表示文件已经读完
                            fos.write(buf, 0, len);
                        }
                    }
                    fos.flush();
                    // 关闭输出流
                    fos.close();
                    is.close();

                    // Reached only after the whole stream was written and both streams closed
                    // without an IOException.
                    if (listener != null) {
                        listener.downloadComplete(filePath);
                    }
                } catch (FileNotFoundException e) {
                    // FileNotFoundException is caught before its parent IOException; both paths
                    // pass the exception message to downloadError.
                    e.printStackTrace();
                    if (listener != null) {
                        listener.downloadError(e.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.downloadError(e.getMessage());
                    }
                } finally {
                    // Covers the error paths, where the closes inside try were skipped; exceptions
                    // from closing are ignored here.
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
        }, progressListener);
    }

}
