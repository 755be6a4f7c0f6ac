package base.upload;

import com.google.gson.Gson;

import java.io.IOException;

import app.net.callback.ResponseCallback;
import app.net.interceptor.DefaultUploadCallback;
import base.http.HttpUtils;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts a multipart form to an upload host and reads the answer as the given class.
 */
public class UploadManager {

    private static OkHttpClient client(DefaultUploadCallback interceptor) {
        return new OkHttpClient.Builder().addInterceptor(interceptor).build();
    }

    /**
     * Waits for the answer; null when the upload failed.
     */
    public static <T> T upload(String url, MultipartBody body, Class<T> type, DefaultUploadCallback interceptor) {
        try (Response response = client(interceptor).newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return response.isSuccessful() ? new Gson().fromJson(response.body().string(), type) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Answers on OkHttp's thread: onSuccess (or onFailure), then onFinish.
     */
    public static <T> void upload(String url, MultipartBody body, ResponseCallback<T> callback, Class<T> type, DefaultUploadCallback interceptor) {
        client(interceptor).newCall(new Request.Builder().url(url).post(body).build())
                .enqueue(HttpUtils.answer(callback, response -> new Gson().fromJson(response.body().string(), type)));
    }
}
