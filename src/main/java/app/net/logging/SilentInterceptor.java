/*
 * Passes each request down the chain and returns the response without reading or logging either.
 * It also holds two private helpers that format request headers and body, and a successful
 * response body, as UTF-8 text in the same way as LoggingInterceptor.
 */
package app.net.logging;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * 上传：不打印Log
 */

public class SilentInterceptor implements Interceptor {

    /**
     * Returns an empty string for a null request, and only the header text when there is no body.
     */
    private String describeRequest(Request request) {
        StringBuilder builder = new StringBuilder();
        if (null == request) {
            return builder.toString();
        }
        Headers headers = request.headers();
        builder.append("\n\t\theaders: ");
        builder.append(headers.toString().replaceAll("\n", "\t"));
        RequestBody body = request.body();
        if (null == body) {
            return builder.toString();
        }
        builder.append("\n\t\tRequestBody:");
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            builder.append(buffer.readString(Charset.forName("utf-8")));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // ClientBuilder adds this interceptor first, so it sees the request before
        // NetworkLogInterceptor.
        return chain.proceed(chain.request());
    }

    private String describeResponse(Response response) {
        String content = "";
        if (null != response && response.isSuccessful()) {
            ResponseBody body = response.body();
            // Only 2xx responses reach here. A contentLength of 0 yields an empty string, while -1
            // for an unknown length still reads the cloned buffer.
            long contentLength = body.contentLength();
            BufferedSource source = body.source();
            try {
                source.request(Long.MAX_VALUE);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Buffer buffer = source.buffer();
            Charset charset = Charset.forName("utf-8");
            if (contentLength != 0) {
                //拷贝一份buffer.clone()
                content = buffer.clone().readString(charset);

            }
        }
        return content;
    }
}
