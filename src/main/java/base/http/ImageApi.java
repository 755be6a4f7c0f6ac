/*
 * Both methods pass the URL and callback straight to HttpUtils.download, and downloadImage only
 * forwards to download, so the two behave the same.
 */
package base.http;

import app.net.callback.ResponseCallback;

/**
 * Downloads an image as bytes.
 */
public class ImageApi {

    public static void download(String url, ResponseCallback<byte[]> callback) {
        HttpUtils.download(url, callback);
    }

    public static void downloadImage(String url, ResponseCallback<byte[]> callback) {
        download(url, callback);
    }
}
