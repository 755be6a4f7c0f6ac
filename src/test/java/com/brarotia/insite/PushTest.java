package com.brarotia.insite;

import static org.junit.Assert.assertEquals;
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

import com.brarotia.insite.ui.main.MainActivity;
import com.brarotia.insite.ui.main.standard.home.message.MessageListActivity;
import com.umeng.UmInitUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.Collections;
import java.util.List;

import standin.backend.BackendServer;

/**
 * Push: Umeng hands a message to the app's own handler, which shows the notification and sets the
 * badge; a tap opens the message list of its type, and a later push reloads that list.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    @Test
    public void pushShowsTheNotificationAndBadgeAndItsTapOpensTheMessageList() throws Exception {
        ShadowBuild.setBrand("huawei");
        Launcher launcher = Robolectric.setupContentProvider(Launcher.class, "com.huawei.android.launcher.settings");
        MainActivity main = AppRun.open(AppRun.loginBySms("13800000001"));
        Application app = RuntimeEnvironment.getApplication();
        PushAgent agent = PushAgent.getInstance(app);
        // Umeng's servers cannot be reached here: the device counts as registered, so the app
        // installs its handler as its registration callback does.
        UmInitUtils.setPushNotification(agent);

        agent.getMessageHandler().handleMessage(app, push("U9999", "For someone else"));
        agent.getMessageHandler().handleMessage(app, push("U1001", "Work order GD2024003 was allocated to you"));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("upush_default", notification.getChannelId());
        assertEquals("Work order GD2024003 was allocated to you", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.svg_about_logo, notification.getSmallIcon().getResId());
        assertEquals(1, launcher.badge);

        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = main.getComponentName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        notification.contentIntent.send();
        Intent opened = AppRun.next(main);
        assertEquals(MessageListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("0,1,2,6", opened.getStringExtra("params_data"));
        MessageListActivity list = AppRun.open(opened);
        assertTrue(AppRun.waitFor(() -> !list.messages.isEmpty()));

        String text = "New work order GD2024002: The balcony door does not close (" + System.nanoTime() + ")";
        synchronized (server.store()) {
            server.store().message("U1001", "C1001", "0", 0, text, "workOrderUid", "W1002", "workOrderCode", "GD2024002");
        }
        agent.getMessageHandler().handleMessage(app, push("U1001", text));
        assertTrue(AppRun.waitFor(() -> text.equals(list.messages.get(0).messageContent)));
    }

    /** A notification push as Umeng delivers it, with the extras the app's server adds. */
    private static UMessage push(String alias, String text) throws Exception {
        JSONObject body = new JSONObject().put("title", "InSite").put("text", text).put("ticker", text);
        JSONObject extra = new JSONObject().put("alias", alias).put("topType", "0,1,2,6").put("unreadCount", "1");
        return new UMessage(new JSONObject().put("display_type", "notification").put("msg_id", "m" + System.nanoTime())
                .put("body", body).put("extra", extra));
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
