// Stand-in for the Umeng share SDK (com.umeng.socialize): the platform keys the app sets. Nothing
// here reaches a platform, so they are not kept.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String id, String secret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
