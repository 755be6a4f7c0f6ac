/*
 * Chooses the OkHttpClient for a FactoryType: POST reuses the lazily built PostHttpClient
 * singleton, while UPLOAD and DOWNLOAD build a fresh client from the given context on each call.
 */
package com.brarotia.base.io.factory;

import android.content.Context;

import com.brarotia.base.io.http.DownloadHttpClient;
import com.brarotia.base.io.http.PostHttpClient;
import com.brarotia.base.io.http.UploadHttpClient;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class HttpClientFactory {

    public OkHttpClient getHttpClient(FactoryType type, Interceptor... interceptors) {
        return getHttpClient(null, type, interceptors);
    }

    public OkHttpClient getHttpClient(Context context, FactoryType type, Interceptor... interceptors) {
        switch (type) {
            case POST:
                // The context argument is not passed here; the POST client takes its context from
                // PostHttpClient.setContext instead.
                return PostHttpClient.getInstance().build(interceptors);
            case UPLOAD:
                return new UploadHttpClient(context).initHttpClient(interceptors).build();
            case DOWNLOAD:
                return new DownloadHttpClient(context).initHttpClient(interceptors).build();
            default:
                return PostHttpClient.getInstance().build(interceptors);
        }
    }

}
