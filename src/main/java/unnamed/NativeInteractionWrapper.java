package unnamed;

import com.bykv.vk.openvk.TTNtObject;

import java.util.Map;

/**
 * Exposes only the request id and extras of the ad an interaction event carries.
 */
class NativeInteractionWrapper extends AdData {
    private final TTNtObject object;

    NativeInteractionWrapper(TTNtObject object) {
        this.object = object;
    }

    @Override
    public String getAdId() {
        return NtAdRequestInfo.getRequestId(object);
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return NtAdRequestInfo.getExtraInfo(object);
    }
}
