/*
 * Holds one process-wide OkHttpClient for ordinary API calls. setContext must be called before the
 * first build, because initHttpClient reads the cache directory from that context. The client is
 * created once, and later build calls return it and ignore their interceptors until clear resets
 * it.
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

public class PostHttpClient {
    OkHttpClient mOkHttpClient;
    Context context;
    private static PostHttpClient baseHttpClient;
    private static Object LOCK = new Object();

    public static PostHttpClient getInstance() {
        if (baseHttpClient == null) {
            synchronized (LOCK) {
                if (baseHttpClient == null) {
                    baseHttpClient = new PostHttpClient();
                }
            }
        }
        return baseHttpClient;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Drops the cached client so the next build rebuilds it with new interceptors, then returns
     * the singleton for chaining.
     */
    public PostHttpClient clear() {
        mOkHttpClient = null;
        return baseHttpClient;
    }

    /**
     * Caller interceptors are added before BaseInterceptor and LogInterceptor, so as application
     * interceptors they run first on each request. The cache is 10 * 1024 * 1024 bytes, which is
     * 10 MiB, in the app's cache directory.
     */
    public void initHttpClient(Interceptor... interceptors) {
        //设置缓存
        Cache cache = new Cache(context.getCacheDir(),10 * 1024 * 1024);
        //初始化client
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .cache(cache);
        for (int i = 0; interceptors != null && i < interceptors.length; i++) {
            builder.addInterceptor(interceptors[i]);
        }
        //设置连接池
        builder.connectionPool(new ConnectionPool(10000, 10000, TimeUnit.SECONDS))
                .addInterceptor(new BaseInterceptor())
                .addInterceptor(new LogInterceptor());
        //重连
        mOkHttpClient = builder.retryOnConnectionFailure(true).build();
    }

    public OkHttpClient build(Interceptor... interceptors) {
        if (mOkHttpClient == null) {
            initHttpClient(interceptors);
        }
        return mOkHttpClient;
    }
}
