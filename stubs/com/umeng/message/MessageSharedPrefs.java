// Stand-in for the Umeng push SDK's store (com.umeng.message): the device token, "" until the
// device has registered.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

public class MessageSharedPrefs {

    private final SharedPreferences prefs;

    private MessageSharedPrefs(Context context) {
        prefs = context.getSharedPreferences("standin_umeng_push", Context.MODE_PRIVATE);
    }

    public static MessageSharedPrefs getInstance(Context context) {
        return new MessageSharedPrefs(context.getApplicationContext());
    }

    public String getDeviceToken() {
        return prefs.getString("device_token", "");
    }

    void setDeviceToken(String token) {
        prefs.edit().putString("device_token", token).apply();
    }
}
