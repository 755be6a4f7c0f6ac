/*
 * Builds a Retrofit service proxy of a given class on a supplied OkHttpClient.
 */
package com.brarotia.base.io.retrofit;

import okhttp3.OkHttpClient;

public interface BaseRetrofit {

    <T> T getT(Class<T> clasz, OkHttpClient okHttpClient);
}
