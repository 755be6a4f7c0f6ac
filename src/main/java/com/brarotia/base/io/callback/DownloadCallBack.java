/*
 * Callback contract for a file download: progress, finished file, or failure message.
 */
package com.brarotia.base.io.callback;

import java.io.File;

public interface DownloadCallBack {
    void onProgress(int total);

    void onFinish(File file);

    void onFailed(String message);
}
