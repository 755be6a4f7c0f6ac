/*
 * Chooses how an OkHttpClient is made from the RequestType. DOWNLOAD and UPLOAD build a new client
 * on every call, while POST and any other value share the ClientHolder singleton.
 */
package app.net.factory;

import android.content.Context;

import app.net.client.ClientBuilder;
import app.net.client.ClientHolder;
import app.net.client.SimpleClientBuilder;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 根据请求类型创建OkHttpClient
 */

public class ClientFactory {

    public OkHttpClient createClient(RequestType requestType, Interceptor... interceptors) {
        return this.createClient(null, requestType,interceptors);
    }

    public OkHttpClient createClient(Context context, RequestType requestType, Interceptor... interceptors) {
        switch (requestType) {
            case DOWNLOAD:
                return new SimpleClientBuilder(context)
                        .build(interceptors)
                        .getClient();
            case UPLOAD:
                return new ClientBuilder(context)
                        .build(interceptors)
                        .getClient();
            case POST:
            default:
                // The context argument is not passed on; the shared client uses whatever context
                // was given to ClientHolder.setContext, and interceptors only take effect on its
                // first build.
                return ClientHolder.getInstance().getClient(interceptors);
        }
    }
}
