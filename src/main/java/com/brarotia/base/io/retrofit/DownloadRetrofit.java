package com.brarotia.base.io.retrofit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class DownloadRetrofit implements BaseRetrofit {


    /**
     * No converter factory is added, so service methods can only use Retrofit's built-in body
     * types such as ResponseBody. The base URL is the one PostRetrofit was given.
     */
    @Override
    public <T> T getT(Class<T> clasz, OkHttpClient okHttpClient) {
        Retrofit retrofit=new Retrofit.Builder()
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(PostRetrofit.getInstance().url)
                .build();
        return retrofit.create(clasz);

    }
}
