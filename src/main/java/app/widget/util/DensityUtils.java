package app.widget.util;

import android.content.Context;

/**
 * dp to pixels. dp2px, dip2px and dpToPx are the same conversion under the names the callers use.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
