/*
 * Turns express video playback events for one ad into host-listener calls and reporter events. On
 * start, pause, continue and complete, it builds a map with the code id as ad_id and the ad's own
 * request id, merges in the ad's extra info and passes the map to the listener registered under
 * the config's ad id. It then reports the event to AdEventReporter whether or not a listener
 * exists. Load, error, progress and retry events do nothing.
 */
package unnamed;

import com.bykv.vk.openvk.TTNtExpressObject;
import com.bytedance.sdk.dp.IDPAdListener;

import java.util.HashMap;
import java.util.Map;

class NtExpressVideoListener implements TTNtExpressObject.ExpressVideoListener {

    final NtExpressListener parent;
    final TTNtExpressObject expressObject;
    /**
     * This is the extra info captured when the ad loaded, used as a raw Map, so putAll copies
     * whatever keys it holds.
     */
    final Map extras;

    NtExpressVideoListener(NtExpressListener parent, TTNtExpressObject expressObject, Map extras) {
        this.parent = parent;
        this.expressObject = expressObject;
        this.extras = extras;
    }

    @Override
    public void onVideoLoad() {}

    @Override
    public void onVideoError(int errorCode, int extraCode) {}

    @Override
    public void onVideoStartPlay() {
        if (AdListenerRegistry.getInstance().listeners != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", parent.loader.config.getCodeId());
            // This is read from this ad on each event rather than from the loader's requestId,
            // which holds only the first ad of a batch.
            map.put("request_id", NtAdRequestInfo.getRequestId(expressObject));
            if (extras != null) {
                // The extras are merged last, so an extras key named ad_id or request_id
                // overwrites the value set above.
                map.putAll(extras);
            }
            // The lookup key is the ad id, which differs from the code id put in the map.
            IDPAdListener idpAdListener = AdListenerRegistry.getInstance().listeners.get(parent.loader.config.getAdId());
            if (idpAdListener != null) {
                idpAdListener.onDPAdPlayStart(map);
            }
        }
        // This report is sent even when the registry's listener map is null or holds no entry for
        // the ad id.
        AdEventReporter.getInstance().reportPlayStart(parent.loader.config);
    }

    @Override
    public void onVideoPaused() {
        if (AdListenerRegistry.getInstance().listeners != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", parent.loader.config.getCodeId());
            map.put("request_id", NtAdRequestInfo.getRequestId(expressObject));
            if (extras != null) {
                map.putAll(extras);
            }
            IDPAdListener idpAdListener = AdListenerRegistry.getInstance().listeners.get(parent.loader.config.getAdId());
            if (idpAdListener != null) {
                idpAdListener.onDPAdPlayPause(map);
            }
        }
        AdEventReporter.getInstance().reportPlayPause(parent.loader.config);
    }

    @Override
    public void onVideoContinuePlay() {
        if (AdListenerRegistry.getInstance().listeners != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", parent.loader.config.getCodeId());
            map.put("request_id", NtAdRequestInfo.getRequestId(expressObject));
            if (extras != null) {
                map.putAll(extras);
            }
            IDPAdListener idpAdListener = AdListenerRegistry.getInstance().listeners.get(parent.loader.config.getAdId());
            if (idpAdListener != null) {
                idpAdListener.onDPAdPlayContinue(map);
            }
        }
        AdEventReporter.getInstance().reportPlayContinue(parent.loader.config);
    }

    @Override
    public void onProgressUpdate(long current, long duration) {}

    @Override
    public void onVideoComplete() {
        if (AdListenerRegistry.getInstance().listeners != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", parent.loader.config.getCodeId());
            map.put("request_id", NtAdRequestInfo.getRequestId(expressObject));
            if (extras != null) {
                map.putAll(extras);
            }
            IDPAdListener idpAdListener = AdListenerRegistry.getInstance().listeners.get(parent.loader.config.getAdId());
            if (idpAdListener != null) {
                idpAdListener.onDPAdPlayComplete(map);
            }
        }
        AdEventReporter.getInstance().reportPlayComplete(parent.loader.config);
    }

    @Override
    public void onClickRetry() {}
}
