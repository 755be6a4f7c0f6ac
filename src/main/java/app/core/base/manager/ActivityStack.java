package app.core.base.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.brarotia.insite.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live screens, most recently shown last. It follows them through the application's
 * lifecycle callbacks, registered when getInstance is first called, so MyApplication.onCreate
 * should call getInstance() to have every screen counted. The app's screens are FragmentActivity
 * ones; the plain activities the share and sign-in SDKs return through (wxapi, ddshare,
 * douyinapi) are not counted, so the screen that started a share stays current.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    private static ActivityStack instance;

    private final Application application;
    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack(Application application) {
        this.application = application;
    }

    /**
     * A new application instance (a new process, or a new test) gets a new stack.
     */
    public static synchronized ActivityStack getInstance() {
        Application application = MyApplication.getInstance();
        if (instance == null || instance.application != application) {
            instance = new ActivityStack(application);
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /**
     * Counts an activity that started before the stack was listening.
     */
    public void add(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * The activity the user sees or saw last, or null when there is none.
     */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity currentActivity() {
        return getTopActivity();
    }

    /**
     * Finishes every live activity.
     */
    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof FragmentActivity) {
            add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activities.remove(activity)) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
