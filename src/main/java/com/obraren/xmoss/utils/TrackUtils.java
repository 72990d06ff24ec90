/*
 * Each public method names one Sensors event and passes its properties to track as alternating key
 * and value arguments. track packs them into a JSONObject and sends it through SensorsDataAPI's
 * shared instance. Keys at even positions must be Strings, and values keep their own types.
 */
package com.obraren.xmoss.utils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/** Analytics events of the xmoss screens, sent through the Sensors SDK. */
public final class TrackUtils {
    private TrackUtils() {
    }

    public static void trackCSAppExposure(String entrance, int contentType, int contentIndex, String positionId,
                                          int styleId, String extra) {
        track("CSAppExposure", "entrance", entrance, "content_type", contentType, "content_index", contentIndex,
                "position_id", positionId, "style_id", styleId, "extra", extra);
    }

    public static void trackCSAppExposureClick(String entrance, int contentType, int contentIndex, String positionId,
                                               int styleId, String extra) {
        track("CSAppExposureClick", "entrance", entrance, "content_type", contentType, "content_index", contentIndex,
                "position_id", positionId, "style_id", styleId, "extra", extra);
    }

    /** result: 1 when the ad loaded, 0 when it failed. */
    public static void trackCSAppSceneAdResult(int sceneType, String entrance, String adSource, String positionId,
                                               int result) {
        track("CSAppSceneAdResult", "scene_type", sceneType, "entrance", entrance, "ad_source", adSource,
                "position_id", positionId, "result", result);
    }

    public static void trackClicked(String page, String element, String extra) {
        track("Clicked", "page", page, "element", element, "extra", extra);
    }

    /**
     * keyValues must have an even length, or reading keyValues[i + 1] overruns the array. If put
     * throws, the loop stops after a warning, but the event is still sent with the properties
     * gathered so far.
     */
    private static void track(String event, Object... keyValues) {
        JSONObject properties = new JSONObject();
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                properties.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            LogUtils.w("bad track properties of " + event);
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
