package com.obraren.testing;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records each event the Sensors SDK tracks (on its own thread) as "name {properties}". The SDK keeps
 * its instances across tests, so each test that records sets its own callback, replacing an older one.
 */
public final class TrackTesting {
    private TrackTesting() { }

    public static List<String> recordEvents() {
        List<String> events = new CopyOnWriteArrayList<>();
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((event, properties) -> events.add(event + " " + properties) && false);
        return events;
    }
}
