// Stand-in for the content SDK's start after the token is ready (its own settings and preloads,
// which this project doesn't have): a plain call that does nothing.
package com.bytedance.sdk.dp.proguard.s;

public final class at {

    private static final at INSTANCE = new at();

    public static at a() {
        return INSTANCE;
    }

    public void b() {
    }
}
