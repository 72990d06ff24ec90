/* Stand-in for the ad SDK (com.bykv.vk.openvk): plain ads built from the slot. */
package com.bykv.vk.openvk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.BasePlainAd;

import java.util.List;

/** One plain ad (see {@link BasePlainAd}) under this flavour's listener names. */
class PlainVf extends BasePlainAd implements TTVfObject, TTNtExpressObject {
    PlainVf(Context context, String title, String requestId) {
        super(context, title, requestId);
    }

    @Override
    public Bitmap getLogo() {
        return logo();
    }

    @Override
    public View getVfView() {
        return view;
    }

    @Override
    public View getExpressNtView() {
        return view;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
            VfInteractionListener listener) {
        listen(INTERACTION, listener, () -> listener.onShow(this), null, v -> listener.onClicked(v, this));
        register(container, clickViews, creativeViews, v -> listener.onCreativeClick(v, this));
    }

    @Override
    public void setVideoListener(VideoVfListener listener) {
        listen(VIDEO, listener, () -> listener.onVideoStartPlay(this), () -> listener.onVideoPaused(this), null);
    }

    @Override
    public void setVideoListener(ExpressVideoListener listener) {
        listen(EXPRESS_VIDEO, listener, () -> listener.onVideoStartPlay(), () -> listener.onVideoPaused(), null);
    }

    @Override
    public void setExpressInteractionListener(ExpressNtInteractionListener listener) {
        listen(EXPRESS, listener, () -> listener.onShow(view, 0), null, v -> listener.onClicked(v, 0));
    }

    /**
     * The callback is never stored in this stub, so no dislike event reaches it; the SDK keeps it
     * for the user's dislike choices.
     */
    @Override
    public void setDislikeCallback(Activity activity, TTVfDislike.DislikeInteractionCallback callback) {
    }
}
