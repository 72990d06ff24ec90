// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): its log helper, over android.util.Log.
package com.obraren.sceneadsdk.log;

import android.util.Log;

public class LogUtils {
    private static final String DEFAULT_TAG = "SceneAdSdk";

    public static void logi(String tag, String msg) {
        Log.i(tag == null ? DEFAULT_TAG : tag, msg);
    }

    public static void logw(String tag, String msg) {
        Log.w(tag == null ? DEFAULT_TAG : tag, msg);
    }
}
