/*
 * Reacts to a message broadcast by checking whether this app's package shows up in the running
 * task list. If the app does not appear, it starts the app through its launch intent. If it does
 * appear, it opens the message list on top of the current top activity and passes on the "topType"
 * extra, unless that activity already is the message list. getAppState returns 0, 1 or 2, but
 * onReceive only tests for 0, so foreground and background are handled the same way.
 */
package com.brarotia.insite.ui.main.standard.home.message.broadcast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.ui.main.standard.home.message.MessageListActivity;

import app.core.base.manager.ActivityStack;
import app.util.StringUtils;

import java.util.List;

/**
 * 在收到消息的时候，如果app未运行，则启动app；如果app在运行，则跳转到
 * 消息列表（当前已是消息列表界面时不处理）。
 */
public class MessageReceiver extends BroadcastReceiver {

    /**
     * Returns 1 when the package owns the foremost running task, 2 when it is the top of any other
     * of the first 20 tasks, and 0 when it appears in none of them or no task runs.
     */
    @SuppressLint("NewApi")
    public int getAppState(Context context, String pkName) {
        ActivityManager am = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        // The result holds at most 20 tasks with the most recent first, so index 0 is read as the
        // foreground task. A package that only owns a task beyond the twentieth counts as not
        // running.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);
        // The isEmpty check keeps get(0) from throwing when no task comes back; an empty list
        // falls through the loop to 0.
        if (!list.isEmpty() && list.get(0).topActivity.getPackageName().equals(pkName))
            return 1; /*前台*/
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(pkName)) {
                return 2; /*后台*/
            }
        }
        return 0; /*未运行*/
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        if (getAppState(context, "com.brarotia.insite") == 0) {
            PackageManager packageManager = context.getPackageManager();
            Intent startIntent = packageManager.getLaunchIntentForPackage("com.brarotia.insite");
            // A receiver has no activity task of its own, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start an activity from this context.
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(startIntent);
        } else {
            Activity topActivity = ActivityStack.getInstance().getTopActivity();
            // The two classes are compared by their toString names; when they match, the broadcast
            // is dropped so a second message list is not stacked.
            if (StringUtils.isEquals(topActivity.getClass().toString(), MessageListActivity.class.toString())) {
                return;
            }
            // The "topType" extra is passed through to MessageListActivity.start unchanged and may
            // be null if the sender left it out.
            String params = intent.getStringExtra("topType");
            MessageListActivity.start(topActivity, params);
        }
    }
}
