/*
 * Builds a fresh OkHttpClient for uploads each time build is called. The client gets 10-second
 * connect, read and write timeouts and a 10 MiB disk cache in the context's cache directory.
 * SilentInterceptor and then NetworkLogInterceptor run ahead of any interceptors the caller
 * passes. getClient returns null until build has run.
 */
package app.net.client;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.net.logging.NetworkLogInterceptor;
import app.net.logging.SilentInterceptor;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 上传
 */

public class ClientBuilder {

    public Context context;

    public OkHttpClient client;

    public ClientBuilder(Context context) {
        this.context = context;
    }

    public ClientBuilder build(Interceptor... interceptors) {
        // 10 * 1024 * 1024 = 10,485,760 bytes; the context must be non-null here because its cache
        // directory is read.
        Cache cache = new Cache(context.getCacheDir(), 10 * 1024 * 1024);
        final OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .cache(cache)
                .connectionPool(new ConnectionPool(10 * 1000, 10 * 1000, TimeUnit.SECONDS))
                .addInterceptor(new SilentInterceptor())
                .addInterceptor(new NetworkLogInterceptor());

        // A null varargs array adds nothing; the given interceptors are appended in array order
        // after the two built-in ones.
        for (int i = 0; interceptors != null && i < interceptors.length; i++) {
            builder.addInterceptor(interceptors[i]);
        }

        client = builder.retryOnConnectionFailure(true).build();

        return this;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
