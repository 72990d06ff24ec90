/*
 * Reports express ad video playback to the host: on start, pause, continue and complete it builds
 * a payload map, passes it to the IDPAdListener registered under the loader params' listener key,
 * then tells AdEventReporter about the same params. The loader params are reached through
 * loadCallback.loader, and the extras given at construction go into every payload. Load, error,
 * progress and retry events are received but do nothing.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.HashMap;
import java.util.Map;

class VideoPlayListener implements TTNativeExpressAd.ExpressVideoAdListener {
    final ExpressLoadCallback loadCallback;
    final TTNativeExpressAd ad;
    /**
     * Raw map of extra payload entries; null adds none.
     */
    final Map extras;

    VideoPlayListener(ExpressLoadCallback loadCallback, TTNativeExpressAd ad, Map extras) {
        this.loadCallback = loadCallback;
        this.ad = ad;
        this.extras = extras;
    }

    public void onVideoLoad() {
    }

    public void onVideoError(int errorCode, int extraCode) {
    }

    public void onVideoAdStartPlay() {
        // The payload holds ad_id, which is the slot code id, and request_id, which comes from the
        // ad's media extras. extras entries are added last and replace those keys if they
        // share them.
        if (AdListenerRegistry.getInstance().listeners != null) {
            // A new map is built per event, so a listener can keep or change it without affecting
            // later events.
            Map map = new HashMap<String, Object>();
            map.put("ad_id", this.loadCallback.loader.params.getCodeId());
            map.put("request_id", AdUtils.requestIdOf(this.ad));
            if (extras != null) {
                map.putAll(extras);
            }
            // The lookup key is the params' listener key, not the ad's request_id. If no listener
            // is registered, the callback is skipped.
            IDPAdListener dpAdListener = AdListenerRegistry.getInstance().listeners.get(this.loadCallback.loader.params.getListenerKey());
            if (dpAdListener != null) {
                dpAdListener.onDPAdPlayStart(map);
            }
        }
        // Reporting sits outside the listener check, so it runs even when the registry's listeners
        // map is null or no listener matches the key.
        AdEventReporter.getInstance().reportPlayStart(this.loadCallback.loader.params);
    }

    public void onVideoAdPaused() {
        // Same payload and lookup as in onVideoAdStartPlay; only the listener method,
        // onDPAdPlayPause, and the report call differ.
        if (AdListenerRegistry.getInstance().listeners != null) {
            Map map = new HashMap<String, Object>();
            map.put("ad_id", this.loadCallback.loader.params.getCodeId());
            map.put("request_id", AdUtils.requestIdOf(this.ad));
            if (extras != null) {
                map.putAll(extras);
            }
            IDPAdListener dpAdListener = AdListenerRegistry.getInstance().listeners.get(this.loadCallback.loader.params.getListenerKey());
            if (dpAdListener != null) {
                dpAdListener.onDPAdPlayPause(map);
            }
        }
        AdEventReporter.getInstance().reportPlayPause(this.loadCallback.loader.params);
    }

    public void onVideoAdContinuePlay() {
        // Built like the start payload; for code id "901" and request id "r1" with null extras it
        // is {ad_id: "901", request_id: "r1"}, sent to onDPAdPlayContinue.
        if (AdListenerRegistry.getInstance().listeners != null) {
            Map map = new HashMap<String, Object>();
            map.put("ad_id", this.loadCallback.loader.params.getCodeId());
            map.put("request_id", AdUtils.requestIdOf(this.ad));
            if (extras != null) {
                map.putAll(extras);
            }
            IDPAdListener dpAdListener = AdListenerRegistry.getInstance().listeners.get(this.loadCallback.loader.params.getListenerKey());
            if (dpAdListener != null) {
                dpAdListener.onDPAdPlayContinue(map);
            }
        }
        AdEventReporter.getInstance().reportPlayContinue(this.loadCallback.loader.params);
    }

    public void onProgressUpdate(long current, long total) {
    }

    public void onVideoAdComplete() {
        // Completion follows the same steps, so the listener and the reporter each get one call
        // per complete event the SDK raises.
        if (AdListenerRegistry.getInstance().listeners != null) {
            Map map = new HashMap<String, Object>();
            map.put("ad_id", this.loadCallback.loader.params.getCodeId());
            map.put("request_id", AdUtils.requestIdOf(this.ad));
            if (extras != null) {
                map.putAll(extras);
            }
            IDPAdListener dpAdListener = AdListenerRegistry.getInstance().listeners.get(this.loadCallback.loader.params.getListenerKey());
            if (dpAdListener != null) {
                dpAdListener.onDPAdPlayComplete(map);
            }
        }
        AdEventReporter.getInstance().reportPlayComplete(this.loadCallback.loader.params);
    }

    @Override
    public void onClickRetry() {

    }
}
