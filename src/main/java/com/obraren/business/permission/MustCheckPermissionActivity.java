/*
 * Started from anywhere through checkPermission, which uses the application context. onCreate
 * collects those of the two permissions that are not yet granted. If none are missing, it finishes
 * at once; otherwise it requests them and finishes when the result arrives, whatever the user
 * answered.
 */
package com.obraren.business.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.obraren.business.utils.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions the app must hold (location, which WiFi scans need, and phone state)
 * that are not granted yet, and closes when the user has answered.
 */
public class MustCheckPermissionActivity extends Activity {

    private static final String[] MUST_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};

    public static void checkPermission() {
        Context context = AppContextHolder.getApplicationContext();
        // The application context has no task, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(new Intent(context, MustCheckPermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> missing = new ArrayList<>();
        // Below API 23, permissions are granted at install, so missing stays empty and the
        // activity closes right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : MUST_PERMISSIONS) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            finish();
        } else {
            requestPermissions(missing.toArray(new String[0]), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant results are not read, so callers learn the outcome only by checking the
        // permissions again.
        finish();
    }
}
