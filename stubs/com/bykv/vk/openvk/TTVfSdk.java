/* Stand-in for the ad SDK (com.bykv.vk.openvk): plain ads built from the slot. */
package com.bykv.vk.openvk;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class TTVfSdk {
    static final Set<String> FAILING = new HashSet<>();
    private static final TTVfSdk MANAGER = new TTVfSdk();

    public static TTVfSdk getVfManager() {
        return MANAGER;
    }

    public TTVfNative createVfNative(Context context) {
        return new TTVfNative(context);
    }

    /** A test's own call: loads of this code id fail from now on. */
    public static void failCodeId(String codeId) {
        FAILING.add(codeId);
    }
}
