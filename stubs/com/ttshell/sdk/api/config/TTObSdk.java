/* Stand-in for the ad SDK (com.ttshell.sdk.api): plain ads built from the slot. */
package com.ttshell.sdk.api.config;

import android.content.Context;

import com.ttshell.sdk.api.TTObNative;

import java.util.HashSet;
import java.util.Set;

public class TTObSdk {
    public static final Set<String> FAILING = new HashSet<>();
    private static final TTObSdk MANAGER = new TTObSdk();

    public static TTObSdk getAdManager() {
        return MANAGER;
    }

    public TTObNative createObNative(Context context) {
        return new TTObNative(context);
    }

    /** A test's own call: loads of this code id fail from now on. */
    public static void failCodeId(String codeId) {
        FAILING.add(codeId);
    }
}
