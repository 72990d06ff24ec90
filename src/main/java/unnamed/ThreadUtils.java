/*
 * Both targets are static and live for the whole process.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Posts work to the UI thread, or to one shared worker thread. */
public final class ThreadUtils {

    private static final Handler UI = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so work posted here runs one task at a time in submission order; a slow
     * task delays every later one.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private ThreadUtils() {
    }

    public static void runInUIThread(Runnable runnable) {
        UI.post(runnable);
    }

    public static void runInUIThreadDelay(Runnable runnable, long delayMillis) {
        // delayMillis counts from the moment of posting; the runnable still runs on the UI thread.
        UI.postDelayed(runnable, delayMillis);
    }

    public static void runInGlobalWorkThread(Runnable runnable) {
        WORKER.execute(runnable);
    }
}
