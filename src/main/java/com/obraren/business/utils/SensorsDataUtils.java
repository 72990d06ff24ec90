package com.obraren.business.utils;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/** The app's analytics events, sent through the Sensors SDK. */
public final class SensorsDataUtils {

    private SensorsDataUtils() {
    }

    /** Starts the SDK without a server URL: events are recorded on the device and never uploaded. */
    public static void init(Context context) {
        SensorsDataAPI.startWithConfigOptions(context, new SAConfigOptions(null));
    }

    public static void track(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }
}
