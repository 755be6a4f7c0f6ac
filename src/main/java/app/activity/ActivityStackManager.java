/*
 * A shared instance finishes the activity it is given.
 */
package app.activity;

import android.app.Activity;

/**
 * Closes activities on request.
 */
public class ActivityStackManager {

    private static final ActivityStackManager instance = new ActivityStackManager();

    public static ActivityStackManager getInstance() {
        return instance;
    }

    public void finishActivity(Activity activity) {
        // A null or already finishing activity is left alone, so repeating the call does nothing.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
