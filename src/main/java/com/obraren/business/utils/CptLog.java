/*
 * Debug-only logging helpers: each method writes only when the debug flag is set, either to
 * Android's error log under the fixed tag or through LogPrinter at info, error or JSON level.
 */
package com.obraren.business.utils;

import android.util.Log;

import unnamed.DebugConfig;
import unnamed.LogPrinter;

public class CptLog {
    public static final String TAG = "cpt";
    public static final boolean DEBUG = DebugConfig.isDebug();

    public static void cptLog(String str) {
        if (DEBUG) {
            Log.e(TAG, str);
        }
    }

    public static void i(String str) {
        if (DEBUG) {
            LogPrinter.i(str);
        }
    }

    public static void e(String str) {
        if (DEBUG) {
            LogPrinter.e(str);
        }
    }

    public static void json(String str) {
        if (DEBUG) {
            LogPrinter.json(str);
        }
    }

}
