/* Stand-in for the ad SDK (com.bykv.vk.openvk): plain ads built from the slot. */
package com.bykv.vk.openvk;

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
class PlainVf implements TTVfObject, TTNtExpressObject {
    private final String title;
    private final Map<String, Object> extras = new HashMap<>();
    private final TextView view;
    private VfInteractionListener interactionListener;
    private ExpressNtInteractionListener expressListener;
    private VideoVfListener videoListener;
    private ExpressVideoListener expressVideoListener;

    PlainVf(Context context, String title, String requestId) {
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
                    interactionListener.onShow(PlainVf.this);
                }
                if (expressListener != null) {
                    expressListener.onShow(view, 0);
                }
                if (videoListener != null) {
                    videoListener.onVideoStartPlay(PlainVf.this);
                }
                if (expressVideoListener != null) {
                    expressVideoListener.onVideoStartPlay();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (videoListener != null) {
                    videoListener.onVideoPaused(PlainVf.this);
                }
                if (expressVideoListener != null) {
                    expressVideoListener.onVideoPaused();
                }
            }
        });
    }

    private void clicked(View clicked) {
        if (interactionListener != null) {
            interactionListener.onClicked(clicked, this);
        }
        if (expressListener != null) {
            expressListener.onClicked(clicked, 0);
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
    public Bitmap getLogo() {
        Bitmap logo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.GRAY);
        return logo;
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
        interactionListener = listener;
        watch(container);
        for (View clickView : clickViews) {
            clickView.setOnClickListener(this::clicked);
        }
        for (View creativeView : creativeViews) {
            creativeView.setOnClickListener(v -> listener.onCreativeClick(v, this));
        }
    }

    @Override
    public void setVideoListener(VideoVfListener listener) {
        videoListener = listener;
    }

    @Override
    public void setVideoListener(ExpressVideoListener listener) {
        expressVideoListener = listener;
    }

    @Override
    public void setExpressInteractionListener(ExpressNtInteractionListener listener) {
        expressListener = listener;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTVfDislike.DislikeInteractionCallback callback) {
    }

    @Override
    public void render() {
    }

    @Override
    public void destroy() {
        view.setOnClickListener(null);
    }
}
