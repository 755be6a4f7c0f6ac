/*
 * Builds a fresh upload OkHttpClient per instance, with a 10 MiB disk cache in the context's cache
 * directory and 10-second connect, read and write timeouts. Call initHttpClient before build,
 * because build only returns what init stored.
 */
package com.brarotia.base.io.http;

import android.content.Context;

import com.brarotia.base.io.interceptor.BaseInterceptor;
import com.brarotia.base.io.interceptor.LogInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class UploadHttpClient {
    OkHttpClient mOkHttpClient;
    Context context;
    public UploadHttpClient(Context context) {
        this.context = context;
    }

    /**
     * Needs a non-null context, since the cache directory is read from it.
     */
    public UploadHttpClient initHttpClient(Interceptor... interceptors) {
        //设置缓存
        Cache cache = new Cache(context.getCacheDir(),
                10 * 1024 * 1024);
        //初始化client
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .cache(cache)
                .connectionPool(new ConnectionPool(10000, 10000, TimeUnit.SECONDS))
                .addInterceptor(new LogInterceptor())
                .addInterceptor(new BaseInterceptor());
        // Here caller interceptors come after LogInterceptor and BaseInterceptor, the reverse of
        // PostHttpClient, so they run last among the application interceptors.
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
