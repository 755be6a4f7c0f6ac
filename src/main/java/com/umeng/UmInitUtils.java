/*
 * Sets up the push SDK and handles incoming pushes. initUM configures the SDK and calls
 * registerPush, which retries failed registrations and, on success, installs the message handler
 * built by setPushNotification. That handler drops pushes addressed to a different alias, using
 * the static myAlias kept by setAlias and removeAlias. For the rest it sends a UM_PUSH broadcast
 * with the message extras, posts its own notification whose tap sends UM_CLICK, and sets a
 * launcher badge on some brands. setIcRes must run before any push is shown, and the other static
 * methods wrap vendor channel registration, WeChat and Douyin keys, and turning push off.
 */
package com.umeng;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.MessageSharedPrefs;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class UmInitUtils {

    /**
     * Holds the alias this device last set through setAlias, or null. When it is non-null,
     * dealWithNotificationMessage drops pushes whose alias extra differs from it. It is static, so
     * every handler instance shares it, and it lasts only as long as the process.
     */
    public static String myAlias;

    /**
     * callback hears only of success. If every registration attempt fails, nothing is reported to
     * it.
     */
    public static void initUM(final Context context, String umengKey, String pushKey, final UmRegisterCallback callback) {
        UMConfigure.setLogEnabled(true);
        // UM初始化
        UMConfigure.init(context, umengKey, "Umeng",
                UMConfigure.DEVICE_TYPE_PHONE, pushKey);
        //注册推送，失败时最多重试3次
        registerPush(context, callback, 3);
    }

    /**
     * times is the number of retries left, and each attempt re-applies the settings below and
     * calls register again. Example: initUM passes 3, so failures count down 3, 2, 1, 0 and
     * register runs at most four times, 500 ms apart; at 0 the failure is only logged.
     */
    public static void registerPush(final Context context, final UmRegisterCallback callback, final int times) {
        PushAgent.getInstance(context).onAppStart();
        PushAgent pushAgent = PushAgent.getInstance(context);
        //应用在前台时是否显示通知
        pushAgent.setNotificaitonOnForeground(true);
        pushAgent.setDisplayNotificationNumber(0);
        //免打扰模式设置
        pushAgent.setNoDisturbMode(0, 0, 0, 0);
        //注册推送服务，每次调用register方法都会回调该接口
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                UmLog.d("deviceToken onSuccess: " + deviceToken);
                // The message handler is installed only once registration has succeeded, and again
                // on each later success, each time through setMessageHandler.
                setPushNotification(pushAgent);
                UmLog.d("deviceToken onSuccess: callback = " + callback);
                if (callback != null) {
                    callback.registerSuccess();
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                UmLog.d("deviceToken onFailure: " + s + " " + s1);
                if (times > 0) {
                    // The retry is a new registerPush call rather than a loop, so the decrementing
                    // times is the only thing that stops it; new Handler() posts to the looper of
                    // the thread running this callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            registerPush(context, callback, times - 1);
                        }
                    }, 500);
                }
            }
        });
    }

    /**
     * The SDK keeps "" until the device has registered, so an empty token counts as missing.
     */
    public static boolean HasDeviceToken(Context context) {
        MessageSharedPrefs prefs = MessageSharedPrefs.getInstance(context);
        String token = prefs.getDeviceToken();
        return !TextUtils.isEmpty(token);
    }

    public static void setPushNotification(PushAgent pushAgent) {
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            // The channel id passed here must match the "upush_default" id given to the builder in
            // getNotification; otherwise, on Android 8 and later, the notification would point at
            // a channel that was never created and would not be shown.
            private void sendNotifycation(Context context, Notification notification, String channelId, String channelName) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Calling createNotificationChannel again with an existing id updates that
                    // channel instead of adding a new one, so repeating it on every push is
                    // harmless.
                    NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                // The id has 100 ms resolution: pushes posted at 1,000 ms and 1,050 ms both get id
                // 10, so the second replaces the first. The int cast keeps only the low 32 bits of
                // the long.
                int id = (int) (System.currentTimeMillis() / 100L);

                notificationManager.notify(id, notification);
                VdsAgent.onNotify(notificationManager, id, notification);
            }

            /**
             * 处理通知自定义消息（自定义、自建通知、定制通知）
             */
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                // Alias filter: a push is dropped only when both myAlias and the push's alias
                // extra are set and they differ. Example: myAlias "a" with extra "b" is dropped,
                // while a missing extra or a null myAlias lets the push through. The return comes
                // before getNotification, so a dropped push sends no UM_PUSH broadcast either.
                if (msg.extra != null) {
                    String alias = msg.extra.get("alias");
                    if (myAlias != null && alias != null && !myAlias.equals(alias)) {
                        return;
                    }
                }
                // super is not called: this method posts the notification itself, and
                // getNotification sends the UM_PUSH broadcast as a side effect.
                Notification notification = getNotification(context, msg);
                String brand = Build.BRAND;
                try {
                    // unreadCount must be a decimal integer string. If it is missing or not a
                    // number, or if extra is null, the exception is swallowed: only the badge is
                    // skipped and the notification still goes out.
                    int unreadCount = Integer.valueOf(msg.extra.get("unreadCount"));
                    // Brand is compared in lower case, so "Xiaomi", "Redmi" and "HUAWEI" all
                    // match, and other brands get no badge. setBadgeOfMIUI then checks the
                    // manufacturer again, this time case-sensitively.
                    if ("xiaomi".equals(brand.toLowerCase()) || "redmi".equals(brand.toLowerCase())) {
                        setBadgeOfMIUI(notification, unreadCount);
                    } else if ("huawei".equals(brand.toLowerCase())) {
                        setBadgeOfHuawei(context, unreadCount);
                    }

                } catch (Exception e) {
                }

                PushAgent pushAgent = PushAgent.getInstance(context);
                // TextUtils.isEmpty covers both null and "", and either case falls back to
                // "Default" as the channel name.
                String notificationChannelString = pushAgent.getNotificationChannelName();

                sendNotifycation(context, notification, "upush_default", TextUtils.isEmpty(notificationChannelString) ? "Default" : notificationChannelString);
            }


            @Override
            public Notification getNotification(Context context, UMessage msg) {
                UmLog.d("UmengMessageHandler");
                Intent broadcastIntent = new Intent();
                broadcastIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                broadcastIntent.setAction(UmContants.UM_PUSH);
                // setPackage limits the broadcast to receivers inside this app.
                broadcastIntent.setPackage(context.getPackageName());
                if (msg != null && msg.extra != null) {
                    //在broadcastIntent中添加扩展键值对
                    for (String key : msg.extra.keySet()) {
                        broadcastIntent.putExtra(key, msg.extra.get(key));
                    }
                }
                //发送广播
                context.sendBroadcast(broadcastIntent);
                // The tap intent carries the same extras. Tapping sends a UM_CLICK broadcast
                // rather than opening an activity; it names the app, so the manifest's receiver
                // takes it.
                Intent intent = new Intent();
                intent.setAction(UmContants.UM_CLICK);
                intent.setPackage(context.getPackageName());
                if (msg.extra != null) {
                    //在intent中添加扩展键值对
                    for (String key : msg.extra.keySet()) {
                        intent.putExtra(key, msg.extra.get(key));
                    }
                }

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "upush_default");
                // The request code is taken from the nanosecond clock, so each push gets its own
                // PendingIntent and FLAG_UPDATE_CURRENT does not overwrite earlier extras.
                int requestCode = (int) System.nanoTime();
                VdsAgent.onPendingIntentGetBroadcastBefore(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                VdsAgent.onPendingIntentGetBroadcastAfter(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT, pendingIntent);
                // Auto-cancel removes the notification once it is tapped, and public visibility
                // shows its full content on the lock screen.
                builder.setContentIntent(pendingIntent)
                        .setContentTitle(msg.title)
                        .setContentText(msg.text)
                        .setTicker(msg.ticker)
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_MAX)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setAutoCancel(true);
                // The big-picture style is added only when the push has a non-empty expand_image.
                // The bitmap comes from the SDK handler's getExpandImage.
                if (!TextUtils.isEmpty(msg.expand_image)) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getExpandImage(context, msg)));
                    }
                }
                // icRes must be set through setIcRes before the first push arrives. It is used as
                // the small icon and, decoded into a bitmap, as the large icon.
                builder.setSmallIcon(icRes);
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icRes));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder.setChannelId("upush_default");
                }

                return builder.getNotification();
            }
        };
        pushAgent.setMessageHandler(messageHandler);
    }

    /**
     * Drawable resource id for push notifications; it stays 0 until setIcRes is called.
     */
    public static int icRes;

    public static void setIcRes(int icRes) {
        UmInitUtils.icRes = icRes;
    }

    public static void setAlias(Context context, String alias) {
        UmLog.d("setAlias");
        // myAlias is set before addAlias runs and no matter how it turns out, since the result is
        // only logged. Local filtering therefore starts at once, even if the server call fails.
        myAlias = alias;
        // This alias type string must match the one removeAlias passes to deleteAlias.
        PushAgent.getInstance(context).addAlias(myAlias, "kUMessageAliasTypeSAAS", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                UmLog.d("push: " + message);
            }
        });
    }

    public static void removeAlias(Context context, String alias) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        // Clearing myAlias first switches the alias filter off, so every push is shown from then
        // on whatever its alias extra says. The result of deleteAlias is ignored.
        myAlias = null;
        pushAgent.deleteAlias(alias, "kUMessageAliasTypeSAAS", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {

            }
        });
    }

    public static void destory(Context context) {
        // Turns push off in the SDK. Both success and failure are ignored, and myAlias and the
        // installed handler are left as they are.
        PushAgent.getInstance(context).disable(new IUmengCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }

    public static void onAppStart(Context context) {
        PushAgent.getInstance(context).onAppStart();
    }

    /**
     * 检查是否是MIUI系统
     *
     * @return
     */
    public static String checkMIUI() {
        // Matches "Xiaomi" exactly and case-sensitively. Any other or empty manufacturer yields
        // "", and on a match the result is whatever getSystemProperty returns, which can be null.
        String manufacturer = Build.MANUFACTURER;
        //这个字符串可以自己定义,例如判断华为就填写huawei,魅族就填写meizu
        if (TextUtils.isEmpty(manufacturer) || !manufacturer.equals("Xiaomi")) {
            return "";
        }
        return getSystemProperty("ro.miui.ui.version.name");
    }


    /**
     * 获取系统属性
     *
     * @param propName
     * @return
     */
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            // Runs the getprop shell command and keeps only the first line of its output. Null
            // comes back if the process can't be started or read, or if it prints nothing.
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
        return line;
    }

    /**
     * 小米桌面图标
     *
     * @param notification
     * @param unreadCount
     */
    public static void setBadgeOfMIUI(Notification notification, int unreadCount) {
        if (notification == null) {
            return;
        }
        String miuiVersionCode = checkMIUI();
        miuiVersionCode.replace("V", "");
        // Only version names starting with V6 through V11 get a badge. For example, "V10" and
        // "V11" pass, while "V12" and "V5" match none of the prefixes.
        if (miuiVersionCode.startsWith("V6") || miuiVersionCode.startsWith("V7") || miuiVersionCode.startsWith("V8") || miuiVersionCode.startsWith("V9") || miuiVersionCode.startsWith("V10") || miuiVersionCode.startsWith("V11")) {
            try {
                // Reads the notification's extraNotification field by reflection and calls its
                // setMessageCount(int). Where either is absent, the exception is logged and no
                // badge is set.
                Field field = notification.getClass().getDeclaredField("extraNotification");
                Object extraNotification = field.get(notification);
                Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                method.invoke(extraNotification, unreadCount);
            } catch (Exception e) {
                UmLog.d("小米桌面图标" + e.getMessage());
            }
        }
    }


    /**
     * 华为桌面图标
     *
     * @param context
     * @param unreadCount
     */
    public static void setBadgeOfHuawei(Context context, int unreadCount) {
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName()); //包名
            // The launcher activity's class name tells the launcher which icon to badge. An app
            // without a launch intent throws here, and the catch below handles it.
            String launchClassName = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName();
            extra.putString("class", launchClassName); //开启页面的全路径名
            extra.putInt("badgenumber", unreadCount); //数字
            // The count goes through the launcher content provider's "change_badge" method. Any
            // failure is logged and ignored.
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
        } catch (Exception e) {
            UmLog.d("华为桌面图标: " + e.getMessage());
        }

    }

    /**
     * 初始化-微信
     *
     * @param wxKey
     * @param wxScript
     * @param authority
     */
    public static void initWX(final String wxKey, final String wxScript, final String authority) {
        PlatformConfig.setWeixin(wxKey, wxScript);
        PlatformConfig.setWXFileProvider(authority);
    }

    /**
     * 初始化 -抖音
     *
     * @param clientKey
     */
    public static void initTikTok(final String clientKey) {
        DouYinOpenApiFactory.init(new DouYinOpenConfig(clientKey));
    }

    /**
     * 注册华为推送
     *
     * @param application
     */
    public static void registerChannelHw(Application application) {
        // The four registerChannel methods each forward to one vendor push registrar. initUM calls
        // none of them, so the host must call the ones it needs itself.
        HuaWeiRegister.register(application);
    }

    /**
     * 注册小米推送
     *
     * @param context
     * @param xmID
     * @param xmKey
     */
    public static void registerChannelXm(Context context, String xmID, String xmKey) {
        MiPushRegistar.register(context, xmID, xmKey);
    }

    /**
     * 注册OPPO推送
     *
     * @param context
     * @param appKey
     * @param appSecret
     */
    public static void registerChannelOppo(Context context, String appKey, String appSecret) {
        OppoRegister.register(context, appKey, appSecret);
    }

    /**
     * 注册VIVO推送
     *
     * @param context
     */
    public static void registerChannelVivo(Context context) {
        VivoRegister.register(context);
    }

}
