/*
 * Thin wrappers over android.util.Log.d; debug does the same as the two-argument d.
 */
package unnamed;

import android.util.Log;

public class AdLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable throwable) {
        Log.d(tag, msg, throwable);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }
}
