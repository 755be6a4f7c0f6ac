/*
 * Sets the launcher icon's badge count according to device brand, either by calling a launcher
 * content provider or by posting a notification whose message count is set by reflection.
 * setBadgeForBrand lower-cases the brand and dispatches on it, and only one branch does any work,
 * by calling showHuaweiBadge. showXiaomiNotification is a separate path that the dispatcher does
 * not call. Failures in the platform calls are caught and logged, not thrown.
 */
package app.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import base.device.DeviceInfo;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.base.log.Logger;

/**
 * 桌面角标工具类
 */
public final class BadgeUtils {

    public BadgeUtils() throws InstantiationException {
        throw new InstantiationException("This class is not for instantiation");
    }


    /**
     *  按手机品牌设置桌面角标，目前只处理华为
     */
    public static void setBadgeForBrand(Context context, int count, int largeIconId){
        // Brands are checked in order on the lower-cased value; the first list uses containsAny,
        // so any brand string containing either entry returns early, while the later brands need
        // an exact match, and unknown brands fall through with no effect.
        String BRAND = DeviceInfo.getBrand();
        // 小米、红米不做处理
        if (StringUtils.containsAny(BRAND.toLowerCase(), new String[]{"xiaomi","redmi"})){
            return;
        }else  if ("huawei".equals(BRAND.toLowerCase())) {
            showHuaweiBadge(context, count);
        }
        else  if ("oppo".equals(BRAND.toLowerCase())){
            // TODO OPPO
        }
        else  if ("vivo".equals(BRAND.toLowerCase())){
            // TODO vivo
        }
    }

    public static void showXiaomiNotification(Context context, int count,  int largeIconId){
        //兼容8.0
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26, so there the "default" channel that the
        // builder below names is created first.
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = "default";
            NotificationChannel channel = new NotificationChannel(channelId, "默认通知", NotificationManager.IMPORTANCE_HIGH);
            nm.createNotificationChannel(channel);
        }
        //先创建通知
        Intent intent = new Intent();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
        VdsAgent.onPendingIntentGetActivityShortBefore(context, 0, intent, 0);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        VdsAgent.onPendingIntentGetActivityShortAfter(context, 0, intent, 0, pendingIntent);
        Notification notification = builder.setContentIntent(pendingIntent)
                .setContentTitle("这个是标题")
                .setContentText("这个是内容")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(largeIconId)
                .setAutoCancel(true)
                .build();

        // 通过反射设置小米角标的未读消息数
        try {
            // Reads an extraNotification field and calls its setMessageCount; if the field or
            // method is absent, the exception skips the notify below, so nothing is posted and
            // only a log line is left.
            Object mNotificationNumber = notification.getClass().getDeclaredField("extraNotification").get(notification);
            mNotificationNumber.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(mNotificationNumber, count);
            // Fixed id 66, so each call replaces the previous badge notification rather than
            // adding another.
            nm.notify(66, notification);
            VdsAgent.onNotify(nm, 66, notification);
        } catch (Exception e) {
            Logger.e("小米桌面图标" + e.getMessage());
        }

    }

    public static void setBadgeCount(Context context , int iconId) {
        // Always passes a count of 0 to the dispatcher.
        setBadgeForBrand(context, 0, iconId);
    }

    public static  void showHuaweiBadge(Context context, int badgeCount) {
        try {
            Bundle bunde = new Bundle();
            bunde.putString("package", context.getPackageName());
            // The badge is keyed by package and launcher activity class; with no launch intent,
            // getLaunchIntentForPackage returns null and the resulting exception is logged by the
            // catch below.
            bunde.putString("class", context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
            bunde.putInt("badgenumber", badgeCount);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bunde);
        } catch (Exception e) {
            Logger.e("华为桌面图标: " + e.getMessage());
        }
    }
}
