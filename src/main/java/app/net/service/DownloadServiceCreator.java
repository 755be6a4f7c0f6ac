package app.net.service;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Makes download services: their calls give the raw body, on the API's base URL.
 */
public class DownloadServiceCreator {

    public <T> T createService(Class<T> serviceClass, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(DefaultServiceCreator.getInstance().getBaseUrl())
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }
}
