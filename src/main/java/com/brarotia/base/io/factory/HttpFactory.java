/*
 * Glues the two factories together: each createT builds an OkHttpClient through HttpClientFactory
 * and passes it, with the same FactoryType, to RetrofitFactory to produce the service.
 */
package com.brarotia.base.io.factory;

import android.content.Context;

import okhttp3.Interceptor;

public class HttpFactory {

    public <T> T createT(Class<T> clazz, FactoryType type) {
        return new RetrofitFactory().getApiService(clazz, new HttpClientFactory().getHttpClient(type), type);
    }

    public <T> T createT(Context context, Class<T> clazz, FactoryType type, Interceptor... interceptors) {
        return new RetrofitFactory().getApiService(
                clazz, new HttpClientFactory().getHttpClient(context, type, interceptors), type);
    }

    /**
     * The host is forwarded to RetrofitFactory, where only the UPLOAD path uses it.
     */
    public <T> T createT(Context context, Class<T> clazz, FactoryType type, String host, Interceptor... interceptors) {
        return new RetrofitFactory().getApiService(
                clazz, new HttpClientFactory().getHttpClient(context, type, interceptors), type, host);
    }

}
