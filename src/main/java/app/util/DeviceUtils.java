/*
 * Static helpers that read device and network facts and call a few system services: clipboard,
 * local IP address, network availability, last known location, build details and a device id.
 * getLocalIpAddress chooses its lookup by which network type is connected, using
 * getLocalIpv4Address for mobile and intToIpString for the Wi-Fi address. getUdid falls back to a
 * random id kept in SpUtils when the system id is empty.
 */
package app.util;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class DeviceUtils {
    public static void copyToClipboard(Context context, String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", content);
        clipboard.setPrimaryClip(clip);
    }

    public static String getLocalIpAddress(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // Mobile is checked first, so when both are connected the interface scan is used rather
        // than the Wi-Fi address; null when neither is connected.
        if (mobileInfo != null && mobileInfo.isConnected()) {
            return getLocalIpv4Address();
        } else if (wifiInfo != null && wifiInfo.isConnected()) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            // getIpAddress packs the address low byte first, and intToIpString unpacks it in that
            // order.
            return intToIpString(info.getIpAddress());
        }
        return null;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // Needs only an active network that reports itself available, not a finished connection.
        return (info != null) && info.isAvailable();
    }

    public static Location getBestLastKnownLocation(Context context) {// 按精度选出最好的位置
        Location bestLocation = null;

        // && binds tighter than ||, so this returns null below API 23, and on newer versions only
        // when neither fine nor coarse location permission is granted.
        if (Build.VERSION.SDK_INT < 23 || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return bestLocation;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location == null) continue;
            // Among enabled providers that have a fix, the smallest accuracy radius wins, and ties
            // keep the earlier provider.
            if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = location;
            }
        }
        return bestLocation;
    }

    public static String getLocalIpv4Address() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            String linkLocal = null;
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    // The first non-loopback IPv4 address in enumeration order is returned at
                    // once; failing that, the first non-loopback link-local address seen is
                    // returned, and by then it can only be IPv6.
                    if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
                        return addr.getHostAddress();
                    } else if (linkLocal == null && !addr.isLoopbackAddress() && addr.isLinkLocalAddress()) {
                        linkLocal = addr.getHostAddress();
                    }
                }
            }
            return linkLocal;
        } catch (SocketException e) {
        }
        // Reached only when listing the interfaces throws SocketException.
        return null;
    }

    public static String intToIpString(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "."
                + (i >> 24 & 0xFF);
    }

    /**
     * The maker's brand, e.g. "Xiaomi". getDeviceBrand is the same value.
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDeviceBrand() {
        return getBrand();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Android version name, e.g. "10".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * An id for this device: ANDROID_ID, or when the system gives none, a random id made once and
     * kept in SpUtils under "brarotia_udid".
     */
    public static String getUdid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID is used whenever it is non-empty, and only otherwise is the stored value
        // read.
        if (!StringUtils.isEmpty(id)) {
            return id;
        }
        SpUtils sp = SpUtils.getInstance(context);
        id = sp.getString("brarotia_udid");
        // The random UUID is stored on first use, so later calls return the same value for as long
        // as that stored entry is kept.
        if (StringUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            sp.putString("brarotia_udid", id);
        }
        return id;
    }
}
