/*
 * Builds Retrofit services for uploads: setPath may be called first, then createService wraps the
 * caller's OkHttpClient with Gson conversion and RxJava2 call adapting.
 */
package app.net.service;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes upload services on the upload host given as the path, or on the API's base URL.
 */
public class UploadServiceCreator {

    private String path;

    public void setPath(String path) {
        this.path = path;
    }

    public <T> T createService(Class<T> serviceClass, OkHttpClient client) {
        // A path that doesn't start with "http", or no path at all, falls back to
        // DefaultServiceCreator's base URL.
        String base = path != null && path.startsWith("http") ? path : DefaultServiceCreator.getInstance().getBaseUrl();
        // A slash is appended when missing, because Retrofit rejects a base URL that doesn't end
        // in '/'.
        return new Retrofit.Builder()
                .baseUrl(base.endsWith("/") ? base : base + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }
}
