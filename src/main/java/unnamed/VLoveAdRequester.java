/*
 * Runs the VLove request and the fastjson parse of its BaseResult answer inside a post to the UI
 * thread, then reports the outcome to the callback.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.obraren.sceneadsdk.vloveplaycore.VLoveAdService;
import com.obraren.sceneadsdk.vloveplaycore.beans.BaseResult;
import com.obraren.sceneadsdk.vloveplaycore.beans.VLovePlayerAdResponse;

/**
 * 播乐广告请求: asks the VLove ad server for an ad of the given size; the answer arrives on the UI
 * thread.
 */
class VLoveAdRequester {

    VLoveAdRequester(Context context) {
    }

    void requestAd(String positionId, int[] size, VLoveRequestCallback callback) {
        ThreadUtils.runInUIThread(() -> {
            BaseResult<VLovePlayerAdResponse> result;
            try {
                // size holds the width first and the height second. If the request or the parse
                // throws, the callback gets the exception's message.
                result = JSON.parseObject(VLoveAdService.request(positionId, size[0], size[1]),
                        new TypeReference<BaseResult<VLovePlayerAdResponse>>() {
                        });
            } catch (Exception e) {
                callback.onFail(e.getMessage());
                return;
            }
            // Code 0 means success. Any other code fails with the server's message; for example, a
            // code of 1 passes getMsg() to onFail.
            if (result.getCode() == 0) {
                callback.onSuccess(result);
            } else {
                callback.onFail(result.getMsg());
            }
        });
    }
}
