package com.tools.debug.log.util;

import android.util.Log;

/**
 * Debug log lines.
 */
public class DebugLog {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
