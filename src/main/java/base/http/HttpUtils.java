/*
 * Sends GET requests through one shared OkHttpClient and routes each outcome to a ResponseCallback
 * through answer. The byte download reads the whole body before onSuccess. The progress variant
 * wraps the body in ProgressBody through a network interceptor and passes the still-open Response
 * on, so progress is reported while the receiver reads it. A BodyReader decides what a successful
 * response is turned into.
 */
package base.http;

import java.io.IOException;

import app.net.callback.ResponseCallback;
import base.net.progress.ProgressCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Plain GET downloads. The callbacks run on OkHttp's thread: onSuccess (or onFailure), then
 * onFinish.
 */
public class HttpUtils {

    /**
     * Shared so that requests reuse one connection pool and dispatcher; per-call variants are
     * derived from it with newBuilder.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void download(String url, ResponseCallback<Response> callback, ProgressCallback progress) {
        get(url, callback, progress);
    }

    /**
     * The response's body reports its progress while it is read.
     */
    public static void get(String url, ResponseCallback<Response> callback, ProgressCallback progress) {
        // A derived client per call carries an interceptor bound to this url and progress
        // callback, leaving the shared client unchanged.
        OkHttpClient progressClient = client.newBuilder().addNetworkInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            return response.newBuilder().body(new ProgressBody(url, response.body(), progress)).build();
        }).build();
        // The identity reader hands the Response over unread, so the callback reads and closes its
        // body.
        progressClient.newCall(new Request.Builder().url(url).build()).enqueue(answer(callback, response -> response));
    }

    /**
     * Downloads the whole body as bytes.
     */
    public static void download(String url, ResponseCallback<byte[]> callback) {
        // bytes() reads the body fully and closes it; an IOException while reading goes to
        // onFailure.
        client.newCall(new Request.Builder().url(url).build()).enqueue(answer(callback, response -> response.body().bytes()));
    }

    /**
     * Hands a successful answer, read by read, to callback.onSuccess, any other outcome to
     * onFailure; then calls onFinish.
     */
    public static <T> Callback answer(ResponseCallback<T> callback, BodyReader<T> read) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e.getMessage());
                callback.onFinish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // isSuccessful means a 2xx code; a 404 instead reaches onFailure as "404" followed
                // by the status message.
                if (response.isSuccessful()) {
                    T body;
                    try {
                        body = read.read(response);
                    } catch (IOException e) {
                        callback.onFailure(e.getMessage());
                        callback.onFinish();
                        // The return skips the onFinish below, which this branch has already
                        // called.
                        return;
                    }
                    callback.onSuccess(body);
                } else {
                    response.close();
                    callback.onFailure(response.code() + " " + response.message());
                }
                callback.onFinish();
            }
        };
    }

    public interface BodyReader<T> {
        T read(Response response) throws IOException;
    }

    /**
     * Passes type and length through from the wrapped body and counts the bytes that flow through
     * its source.
     */
    private static class ProgressBody extends ResponseBody {

        private final String target;
        private final ResponseBody body;
        private final ProgressCallback progress;
        private BufferedSource source;

        ProgressBody(String target, ResponseBody body, ProgressCallback progress) {
            this.target = target;
            this.body = body;
            this.progress = progress;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built only once, so the running byte count survives repeated source() calls.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long bytes = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // read is -1 at the end of the body, which adds nothing and marks that
                        // report as done.
                        bytes += read == -1 ? 0 : read;
                        // The total is contentLength, which is -1 when the server sent no length;
                        // e.g. a 2000-byte body read in two chunks reports 1000 then 2000 of 2000,
                        // then a final report with done true once the end is read.
                        if (progress != null) progress.onProgress(target, bytes, body.contentLength(), read == -1);
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
