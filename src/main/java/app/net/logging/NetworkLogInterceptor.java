/*
 * Logs each request's method, URL and answer status code, passing the answer on unchanged.
 */
package app.net.logging;

import com.brarotia.base.log.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and the code of its answer.
 */
public class NetworkLogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Written after proceed returns, so a request that throws is never logged.
        Logger.d(request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
