/*
 * Opens the message list when a broadcast arrives, or launches the app when none of its tasks is
 * running. onReceive asks isAppAlive, which scans up to 20 running tasks and reports whether the
 * package's task is in the foreground, further back, or absent. Only the absent case takes the
 * launch path.
 */
package com.brarotia.insite.ui.main.home.message.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.base.ui.ActivityManager;
import com.brarotia.insite.ui.main.home.message.MessageListActivity;

import java.util.List;

public class MessageReceiver extends BroadcastReceiver {

    /**
     * 消息
     *
     * @param context
     * @param intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast is passed to VdsAgent on every delivery, before either branch runs.
        VdsAgent.onBroadcastReceiver(this, context, intent);
        // ACTIVITY_RUNNING and ACTIVITY_START both take this branch, and the "type" extra is
        // forwarded to the list screen, which is opened from the activity ActivityManager reports
        // as top.
        if (isAppAlive(context, "com.brarotia.insite") != ACTIVITY_KILL) {
            MessageListActivity.startMessageListActivity(ActivityManager.getActivityManager().getTop(), intent.getStringExtra("type"));
        } else {
            Intent inte = context.getPackageManager().getLaunchIntentForPackage("com.brarotia.insite");
            // NEW_TASK is needed because a receiver's Context is not an Activity, and
            // RESET_TASK_IF_NEEDED brings the launched task to its root state.
            inte.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(inte);
        }
    }

    /**
     * These are the return codes of isAppAlive; onReceive compares only against ACTIVITY_KILL.
     */
    protected static final int ACTIVITY_KILL = 0;// 未启动
    protected static final int ACTIVITY_RUNNING = 1;// 运行中
    protected static final int ACTIVITY_START = 2;// 启动过
    /**
     * 判断app是否启动
     *
     * @param context
     * @param pageName
     * @return
     */
    public int isAppAlive(Context context, String pageName) {
        android.app.ActivityManager activityManager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningTaskInfo> appProcesses = activityManager.getRunningTasks(20);
        // Only index 0, the foreground task, counts as running; an empty list falls through the
        // loop to ACTIVITY_KILL.
        if (!appProcesses.isEmpty() && appProcesses.get(0).topActivity.getPackageName().equals(pageName)) { //说明它在最上面
            return ACTIVITY_RUNNING;
        }
        // Any task among the 20 whose top activity belongs to the package yields ACTIVITY_START,
        // for example the app sitting behind another app's task.
        for (android.app.ActivityManager.RunningTaskInfo appProcess : appProcesses) {
            if (appProcess.topActivity.getPackageName().equals(pageName)) {
                return ACTIVITY_START;
            }
        }

        return ACTIVITY_KILL;
    }
}
