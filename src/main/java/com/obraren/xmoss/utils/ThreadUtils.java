package com.obraren.xmoss.utils;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static void runInMainTheard(Runnable runnable) {
        unnamed.ThreadUtils.runInUIThread(runnable);
    }
}
