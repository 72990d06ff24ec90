/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): plain ads built from the slot. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One plain ad: a text view with the slot's code id as title. Its view coming on screen is the show
 * and the start of its video, leaving the screen pauses the video, a click on it is the click.
 */
class PlainAd implements TTFeedAd, TTNativeExpressAd {
    private final String title;
    private final Map<String, Object> extras = new HashMap<>();
    private final TextView view;
    private AdInteractionListener interactionListener;
    private ExpressAdInteractionListener expressListener;
    private VideoAdListener videoListener;
    private ExpressVideoAdListener expressVideoListener;

    PlainAd(Context context, String title, String requestId) {
        this.title = title;
        extras.put("request_id", requestId);
        view = new TextView(context);
        view.setText(title);
        view.setOnClickListener(this::clicked);
        watch(view);
    }

    private void watch(View shown) {
        shown.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (interactionListener != null) {
                    interactionListener.onAdShow(PlainAd.this);
                }
                if (expressListener != null) {
                    expressListener.onAdShow(view, 0);
                }
                if (videoListener != null) {
                    videoListener.onVideoAdStartPlay(PlainAd.this);
                }
                if (expressVideoListener != null) {
                    expressVideoListener.onVideoAdStartPlay();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (videoListener != null) {
                    videoListener.onVideoAdPaused(PlainAd.this);
                }
                if (expressVideoListener != null) {
                    expressVideoListener.onVideoAdPaused();
                }
            }
        });
    }

    private void clicked(View clicked) {
        if (interactionListener != null) {
            interactionListener.onAdClicked(clicked, this);
        }
        if (expressListener != null) {
            expressListener.onAdClicked(clicked, 0);
        }
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return extras;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getButtonText() {
        return "Open";
    }

    @Override
    public Bitmap getAdLogo() {
        Bitmap logo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.GRAY);
        return logo;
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
        interactionListener = listener;
        watch(container);
        for (View clickView : clickViews) {
            clickView.setOnClickListener(this::clicked);
        }
        for (View creativeView : creativeViews) {
            creativeView.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
        }
    }

    @Override
    public void setVideoAdListener(VideoAdListener listener) {
        videoListener = listener;
    }

    @Override
    public void setVideoAdListener(ExpressVideoAdListener listener) {
        expressVideoListener = listener;
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        expressListener = listener;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    @Override
    public void render() {
    }

    @Override
    public void destroy() {
        view.setOnClickListener(null);
    }
}
