/*
 * Combines ClientFactory and ServiceCreator: each call builds or fetches a client for the request
 * type, then creates the service on it with the same type. New factory objects are made on every
 * call and hold no state.
 */
package app.net.factory;

import android.content.Context;

import okhttp3.Interceptor;

/**
 * 根据请求类型选择ServiceCreator
 */

public class ServiceFactory {

    public <T> T createService(Class<T> serviceClass, RequestType requestType) {
        // No context is given here, so the POST path depends on ClientHolder already having one.
        return new ServiceCreator().createService(serviceClass,
                new ClientFactory().createClient(requestType), requestType);
    }

    public <T> T createService(Context context, Class<T> serviceClass, RequestType requestType,
                               Interceptor... interceptors) {
        return new ServiceCreator().createService(serviceClass,
                new ClientFactory().createClient(context, requestType, interceptors), requestType);
    }

    public <T> T createService(Context context, Class<T> serviceClass, RequestType requestType,
                               String uploadType, Interceptor... interceptors) {
        return new ServiceCreator().createService(serviceClass,
                new ClientFactory().createClient(context, requestType, interceptors), requestType, uploadType);
    }
}
