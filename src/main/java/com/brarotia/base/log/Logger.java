/*
 * Writes debug and error lines to Android's log under one fixed tag; String.valueOf turns a null
 * message into "null".
 */
package com.brarotia.base.log;

import android.util.Log;

/**
 * Debug log under one tag.
 */
public class Logger {

    private static final String TAG = "brarotia";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
