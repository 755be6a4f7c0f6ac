package app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.common.utils.NotificationUtils;

/**
 * The download progress notification shown while an update is fetched.
 */
public class NotificationHelper {

    /**
     * Posts or updates notification notifyId in channel channelId with a progress bar at
     * progress of max. Posting again with the same id updates it in place.
     */
    public static void updateProgressNotification(Context context, String channelId, String title, String content,
                                                  int max, int progress, int smallIcon, int largeIcon,
                                                  int notifyId, boolean indeterminate) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setProgress(max, progress, indeterminate)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true);
        manager.notify(notifyId, builder.build());
    }

    /**
     * Called when a download has ended, well or badly: the progress notification notifyId is
     * taken off the bar and its channel removed (NotificationUtils.hideNotification).
     */
    public static void showNotification(Context context, int notifyId, String channelId) {
        NotificationUtils.hideNotification(context, notifyId, channelId);
    }

    public static void cancelAll(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}
