// Stand-in for the Umeng push SDK's agent (com.umeng.message): its ACCS channel needs Umeng's
// servers and a native library that cannot run here. Registering gives this device a token,
// kept in MessageSharedPrefs, and answers on the main thread; aliases are taken only once the
// device has a token. Umeng's server is played by whoever hands a message to the installed
// handler (getMessageHandler().handleMessage).
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> aliases = new HashSet<>();
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private boolean enabled = true;

    private PushAgent(Context context) {
        this.context = context;
    }

    /** One agent per application. */
    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new PushAgent(app);
        }
        return instance;
    }

    public void onAppStart() {
    }

    public void setNotificaitonOnForeground(boolean show) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
    }

    /** The device keeps the token it was given first. */
    public void register(IUmengRegisterCallback callback) {
        MessageSharedPrefs prefs = MessageSharedPrefs.getInstance(context);
        if (TextUtils.isEmpty(prefs.getDeviceToken())) {
            prefs.setDeviceToken(UUID.randomUUID().toString().replace("-", ""));
        }
        enabled = true;
        String token = prefs.getDeviceToken();
        main.post(() -> callback.onSuccess(token));
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    /** The handler a message goes to; while push is disabled, one that drops it. */
    public UmengMessageHandler getMessageHandler() {
        return enabled ? messageHandler : new UmengMessageHandler();
    }

    public String getNotificationChannelName() {
        return null;
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        if (TextUtils.isEmpty(MessageSharedPrefs.getInstance(context).getDeviceToken())) {
            main.post(() -> callback.onMessage(false, "no device token"));
            return;
        }
        aliases.add(type + ":" + alias);
        main.post(() -> callback.onMessage(true, "alias " + alias + " added"));
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        boolean removed = aliases.remove(type + ":" + alias);
        main.post(() -> callback.onMessage(removed, removed ? "alias " + alias + " deleted" : "no such alias"));
    }

    public void disable(IUmengCallback callback) {
        enabled = false;
        main.post(callback::onSuccess);
    }
}
