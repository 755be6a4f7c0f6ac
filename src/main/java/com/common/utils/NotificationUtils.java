/*
 * Shows and removes a progress notification. showProgerssNotification builds it with
 * NotificationCompat; on Android O and later it first registers a channel under the given channel
 * id, then posts the notification under a fixed tag and the given notifyCode. hideNotification
 * takes the same id and channel id, deletes the channel on O and later, and cancels both the
 * untagged and the tagged forms of the id. Calling again with the same notifyCode updates the
 * existing notification in place.
 */
package com.common.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * Description NotificationUtils
 */
public class NotificationUtils {

    /**
     * Serves both as the user-visible channel name on Android O and later and as the notify tag,
     * and hideNotification cancels with this same tag.
     */
    private static final String CHANNEL_NAME = "BraroTia";

    /**
     * 功能：显示通知栏
     *
     * @param channelId      NotificationChannel Id
     * @param title          标题及状态栏提示文字
     * @param content        描述
     * @param progressMax    进度 Max
     * @param progressNumber 进度值
     * @param smallIcon      Small Icon
     * @param largeIcon      Large Icon
     * @param notifyCode     通知 ID 号
     */
    public static void showProgerssNotification(Context context, String channelId, String title, String content,
                                                int progressMax, int progressNumber, int smallIcon, int largeIcon,
                                                int notifyCode) {

        // setProgress with indeterminate false draws a determinate bar: max 100 and value 40 shows
        // it 40 percent full. setAutoCancel removes the notification when the user taps it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setTicker(title)             //通知首次出现在通知栏，带上升动画效果的
                .setContentTitle(title)       //通知栏标题
                .setContentText(content)      //通知栏内容
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(smallIcon)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setDefaults(Notification.DEFAULT_ALL)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setProgress(progressMax, progressNumber, false)
                .setAutoCancel(true);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
            builder.setShowWhen(true);
        // On Lollipop and later this replaces the CATEGORY_MESSAGE set above, so the message
        // category remains only on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            builder.setCategory(Notification.CATEGORY_STATUS);
        // On Android O and later a notification is not shown unless its channel exists. Creating a
        // channel whose id already exists does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelId, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(mChannel);
        }
        builder.setChannelId(channelId);
        builder.setSmallIcon(smallIcon);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon));

        final Notification notification = builder.build();
        // The tag and notifyCode pair identifies the notification, so a repeat call with the same
        // pair replaces it rather than adding a second one.
        manager.notify(CHANNEL_NAME, notifyCode, notification);
        VdsAgent.onNotify((NotificationManager) manager, CHANNEL_NAME, notifyCode, notification);

    }

    /**
     * 功能：隐藏通知栏
     */
    public static void hideNotification(Context context, int notifyId, String channelId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Deleting the channel also removes notifications posted to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.deleteNotificationChannel(channelId);
        }
        // Cancels the id with no tag, then the next line cancels the id under the tag used when
        // posting.
        notificationManager.cancel(notifyId);
        notificationManager.cancel(CHANNEL_NAME, notifyId);
    }
}
