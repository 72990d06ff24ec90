/*
 * Reads the media extra info map from an express object or a feed object to get the request id, or
 * a map through MapUtils.toMap. A null ad gives an empty string or null right away.
 */
package unnamed;

import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTVfObject;

import java.util.Map;

class NtAdRequestInfo {

    // 获取请求id
    public static String getRequestId(Object adObject) {
        if (adObject == null) {
            return "";
        }
        Map<String, Object> mediaExtraInfo = null;
        if (adObject instanceof TTNtExpressObject) {
            mediaExtraInfo = ((TTNtExpressObject) adObject).getMediaExtraInfo();
        } else if (adObject instanceof TTVfObject) {
            mediaExtraInfo = ((TTVfObject) adObject).getMediaExtraInfo();
        }
        if (mediaExtraInfo == null) {
            return "";
        }
        // A map without request_id gives the string "null", while an unrecognised type gives ""
        // through the null-map check above.
        return String.valueOf(mediaExtraInfo.get("request_id"));
    }

    // 获取额外信息
    public static Map<String, Object> getExtraInfo(Object adObject) {
        if (adObject == null) {
            return null;
        }
        Map<String, Object> mediaExtraInfo = null;
        if (adObject instanceof TTNtExpressObject) {
            mediaExtraInfo = ((TTNtExpressObject) adObject).getMediaExtraInfo();
        } else if (adObject instanceof TTVfObject) {
            mediaExtraInfo = ((TTVfObject) adObject).getMediaExtraInfo();
        }
        // Unlike getRequestId, a null map is not caught here and goes on to MapUtils.toMap.
        return MapUtils.toMap(mediaExtraInfo);
    }
}
