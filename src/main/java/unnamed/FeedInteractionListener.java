/*
 * Turns a feed ad's SDK click, creative-click and show events into InteractionCallback calls.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

class FeedInteractionListener implements TTNativeAd.AdInteractionListener {

    final FeedAdWrapper adWrapper;
    final AdInteractionCallbacks.InteractionCallback callback;


    FeedInteractionListener(FeedAdWrapper feedAdWrapper, AdInteractionCallbacks.InteractionCallback callback) {
        this.adWrapper = feedAdWrapper;
        this.callback = callback;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        // A new NativeAdWrapper is built for every event, so two events for one ad give distinct
        // objects; that class overrides only request id and media extras.
        callback.onClick(view, new NativeAdWrapper(ad));
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        callback.onCreativeClick(view, new NativeAdWrapper(ad));
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        callback.onShow(new NativeAdWrapper(ad));
    }

}
