/*
 * Shared base for the SDK loaders. The constructor creates the SDK native ad object and starts a
 * load at once, and load() stops with a log line when that object is null.
 */
package unnamed;

import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.config.TTObSdk;

abstract class ObLoaderBase extends BaseAdLoader {
    protected TTObNative adNative;

    public ObLoaderBase(AdLoadParams adParams) {
        super(adParams);
        adNative = TTObSdk.getAdManager()
                .createObNative(AppContext.getContext());
        load();
    }

    @Override
    public void load() {
        if (adNative == null) {
            AdLog.d("AdLog-ObLoaderAbs",
                    "ob ad load error: ttAdNative = null");
            return;
        }
        super.load();
    }

    @Override
    protected abstract void loadAds();
}
