/*
 * Builds a fresh, minimal OkHttpClient for downloads each time build is called. It has an 8-second
 * connect timeout, retries on connection failure and carries only the caller's interceptors, with
 * no cache or logging interceptors.
 */
package app.net.client;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 下载
 */

public class SimpleClientBuilder {

    public Context context;

    public OkHttpClient client;

    public SimpleClientBuilder(Context context) {
        this.context = context;
    }

    public SimpleClientBuilder build(Interceptor... interceptors) {
        // Read and write timeouts stay at the library defaults.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(8, TimeUnit.SECONDS);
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
