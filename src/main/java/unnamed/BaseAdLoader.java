/*
 * The constructor registers each new loader in AdLoadManager as the current one for its code id.
 * AdListenerRegistry.prepareAd checks that loader's loading flag before starting another. load
 * sets loading, then calls loadAd and loadAds. onLoaded queues the ads in the registry, reports,
 * tells the host listener, clears loading and sends AdLoadedEvent. onLoadFail clears loading and
 * reports the error.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * One load of the ads of one AdLoadParams (called params or config by the loaders). The loader of
 * each SDK flavour asks its SDK in loadAd or loadAds; the SDK's answer comes back to
 * onLoadFail or onLoaded.
 */
public abstract class BaseAdLoader {
    protected final AdLoadParams params;
    protected final AdLoadParams config;
    /**
     * True from load until onLoaded, onLoadFail or onLoadFinished; package-private so
     * AdListenerRegistry can read it.
     */
    boolean loading;

    public BaseAdLoader(AdLoadParams params) {
        this.params = params;
        this.config = params;
        // Replaces any earlier loader with the same code id, even one that is still loading.
        AdLoadManager.getInstance().put(params.getCodeId(), this);
    }

    protected void loadAd() {
    }

    protected void loadAds() {
    }

    public void load() {
        loading = true;
        loadAd();
        loadAds();
    }

    public void checkAndLoad() {
        load();
    }

    public void onLoadFinished() {
        loading = false;
    }

    IDPAdListener listener() {
        return AdListenerRegistry.getInstance().listeners.get(params.getListenerKey());
    }

    /**
     * Calls the host's listener, if one is registered, with ad_id, request_id and the ad's extras.
     */
    void notifyListener(BiConsumer<IDPAdListener, Map<String, Object>> event, String requestId, Map<String, Object> extras) {
        IDPAdListener listener = listener();
        if (listener == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("ad_id", params.getCodeId());
        map.put("request_id", requestId);
        if (extras != null) {
            map.putAll(extras);
        }
        // The caller chooses which IDPAdListener method runs and receives the map built here.
        event.accept(listener, map);
    }

    void onLoadFail(int code, String msg) {
        loading = false;
        AdEventReporter.getInstance().onLoadError(params, code, msg);
        IDPAdListener listener = listener();
        if (listener != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", params.getCodeId());
            listener.onDPAdRequestFail(code, msg, map);
        }
        AdLog.d("AdLog-Loader", "load ad error rit: " + params.getCodeId() + ", code = " + code + ", msg = " + msg);
    }

    void onLoaded(List<? extends AdData> ads) {
        for (AdData ad : ads) {
            AdListenerRegistry.getInstance().addAd(params, ad);
        }
        AdEventReporter.getInstance().onLoadSuccess(params, ads.size());
        IDPAdListener listener = listener();
        if (listener != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", params.getCodeId());
            map.put("ad_count", ads.size());
            // With no ads, request_id is null and no AdLoadedEvent follows.
            map.put("request_id", ads.isEmpty() ? null : ads.get(0).getRequestId());
            listener.onDPAdRequestSuccess(map);
        }
        // loading is cleared before AdLoadedEvent is sent, so a handler that calls prepareAd can
        // start a new load.
        onLoadFinished();
        if (!ads.isEmpty()) {
            new AdLoadedEvent().send();
        }
    }
}
