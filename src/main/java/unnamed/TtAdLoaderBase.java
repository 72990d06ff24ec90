/*
 * Base for TTAdNative loaders: the constructor creates the native ad client from the app context,
 * then calls load() at once, so building a loader starts a load.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Ad Loader Base
 */
abstract class TtAdLoaderBase extends BaseAdLoader {
    protected TTAdNative ttAdNative;

    public TtAdLoaderBase(AdLoadParams params) {
        super(params);
        ttAdNative = TTAdSdk.getAdManager().createAdNative(AppContext.getContext());
        load();
    }

    @Override
    public void load() {
        // Without a client the attempt is only logged.
        if (ttAdNative == null) {
            AdLog.d("AdLog-OpenLoaderAbs", "open ad load error: ttAdNative = null");
            return;
        }
        super.load();
    }
}
