package unnamed;

import com.obraren.sceneadsdk.vloveplaycore.beans.BaseResult;
import com.obraren.sceneadsdk.vloveplaycore.beans.VLovePlayerAdResponse;

/**
 * 播乐请求回调: binds a successful answer to the ad and hands the outcome to the ad's callback.
 */
class VLoveRequestCallback {
    private final VLoveAdBase adBase;

    VLoveRequestCallback(VLoveAdBase adBase) {
        this.adBase = adBase;
    }

    void onSuccess(BaseResult<VLovePlayerAdResponse> result) {
        adBase.bindResponse(result.getData());
        adBase.viewConfig.getCallback().loadSuccess(result);
    }

    void onFail(String msg) {
        adBase.viewConfig.getCallback().loadFail(msg);
    }
}
