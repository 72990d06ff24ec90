/*
 * Passes the runnable to unnamed.ThreadUtils.runInUIThread under a main-thread name.
 */
package com.obraren.xmoss.utils;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static void runInMainThread(Runnable runnable) {
        unnamed.ThreadUtils.runInUIThread(runnable);
    }
}
