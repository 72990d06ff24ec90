/* Stand-in for the ad SDK (com.ttshell.sdk.api): plain ads built from the slot. */
package com.ttshell.sdk.api;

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
class PlainOb implements TTFeedOb, TTNativeExpressOb {
    private final String title;
    private final Map<String, Object> extras = new HashMap<>();
    private final TextView view;
    private ObInteractionListener interactionListener;
    private ExpressObInteractionListener expressListener;
    private VideoObListener videoListener;
    private ExpressVideoObListener expressVideoListener;

    PlainOb(Context context, String title, String requestId) {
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
                    interactionListener.onObShow(PlainOb.this);
                }
                if (expressListener != null) {
                    expressListener.onObShow(view, 0);
                }
                if (videoListener != null) {
                    videoListener.onVideoObStartPlay(PlainOb.this);
                }
                if (expressVideoListener != null) {
                    expressVideoListener.onVideoObStartPlay();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (videoListener != null) {
                    videoListener.onVideoObPaused(PlainOb.this);
                }
                if (expressVideoListener != null) {
                    expressVideoListener.onVideoObPaused();
                }
            }
        });
    }

    private void clicked(View clicked) {
        if (interactionListener != null) {
            interactionListener.onObClicked(clicked, this);
        }
        if (expressListener != null) {
            expressListener.onObClicked(clicked, 0);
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
    public Bitmap getObLogo() {
        Bitmap logo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.GRAY);
        return logo;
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
        interactionListener = listener;
        watch(container);
        for (View clickView : clickViews) {
            clickView.setOnClickListener(this::clicked);
        }
        for (View creativeView : creativeViews) {
            creativeView.setOnClickListener(v -> listener.onObCreativeClick(v, this));
        }
    }

    @Override
    public void setVideoObListener(VideoObListener listener) {
        videoListener = listener;
    }

    @Override
    public void setVideoObListener(ExpressVideoObListener listener) {
        expressVideoListener = listener;
    }

    @Override
    public void setExpressInteractionListener(ExpressObInteractionListener listener) {
        expressListener = listener;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTObDislike.DislikeInteractionCallback callback) {
    }

    @Override
    public void render() {
    }

    @Override
    public void destroy() {
        view.setOnClickListener(null);
    }
}
