package unnamed;

/** Whether this is a debuggable build. */
public final class DebugUtils {

    private DebugUtils() {
    }

    public static boolean isDebug() {
        return DebugConfig.isDebug();
    }
}
