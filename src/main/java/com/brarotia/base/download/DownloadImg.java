/*
 * Fetches a URL with a plain GET and hands the whole response body as bytes to an HttpCallBack,
 * either asynchronously through enqueue or blocking through execute. Each call builds its own
 * OkHttpClient, so the shared factories' interceptors, cache and timeouts do not apply.
 */
package com.brarotia.base.download;

import com.brarotia.base.io.callback.HttpCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadImg {


    public static void asyncGetImg(String url, final HttpCallBack<byte[]> callBack) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        // These callbacks run on OkHttp's worker thread, not the Android main thread, so callers
        // must switch threads before touching views.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                callBack.callBackError("下载图片失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    callBack.callBackResult(response.body().bytes());
                } else {
                    // Closing the unread body releases the connection before the error is
                    // reported.
                    response.body().close();
                    callBack.callBackError("下载图片失败");
                }
            }
        });
    }

    public static void synchronizedGetImg(String url, final HttpCallBack<byte[]> back) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        try {
            // Blocks the calling thread until the response arrives, so this must not run on the
            // main thread; the callback runs on that same thread.
            Response response = call.execute();
            if (response.isSuccessful()) {
                back.callBackResult(response.body().bytes());
            } else {
                response.body().close();
                back.callBackError("下载图片失败");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
