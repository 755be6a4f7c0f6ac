/*
 * OkHttp interceptor that rewrites every outgoing request. It adds fixed app and device headers,
 * and a token header when one is stored. It re-encodes the body as JSON and forces the method to
 * POST. It then proceeds with 20-second connect, read and write timeouts. bodyToString gives
 * intercept the body text and signals a read failure with null, which intercept turns into an
 * IOException.
 */
package app.net.interceptor;

import com.brarotia.insite.MyApplication;

import app.util.SpUtils;
import app.util.StringUtils;
import app.util2.UserInfoUtils;

import app.util.DeviceUtils;

import okio.Buffer;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Des    :接口拦截器
 */

public class HeaderInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // addHeader appends rather than replaces, so headers already on the request stay alongside
        // these.
        Request.Builder builder = request.newBuilder()
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("APPVersion", "1.5.0")
                .addHeader("DeviceDesc", String.format("%s-%s,%s", "android", DeviceUtils.getDeviceBrand(), DeviceUtils.getDeviceModel()))
                .addHeader("udid", DeviceUtils.getUdid(MyApplication.getAppContext()))
                .addHeader("systemCode", "S001")//系统号固定
                .addHeader("channel", UserInfoUtils.readMetaData(MyApplication.getAppContext(), "MTA_CHANNEL"))
                .addHeader("systemVersion", DeviceUtils.getSystemVersion());

        // 如果存在token
        final String token = SpUtils.getInstance(MyApplication.getAppContext()).getString("brarotia_token");
        // When StringUtils.isEmpty rejects the stored value, the token header is left out
        // entirely.
        if (!StringUtils.isEmpty(token)) {
            builder.addHeader("token", token);
        }

        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        String bodyString = bodyToString(request.body());
        // Null means writing the body failed; a request with no body yields an empty string
        // instead and still goes through.
        if (bodyString == null) {
            throw new IOException("Unable to read request body");
        }
        RequestBody requestBody = RequestBody.create(mediaType, bodyString);
        // Every request becomes a POST with the re-created body, whatever its method; a bodiless
        // GET goes out as a POST with an empty body.
        request = builder
                .post(requestBody)//全部设为POST请求
                .build();

        //自定义超时，将请求传递下去
        return chain.withConnectTimeout(20, TimeUnit.SECONDS)
                .withReadTimeout(20, TimeUnit.SECONDS)
                .withWriteTimeout(20, TimeUnit.SECONDS)
                .proceed(request);
    }

    /**
     * Reads the whole body into memory as UTF-8; it returns an empty string for no body and null
     * when writeTo throws.
     */
    private String bodyToString(RequestBody body) {
        try {
            Buffer buffer = new Buffer();
            if (body != null) {
                body.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (IOException e) {
            return null;
        }
    }
}
