package app.net.interceptor;

import com.brarotia.base.log.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The interceptor of an upload: logs where each file went and the code of the answer.
 */
public class DefaultUploadCallback implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        Logger.d("upload " + chain.request().url() + " -> " + response.code());
        return response;
    }
}
