// Stand-in for the Umeng share SDK (com.umeng.socialize): keeps the platform keys the app sets.
package com.umeng.socialize;

/**
 * Platform keys. Nothing here reaches a platform.
 */
public class PlatformConfig {

    public static String weixinId;

    public static String weixinSecret;

    public static String wxFileProvider;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }
}
