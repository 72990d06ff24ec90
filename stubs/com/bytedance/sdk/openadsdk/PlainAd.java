/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): plain ads built from the slot. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** One plain ad (see {@link BasePlainAd}) under this flavour's listener names. */
class PlainAd extends BasePlainAd implements TTFeedAd, TTNativeExpressAd {
    PlainAd(Context context, String title, String requestId) {
        super(context, title, requestId);
    }

    @Override
    public Bitmap getAdLogo() {
        return logo();
    }

    @Override
    public View getAdView() {
        return view;
    }

    @Override
    public View getExpressAdView() {
        return view;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
            AdInteractionListener listener) {
        listen(INTERACTION, listener, () -> listener.onAdShow(this), null, v -> listener.onAdClicked(v, this));
        register(container, clickViews, creativeViews, v -> listener.onAdCreativeClick(v, this));
    }

    @Override
    public void setVideoAdListener(VideoAdListener listener) {
        listen(VIDEO, listener, () -> listener.onVideoAdStartPlay(this), () -> listener.onVideoAdPaused(this), null);
    }

    @Override
    public void setVideoAdListener(ExpressVideoAdListener listener) {
        // Start and pause follow the view's attach and detach, since no video plays in this stub.
        listen(EXPRESS_VIDEO, listener, () -> listener.onVideoAdStartPlay(), () -> listener.onVideoAdPaused(), null);
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        listen(EXPRESS, listener, () -> listener.onAdShow(view, 0), null, v -> listener.onAdClicked(v, 0));
    }

    /**
     * Ignored here, while the SDK passes the user's choice from its dislike menu to this callback.
     */
    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }
}
