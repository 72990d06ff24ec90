package com.obraren.business.utils;

import android.content.Context;

/** The application context, set once by the Application at start. */
public final class AppContextHolder {

    private static Context sContext;

    private AppContextHolder() {
    }

    public static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return sContext;
    }
}
