package unnamed;

import android.content.pm.ApplicationInfo;

import com.obraren.business.utils.AppContextHolder;

/** Whether this is a debuggable build. */
public final class DebugUtils {

    private DebugUtils() {
    }

    public static boolean isDebug() {
        return (AppContextHolder.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
