/*
 * Builds a fresh request head on each call. It holds the package name, version name and code,
 * ANDROID_ID as deviceId, the platform "android", the OS release and the device model. NetRequest
 * adds it to every body under "phead".
 */
package com.obraren.business.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/** The common request head ("phead") that every backend request and posted web page carries. */
public final class NetParams {

    private NetParams() {
    }

    public static JSONObject getPheadJson(Context context) {
        JSONObject phead = new JSONObject();
        try {
            phead.put("pkgName", context.getPackageName());
            try {
                // The version lookup has its own try, so a failure here, such as
                // NameNotFoundException, leaves out only versionName and versionCode while the
                // later fields still go in.
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                phead.put("versionName", info.versionName);
                phead.put("versionCode", info.versionCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            phead.put("deviceId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            phead.put("platform", "android");
            phead.put("sysVersion", Build.VERSION.RELEASE);
            phead.put("phoneModel", Build.MODEL);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return phead;
    }
}
