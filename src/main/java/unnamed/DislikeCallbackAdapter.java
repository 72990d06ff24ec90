/*
 * Forwards the ad SDK's dislike events, the chosen position and value or a cancel, unchanged to an
 * AdCallbacks.DislikeCallback; ExpressObItem.showDislike creates it.
 */
package unnamed;

import com.ttshell.sdk.api.TTObDislike;

class DislikeCallbackAdapter implements TTObDislike.DislikeInteractionCallback {
    final ExpressObItem item;
    final AdCallbacks.DislikeCallback callback;

    DislikeCallbackAdapter(ExpressObItem item, AdCallbacks.DislikeCallback callback) {
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void onSelected(int position, String value) {
        callback.onSelected(position, value);
    }

    @Override
    public void onCancel() {
        callback.onCancel();
    }
}
