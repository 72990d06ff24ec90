/*
 * Adapts dislike events from two SDK callback interfaces into the app's own dislike callback,
 * forwarding each call with its arguments unchanged.
 */
package unnamed;

import com.bykv.vk.openvk.TTVfDislike;
import com.bytedance.sdk.openadsdk.TTAdDislike;

class ExpressDislikeCallback implements TTVfDislike.DislikeInteractionCallback, TTAdDislike.DislikeInteractionCallback {
    final AdData adWrapper;
    final AdInteractionCallbacks.DislikeCallback dislikeCallback;

    ExpressDislikeCallback(AdData adWrapper, AdInteractionCallbacks.DislikeCallback dislikeCallback) {
        this.adWrapper = adWrapper;
        this.dislikeCallback = dislikeCallback;
    }

    @Override
    public void onSelected(int position, String value) {
        // The position and value are passed straight through, with no change to the SDK's option
        // index or text.
        this.dislikeCallback.onSelected(position, value);
    }

    @Override
    public void onCancel() {
        this.dislikeCallback.onCancel();
    }

    @Override
    public void onRefuse() {
        this.dislikeCallback.onRefuse();
    }
}
