/*
 * Listener for download-center events keyed by URL; every method is an empty default, so
 * subclasses override only the events they need.
 */
package com.brarotia.base.io.download;

public abstract class DownloadCenterListener {
    public void onStart(ControlCallBack controlCallBack) {

    }

    public void onSuccess(String url) {

    }

    public void onPaused(String url) {

    }

    public void onDeleted(String url) {

    }

    public void onError(String url, Throwable throwable) {

    }

    public void onProgress(String url, long currentBytes, long contentLength, boolean done) {

    }
}
