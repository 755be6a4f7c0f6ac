package com.brarotia.insite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.brarotia.insite.ui.main.MainActivity;
import com.brarotia.insite.ui.main.standard.home.message.MessageListActivity;
import com.brarotia.insite.ui.wel.WelActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.backend.BackendServer;

/**
 * Push: the app registers at its start and installs its handler; a push for the signed-in user
 * shows one notification and sets the badge, a push for someone else shows none; a tap opens the
 * message list of its type once, and a later push reloads that list; after the user backs out of
 * the app, a tap starts it from its launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    @Test
    public void pushForTheUserShowsOneNotificationAndItsTapOpensTheListOnce() throws Exception {
        ShadowBuild.setBrand("huawei");
        Launcher launcher = Robolectric.setupContentProvider(Launcher.class, "com.huawei.android.launcher.settings");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        // Umeng's server cannot be had: the test hands each push to the handler the app's start installed
        UmengMessageHandler umeng = PushAgent.getInstance(app).getMessageHandler();
        MainActivity main = AppRun.open(AppRun.loginBySms("13800000001"));

        umeng.handleMessage(app, push("U9999", "For someone else"));
        umeng.handleMessage(app, push("U1001", "Work order GD2024003 was allocated to you"));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("upush_default", notification.getChannelId());
        assertEquals("Work order GD2024003 was allocated to you", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.svg_about_logo, notification.getSmallIcon().getResId());
        assertEquals(1, launcher.badge);

        // no task of the app reported: the tap starts the app from its launcher
        notification.contentIntent.send();
        assertEquals(WelActivity.class.getName(), AppRun.next(main).getComponent().getClassName());

        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = main.getComponentName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        notification.contentIntent.send();
        Intent opened = AppRun.next(main);
        assertEquals(MessageListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("0,1,2,6", opened.getStringExtra("params_data"));
        assertNull(shadowOf(main).getNextStartedActivity());
        MessageListActivity list = AppRun.open(opened);
        assertTrue(AppRun.waitFor(() -> !list.messages.isEmpty()));

        String text = "New work order GD2024002: The balcony door does not close (" + System.nanoTime() + ")";
        synchronized (server.store()) {
            server.store().message("U1001", "C1001", "0", 0, text, "workOrderUid", "W1002", "workOrderCode", "GD2024002");
        }
        umeng.handleMessage(app, push("U1001", text));
        assertTrue(AppRun.waitFor(() -> text.equals(list.messages.get(0).messageContent)));

        // the user backs out of the app: a tap still starts it from its launcher, once
        AppRun.back(list);
        AppRun.back(main);
        AppRun.back(main);
        assertTrue(list.isFinishing() && main.isFinishing());
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.emptyList());
        notification.contentIntent.send();
        assertEquals(WelActivity.class.getName(), AppRun.next(main).getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A notification push as Umeng delivers it, with the extras the app's server adds. */
    private static UMessage push(String alias, String text) {
        UMessage msg = new UMessage();
        msg.title = "InSite";
        msg.text = text;
        msg.ticker = text;
        msg.extra = Map.of("alias", alias, "topType", "0,1,2,6", "unreadCount", "1");
        return msg;
    }

    /** The Huawei launcher's badge provider: keeps the last number it was given. */
    public static class Launcher extends ContentProvider {
        int badge = -1;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            if ("change_badge".equals(method)) badge = extras.getInt("badgenumber");
            return null;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

}
