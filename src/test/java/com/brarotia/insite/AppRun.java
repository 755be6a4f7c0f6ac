package com.brarotia.insite;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.login.LoginActivity;
import com.brarotia.insite.ui.login.LoginCompanyListActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import app.click.FastClickUtils;
import app.util.TimeUtils;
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
    /** The app's calls on their way: its io tasks, counted for settled(). */
    private static final AtomicInteger calls = new AtomicInteger();
    private static final ExecutorService io = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "app-io");
        thread.setDaemon(true);
        return thread;
    });
    private static final Scheduler countedIo = Schedulers.from(task -> {
        calls.incrementAndGet();
        io.execute(() -> {
            try {
                task.run();
            } finally {
                calls.decrementAndGet();
            }
        });
    });

    /**
     * Starts the stand-in server, a new one for each test (each test has a new application), and
     * points the app's base URL at it. Each test is a new start of the app, every permission
     * granted: the tap debounce shared by its screens starts afresh.
     */
    public static BackendServer server() throws Exception {
        if (server == null || serverApp != RuntimeEnvironment.getApplication()) {
            if (server != null) server.stop();
            server = BackendServer.start(0);
            serverApp = RuntimeEnvironment.getApplication();
            // as a new process would have it: the last test's screens get no more events, and
            // ButterKnife's tap debounce, re-enabled through the main looper, starts enabled
            ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
            CustomerToast.toast = null;
            // nor the answers to its calls still on their way: they reach the main thread through
            // a scheduler of the test that made them, which drops them once another test runs
            Handler main = new Handler(Looper.getMainLooper());
            Object app = serverApp;
            Scheduler mainThread = Schedulers.from(task -> main.post(() -> {
                if (RuntimeEnvironment.getApplication() == app) task.run();
            }));
            RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> mainThread);
            RxJavaPlugins.setIoSchedulerHandler(scheduler -> countedIo);
            grantAll();
        }
        FastClickUtils.lastClickTime = 0;
        System.setProperty("insite.gateway", server.url());
        DefaultServiceCreator.getInstance().apply(server.url());
        return server;
    }

    /** Logs in with an SMS code; a user of several companies keeps the first. The main screen's intent. */
    public static Intent loginBySms(String mobile) throws Exception {
        return loginBySms(mobile, null);
    }

    /**
     * Logs in on the login screen with an SMS code the server sent; a user of several companies
     * picks the named one (null: the first) on the company list. Returns the main screen's intent.
     */
    public static Intent loginBySms(String mobile, String company) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edit_phone)).setText(mobile);
        tap(login.findViewById(R.id.sms_send));
        tap(login.findViewById(R.id.validation));
        assertTrue(waitFor(() -> server.store().smsCode(mobile, 1) != null));
        ((EditText) login.findViewById(R.id.edit_sms_code)).setText(server.store().smsCode(mobile, 1));
        tap(login.findViewById(R.id.login_submit));
        Intent next = next(login);
        assertNotNull(next);
        if (next.getComponent().getClassName().equals(LoginCompanyListActivity.class.getName())) {
            LoginCompanyListActivity list = open(next);
            for (int i = 0; i < list.layout.getChildCount(); i++) {
                if (((TextView) list.layout.getChildAt(i)).getText().toString().equals(company)) {
                    tap(list.layout.getChildAt(i));
                }
            }
            tap(list.findViewById(R.id.company_ok));
            shadowOf(login).receiveResult(next, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
            next = next(login);
            assertNotNull(next);
        }
        return next;
    }

    /** Grants every permission the manifest asks for, as a user accepting the prompts. */
    private static void grantAll() throws PackageManager.NameNotFoundException {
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

    /** True when the app has no call on its way and its main thread nothing left to do now. */
    public static boolean settled() {
        return calls.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** The next activity the given one starts, or null when it starts none in time. */
    public static Intent next(Activity activity) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Taps a view as a user would, one that is shown and has a size: a new tap, past the app's and
     * ButterKnife's tap debounces, and no sooner than a user can after its screen opened (a
     * BrarotiaActivity drops a finish() in its first 300 ms).
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not shown, or 0 px: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        Context context = view.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        waitOutOpening(context);
        FastClickUtils.lastClickTime = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses Back on a screen, no sooner than a user can after it opened. */
    public static void back(Activity screen) {
        waitOutOpening(screen);
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitOutOpening(Context screen) {
        long until = screen instanceof BrarotiaActivity ? ((BrarotiaActivity<?>) screen).time + 350 : 0;
        while (TimeUtils.now() < until) LockSupport.parkUntil(until);
    }

    /** The text of the app's latest toast (CustomerToast shows it in its own view), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.txt_msg)).getText().toString();
    }

    /** All texts a view and its children show. */
    public static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Turns the wheel of the picker dialog on screen to the value and confirms it. */
    public static void pickInWheel(int value) {
        NumberPicker wheel = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, value), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
    }

    /** The first view of the type in the tree. */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
