/*
 * Wraps a TTNativeAd, taking its request id and media extras from AdUtils, which gives an empty
 * string or null for a null ad.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.Map;

class NativeAdWrapper extends AdData {
    private TTNativeAd nativeAd;

    NativeAdWrapper(TTNativeAd ad) {
        nativeAd = ad;
    }

    @Override
    public String getRequestId() {
        return AdUtils.requestIdOf(nativeAd);
    }

    @Override
    public Map<String, Object> getMediaExtras() {
        return AdUtils.mediaExtras(nativeAd);
    }
}
