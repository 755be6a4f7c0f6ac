/*
 * Holds one process-wide OkHttpClient for POST requests, created lazily on the first getClient
 * call and reused until reset clears it. setContext must be called before that first build, since
 * initClient reads the context's cache directory for a 10 MiB cache. While a client exists,
 * interceptors passed to later getClient calls are ignored. reset evicts pooled connections and
 * closes the cache, so the next getClient builds again.
 */
package app.net.client;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.net.logging.LoggingInterceptor;
import app.net.logging.NetworkLogInterceptor;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 创建普通的OkHttpClient(POST请求)
 */

public class ClientHolder {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed holder.
     */
    public static volatile ClientHolder instance;
    public static Object lock = new Object();
    public Context context;
    public OkHttpClient client;

    public static ClientHolder getInstance() {
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new ClientHolder();
                }
            }
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public synchronized ClientHolder reset() {
        if (client != null) {
            client.connectionPool().evictAll();
            if (client.cache() != null) {
                try {
                    client.cache().close();
                } catch (IOException ignored) {
                }
            }
        }
        client = null;
        return instance;
    }

    /**
     * Synchronized on this object together with reset, so a build and a teardown cannot
     * interleave.
     */
    public synchronized OkHttpClient getClient(Interceptor... interceptors) {
        if (client == null)
            initClient(interceptors);
        return client;
    }

    public void initClient(Interceptor... interceptors) {

        Cache cache = new Cache(context.getCacheDir(), 10 * 1024 * 1024);
        final OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .cache(cache);
        for (int i = 0; interceptors != null && i < interceptors.length; i++) {
            builder.addInterceptor(interceptors[i]);
        }
        // Caller interceptors run first here, then NetworkLogInterceptor and LoggingInterceptor;
        // ClientBuilder uses the reverse order.
        builder.connectionPool(new ConnectionPool(10 * 1000, 10 * 1000, TimeUnit.SECONDS))
                .addInterceptor(new NetworkLogInterceptor())
                .addInterceptor(new LoggingInterceptor());

        client = builder.retryOnConnectionFailure(true).build();
    }

}
