package lib.core.base.manager;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.core.base.manager.ActivityStack;

/**
 * App-wide activity handling on top of ActivityStack. addActivity and register are the same call,
 * as are getTopActivity and getCurrentActivity.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        ActivityStack.getInstance().add(activity);
    }

    public void register(Activity activity) {
        addActivity(activity);
    }

    public Activity getTopActivity() {
        return ActivityStack.getInstance().getTopActivity();
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    /**
     * Closes every activity, which ends the app's screens.
     */
    public void exitApp() {
        ActivityStack.getInstance().finishAll();
    }

    /**
     * A plain Back for activity: pops its fragment back stack when there is one, otherwise
     * finishes it.
     */
    public void handleBack(Activity activity) {
        if (activity instanceof FragmentActivity
                && ((FragmentActivity) activity).getSupportFragmentManager().getBackStackEntryCount() > 0) {
            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
        } else {
            activity.finish();
        }
    }
}
