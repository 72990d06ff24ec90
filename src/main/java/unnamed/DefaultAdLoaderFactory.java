/*
 * Picks a loader for an integer ad type, building each from the same load parameters.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

public class DefaultAdLoaderFactory implements LoaderFactory {

    @Override
    public BaseAdLoader createLoader(int adType, AdLoadParams loadParams, IDPAdListener listener) {
        if (adType == 1) {
            return new FeedAdLoader(loadParams);
        }
        if (adType == 2) {
            return new ExpressNativeLoader(loadParams);
        }
        if (adType == 3) {
            return new InterstitialAdLoader(loadParams);
        }
        // Any other type yields null, so callers must check before using the loader.
        return null;
    }
}
