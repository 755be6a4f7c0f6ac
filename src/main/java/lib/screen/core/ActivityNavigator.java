package lib.screen.core;

import android.app.Activity;

/**
 * Screen orientation of an activity.
 */
public class ActivityNavigator {

    /**
     * orientation is an ActivityInfo.SCREEN_ORIENTATION_* value (1 portrait, 0 landscape).
     */
    public static void setOrientation(Activity activity, int orientation) {
        activity.setRequestedOrientation(orientation);
    }
}
