/*
 * Reads the media extra info map from either of two express or native ad object types, then pulls
 * the request id out of it or passes the map through MapUtils.toMap. Any other type is handled
 * like a missing map.
 */
package unnamed;

import com.ttshell.sdk.api.TTNativeExpressOb;
import com.ttshell.sdk.api.TTNativeOb;

import java.util.Map;

class AdRequestInfo {

    // 获取广告请求id
    public static String getRequestId(Object adObject) {
        if (adObject == null) {
            return "";
        }
        Map<String, Object> mediaExtraInfo = null;
        if (adObject instanceof TTNativeExpressOb) {
            mediaExtraInfo = ((TTNativeExpressOb) adObject).getMediaExtraInfo();
        } else if (adObject instanceof TTNativeOb) {
            mediaExtraInfo = ((TTNativeOb) adObject).getMediaExtraInfo();
        }
        if (mediaExtraInfo == null) {
            return "";
        }
        // String.valueOf turns a missing request_id key into the text "null", not an empty string.
        return String.valueOf(mediaExtraInfo.get("request_id"));
    }

    // 获取广告请求额外的信息
    public static Map<String, Object> getExtraInfo(Object adObject) {
        if (adObject == null) {
            return null;
        }
        Map<String, Object> mediaExtraInfo = null;
        if (adObject instanceof TTNativeExpressOb) {
            mediaExtraInfo = ((TTNativeExpressOb) adObject).getMediaExtraInfo();
        } else if (adObject instanceof TTNativeOb) {
            mediaExtraInfo = ((TTNativeOb) adObject).getMediaExtraInfo();
        }
        // A null map, such as from an unrecognised type, still goes to MapUtils.toMap; only a null
        // ad returns null here directly.
        return MapUtils.toMap(mediaExtraInfo);
    }
}
