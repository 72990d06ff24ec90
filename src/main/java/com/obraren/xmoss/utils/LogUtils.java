/*
 * Writes warning-level messages to logcat under one fixed tag.
 */
package com.obraren.xmoss.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "xmoss";

    private LogUtils() {
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
