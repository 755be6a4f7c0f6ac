/*
 * Turns a Retrofit interface and an OkHttpClient into a service implementation, picking the
 * Retrofit wrapper by FactoryType. POST goes through the PostRetrofit singleton, while UPLOAD and
 * DOWNLOAD each get a new wrapper per call.
 */
package com.brarotia.base.io.factory;

import com.brarotia.base.io.retrofit.DownloadRetrofit;
import com.brarotia.base.io.retrofit.PostRetrofit;
import com.brarotia.base.io.retrofit.UploadRetrofit;

import okhttp3.OkHttpClient;

public class RetrofitFactory {

    public <T> T getApiService(Class<T> clazz, OkHttpClient httpClient, FactoryType type) {
        return getApiService(clazz, httpClient, type, "");
    }

    public <T> T getApiService(Class<T> clazz, OkHttpClient httpClient, FactoryType type, String host) {
        switch (type) {
            case POST:
                return PostRetrofit.getInstance().getT(clazz, httpClient);
            case UPLOAD:
                UploadRetrofit uploadRetrofit = new UploadRetrofit();
                // Only the UPLOAD wrapper receives the host argument; POST and DOWNLOAD ignore it.
                uploadRetrofit.setHost(host);
                return uploadRetrofit.getT(clazz, httpClient);
            case DOWNLOAD:
                DownloadRetrofit downloadRetrofit = new DownloadRetrofit();
                return downloadRetrofit.getT(clazz, httpClient);
            default:
                return PostRetrofit.getInstance().getT(clazz, httpClient);
        }
    }

}
