/*
 * Forwards click, creative-click and show events from a registered feed ad to an
 * AdCallbacks.InteractionCallback. On every event it wraps the SDK ad in a new NativeObItem, so
 * the callback can read the ad's request id and extra data.
 */
package unnamed;

import android.view.View;

import com.ttshell.sdk.api.TTNativeOb;

class NativeObInteractionListener implements TTNativeOb.ObInteractionListener {
    final FeedObItem item;
    final AdCallbacks.InteractionCallback callback;

    NativeObInteractionListener(FeedObItem item, AdCallbacks.InteractionCallback callback) {
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void onObClicked(View view, TTNativeOb ad) {
        callback.onClick(view, new NativeObItem(ad));
    }

    @Override
    public void onObCreativeClick(View view, TTNativeOb ad) {
        callback.onCreativeClick(view, new NativeObItem(ad));
    }

    @Override
    public void onObShow(TTNativeOb ad) {
        callback.onShow(new NativeObItem(ad));
    }
}
