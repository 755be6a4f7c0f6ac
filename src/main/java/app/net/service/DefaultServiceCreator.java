package app.net.service;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the API services on the base URL. The system property "insite.gateway", where set,
 * replaces every base URL the app applies (it points the app at another server).
 */
public class DefaultServiceCreator {

    private static final DefaultServiceCreator instance = new DefaultServiceCreator();

    private String baseUrl;

    public static DefaultServiceCreator getInstance() {
        return instance;
    }

    private DefaultServiceCreator() {
        apply("https://gateway.example");
    }

    public void apply(String url) {
        String base = System.getProperty("insite.gateway", url);
        baseUrl = base.endsWith("/") ? base : base + "/";
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public <T> T createService(Class<T> serviceClass, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }
}
