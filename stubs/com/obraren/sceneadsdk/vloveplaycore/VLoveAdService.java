// Stand-in for the VLove ad server (an ad service, not rebuilt): answers a request with a plain ad
// built from it (the position id as title), or with an error for a position a test made fail.
package com.obraren.sceneadsdk.vloveplaycore;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obraren.sceneadsdk.core.SceneAdSdk;

public class VLoveAdService {

    /** The answer's JSON text: {code, msg, data: {data: {ad_info: [{title}]}}}. */
    public static String request(String positionId, int width, int height) {
        JSONObject result = new JSONObject();
        if (SceneAdSdk.isPositionFailed(positionId)) {
            result.put("code", 404);
            result.put("msg", "no fill for " + positionId);
            return result.toJSONString();
        }
        JSONObject adInfo = new JSONObject();
        adInfo.put("title", positionId);
        adInfo.put("width", width);
        adInfo.put("height", height);
        JSONArray adInfos = new JSONArray();
        adInfos.add(adInfo);
        JSONObject inner = new JSONObject();
        inner.put("ad_info", adInfos);
        JSONObject response = new JSONObject();
        response.put("data", inner);
        result.put("code", 0);
        result.put("data", response);
        return result.toJSONString();
    }
}
