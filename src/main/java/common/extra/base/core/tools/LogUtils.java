/*
 * Writes msg at debug level under tag through android.util.Log.
 */
package common.extra.base.core.tools;

import android.util.Log;

/**
 * Debug log lines.
 */
public class LogUtils {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
