package com.obraren.xmoss.utils;

import android.util.Log;

public final class LogUtils2 {
    private static final String TAG = "xmoss";

    private LogUtils2() {
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
