/*
 * Reads the media extras of a TTNativeExpressAd or TTNativeAd, either as the request_id value or
 * as a map passed through MapUtils.toMap; the ad wrappers delegate their getRequestId and
 * getMediaExtras here.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.Map;

class AdUtils {

    public static String requestIdOf(Object ad) {
        if (ad == null) {
            return "";
        }
        // An object that is neither ad type leaves this null, so it ends with the same empty
        // string as a null ad.
        Map<String, Object> extrasMap = null;
        if (ad instanceof TTNativeExpressAd) {
            TTNativeExpressAd nativeExpressAd = (TTNativeExpressAd) ad;
            extrasMap = nativeExpressAd.getMediaExtraInfo();
        } else if (ad instanceof TTNativeAd) {
            TTNativeAd nativeAd = (TTNativeAd) ad;
            extrasMap = nativeAd.getMediaExtraInfo();
        }
        if (extrasMap == null) {
            return "";
        }
        // String.valueOf turns a missing request_id key into the text "null", not the empty string
        // the branches above return.
        return String.valueOf(extrasMap.get("request_id"));
    }

    public static Map<String, Object> mediaExtras(Object ad) {
        if (ad == null) {
            return null;
        }
        Map<String, Object> extrasMap = null;
        if (ad instanceof TTNativeExpressAd) {
            TTNativeExpressAd nativeExpressAd = (TTNativeExpressAd) ad;
            extrasMap = nativeExpressAd.getMediaExtraInfo();
        } else if (ad instanceof TTNativeAd) {
            TTNativeAd nativeAd = (TTNativeAd) ad;
            extrasMap = nativeAd.getMediaExtraInfo();
        }
        return MapUtils.toMap(extrasMap);
    }
}
