package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's ad listeners and the loaded ads of each ad request of the content widgets.
 */
public class AdListenerRegistry {
    private static final AdListenerRegistry INSTANCE = new AdListenerRegistry();

    /**
     * Host listeners by AdLoadParams.getListenerKey(); adListeners is the same map.
     */
    public final Map<Integer, IDPAdListener> listeners = new HashMap<>();
    public final Map<Integer, IDPAdListener> adListeners = listeners;
    LoaderFactory factory = new DefaultAdLoaderFactory();
    private final Map<AdLoadParams, Integer> types = new HashMap<>();
    // The ads loaded for a request and not handed out yet, in order; an ad handed out leaves it.
    private final Map<AdLoadParams, List<AdData>> ads = new HashMap<>();

    public static AdListenerRegistry getInstance() {
        return INSTANCE;
    }

    public void register(int type, AdLoadParams params, IDPAdListener listener) {
        types.put(params, type);
        if (listener != null) {
            listeners.put(params.getListenerKey(), listener);
        }
    }

    public void release(int key) {
        listeners.remove(key);
    }

    /**
     * Whether the ad of this index (counted over the request's ads not handed out yet) is there.
     * If not, a loader of the registered type starts, unless one for the code id is still loading.
     */
    public boolean prepareAd(AdLoadParams params, int index) {
        if (adsOf(params).size() > index) {
            return true;
        }
        BaseAdLoader running = AdLoadManager.getInstance().get(params.getCodeId());
        if (running == null || !running.loading) {
            Integer type = types.get(params);
            factory.createLoader(type == null ? 0 : type, params, listeners.get(params.getListenerKey()));
        }
        return false;
    }

    void addAd(AdLoadParams params, AdData ad) {
        adsOf(params).add(ad);
    }

    /**
     * The next ad of the request not handed out yet, or null.
     */
    public AdData getAd(AdLoadParams params) {
        List<AdData> list = adsOf(params);
        return list.isEmpty() ? null : list.remove(0);
    }

    public AdData obtainAd(AdLoadParams params) {
        return getAd(params);
    }

    private List<AdData> adsOf(AdLoadParams params) {
        List<AdData> list = ads.get(params);
        if (list == null) {
            list = new ArrayList<>();
            ads.put(params, list);
        }
        return list;
    }
}
