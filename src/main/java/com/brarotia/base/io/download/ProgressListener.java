/*
 * Receives byte progress for a URL, with a flag marking completion.
 */
package com.brarotia.base.io.download;

public interface ProgressListener {


    void update(String url, long bytesRead, long contentLength, boolean done);
}
