package unnamed;

import com.blankj.utilcode.util.AppUtils;

/** Whether the app runs as a debug build (its debuggable flag). */
public final class DebugConfig {

    private DebugConfig() {
    }

    public static boolean isDebug() {
        return AppUtils.isAppDebug();
    }
}
