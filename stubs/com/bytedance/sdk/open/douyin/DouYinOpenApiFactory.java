// Stand-in for the Douyin open SDK (com.bytedance.sdk.open): keeps the client key the app sets up
// and hands out the API object.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiFactory {

    private static String clientKey;

    public static boolean init(DouYinOpenConfig openConfig) {
        clientKey = openConfig.clientKey;
        return clientKey != null;
    }

    /**
     * The key given to init, or null before it.
     */
    public static String clientKey() {
        return clientKey;
    }

    public static DouYinOpenApi create(Activity activity) {
        return new DouYinOpenApi(activity);
    }
}
