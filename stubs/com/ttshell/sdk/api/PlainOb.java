/* Stand-in for the ad SDK (com.ttshell.sdk.api): plain ads built from the slot. */
package com.ttshell.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.BasePlainAd;

import java.util.List;

/** One plain ad (see {@link BasePlainAd}) under this flavour's listener names. */
class PlainOb extends BasePlainAd implements TTFeedOb, TTNativeExpressOb {
    PlainOb(Context context, String title, String requestId) {
        super(context, title, requestId);
    }

    @Override
    public Bitmap getObLogo() {
        return logo();
    }

    @Override
    public View getObView() {
        return view;
    }

    @Override
    public View getExpressObView() {
        return view;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
            ObInteractionListener listener) {
        listen(INTERACTION, listener, () -> listener.onObShow(this), null, v -> listener.onObClicked(v, this));
        register(container, clickViews, creativeViews, v -> listener.onObCreativeClick(v, this));
    }

    @Override
    public void setVideoObListener(VideoObListener listener) {
        listen(VIDEO, listener, () -> listener.onVideoObStartPlay(this), () -> listener.onVideoObPaused(this), null);
    }

    @Override
    public void setVideoObListener(ExpressVideoObListener listener) {
        listen(EXPRESS_VIDEO, listener, () -> listener.onVideoObStartPlay(), () -> listener.onVideoObPaused(), null);
    }

    @Override
    public void setExpressInteractionListener(ExpressObInteractionListener listener) {
        listen(EXPRESS, listener, () -> listener.onObShow(view, 0), null, v -> listener.onObClicked(v, 0));
    }

    /**
     * The callback is dropped in this stub, so onSelected and onCancel never fire, unlike the SDK,
     * which calls it when the user closes the ad through its dislike dialog.
     */
    @Override
    public void setDislikeCallback(Activity activity, TTObDislike.DislikeInteractionCallback callback) {
    }
}
