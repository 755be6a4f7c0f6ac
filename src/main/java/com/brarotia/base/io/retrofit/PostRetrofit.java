/*
 * Shared builder of Retrofit services that parse JSON with Gson and return RxJava2 types. It uses
 * the base URL stored by setUrl, which DownloadRetrofit also reads.
 */
package com.brarotia.base.io.retrofit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PostRetrofit implements BaseRetrofit{

    private static PostRetrofit retrofitUtil;
    private static Object LOCK=new Object();

    public static PostRetrofit getInstance(){
        if (retrofitUtil==null){
            synchronized (LOCK){
                if (retrofitUtil==null){
                    retrofitUtil=new PostRetrofit();
                }
            }
        }

        return retrofitUtil;
    }

    /**
     * Must be set before getT, because Retrofit's baseUrl rejects a null URL.
     */
    String url;

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public <T> T getT(Class<T> clasz, OkHttpClient okHttpClient) {
        // A new Retrofit is built on each call, so a later setUrl affects only services created
        // afterwards.
        Retrofit retrofit=new Retrofit.Builder()
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(url)
                .build();
        return retrofit.create(clasz);
    }
}
