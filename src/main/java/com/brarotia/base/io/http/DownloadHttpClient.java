/*
 * Builds a download OkHttpClient: call initHttpClient first, then build returns the client it
 * stored; calling build before init returns null.
 */
package com.brarotia.base.io.http;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class DownloadHttpClient {
    OkHttpClient mOkHttpClient;
    Context context;
    public DownloadHttpClient(Context context) {
        this.context = context;
    }

    public DownloadHttpClient initHttpClient(Interceptor... interceptors) {
        // Only an 8-second connect timeout is set here; read and write timeouts keep OkHttp's
        // defaults.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(8, TimeUnit.SECONDS);//设置超时
        for (int i = 0; interceptors != null && i < interceptors.length; i++) {
            builder.addInterceptor(interceptors[i]);
        }
        mOkHttpClient = builder.retryOnConnectionFailure(true).build();
        return this;
    }

    public OkHttpClient build() {
        return mOkHttpClient;
    }
}
