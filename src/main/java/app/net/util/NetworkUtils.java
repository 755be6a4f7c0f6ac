package app.net.util;

import android.content.Context;

import app.util.DeviceUtils;

/**
 * Whether the device has a network: DeviceUtils.isNetworkAvailable, under the two names the
 * callers use.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return DeviceUtils.isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }
}
