/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): plain ads built from the slot. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class TTAdSdk {
    static final Set<String> FAILING = new HashSet<>();
    private static final TTAdSdk MANAGER = new TTAdSdk();

    public static TTAdSdk getAdManager() {
        return MANAGER;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** A test's own call: loads of this code id fail from now on. */
    public static void failCodeId(String codeId) {
        FAILING.add(codeId);
    }
}
