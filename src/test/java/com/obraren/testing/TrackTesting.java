package com.obraren.testing;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.RuntimeEnvironment;

/** Starts the Sensors SDK with no server and records each tracked event as "name {properties}". */
public final class TrackTesting {
    private TrackTesting() { }

    public static List<String> recordEvents() {
        SensorsDataAPI.startWithConfigOptions(RuntimeEnvironment.getApplication(), new SAConfigOptions(""));
        List<String> events = new CopyOnWriteArrayList<>();
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((event, properties) -> events.add(event + " " + properties) && false);
        return events;
    }
}
