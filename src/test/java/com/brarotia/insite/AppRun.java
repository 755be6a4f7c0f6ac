package com.brarotia.insite;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.brarotia.insite.ui.login.LoginActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.click.FastClickUtils;
import app.toast.CustomerToast;
import app.net.service.DefaultServiceCreator;
import standin.backend.BackendServer;

/**
 * Runs the app as a user would under Robolectric: the stand-in server behind it, permissions
 * granted, the main looper and its clock driven until the screen answers.
 */
public final class AppRun {

    private static BackendServer server;
    private static Object serverApp;

    /**
     * Starts the stand-in server, a new one for each test (each test has a new application), and
     * points the app's base URL at it. Each test is a new start of the app: the tap debounce
     * shared by its screens starts afresh.
     */
    public static BackendServer server() throws IOException {
        if (server == null || serverApp != RuntimeEnvironment.getApplication()) {
            if (server != null) server.stop();
            server = BackendServer.start(0);
            serverApp = RuntimeEnvironment.getApplication();
            // as a new process would have it: the last test's screens get no more events, and
            // ButterKnife's tap debounce, re-enabled through the main looper, starts enabled
            ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
            CustomerToast.toast = null;
        }
        FastClickUtils.lastClickTime = 0;
        System.setProperty("insite.gateway", server.url());
        DefaultServiceCreator.getInstance().apply(server.url());
        return server;
    }

    /** Logs in on the login screen with an SMS code the server sent; returns the intent it starts. */
    public static Intent loginBySms(String mobile) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edit_phone)).setText(mobile);
        String before = server.store().smsCode(mobile, 1);
        login.findViewById(R.id.sms_send).performClick();
        login.findViewById(R.id.validation).performClick();
        assertTrue(waitFor(() -> server.store().smsCode(mobile, 1) != null
                && !server.store().smsCode(mobile, 1).equals(before)));
        ((EditText) login.findViewById(R.id.edit_sms_code)).setText(server.store().smsCode(mobile, 1));
        Thread.sleep(900);
        login.findViewById(R.id.login_submit).performClick();
        Intent main = next(login);
        assertNotNull(main);
        return main;
    }

    /** Grants every permission the manifest asks for, as a user accepting the prompts. */
    public static void grantAll() throws PackageManager.NameNotFoundException {
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
    }

    /** Runs the main looper, 100 ms of its clock a step, until cond holds or 15 s pass. */
    public static boolean waitFor(BooleanSupplier cond) {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (cond.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** The next activity the given one starts, or null when it starts none in time. */
    public static Intent next(Activity activity) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
