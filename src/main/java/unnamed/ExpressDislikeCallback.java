package unnamed;

import com.bykv.vk.openvk.TTVfDislike;

/**
 * Forwards dislike selections and cancels to the app callback; onRefuse is dropped. The callback
 * must not be null.
 */
class ExpressDislikeCallback implements TTVfDislike.DislikeInteractionCallback {

    final NtExpressAd owner;
    final AdCallbacks.DislikeListener callback;

    ExpressDislikeCallback(NtExpressAd owner, AdCallbacks.DislikeListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSelected(int position, String value) {
        callback.onItemSelected(position, value);
    }

    @Override
    public void onCancel() {
        callback.onCancel();
    }

    @Override
    public void onRefuse() {}
}
