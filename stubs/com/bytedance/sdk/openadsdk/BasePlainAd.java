/* Stand-in for the ad SDKs (com.bytedance.sdk.openadsdk, com.bykv.vk.openvk, com.ttshell.sdk.api): the plain ad
 * that each flavour's PlainAd, PlainVf and PlainOb extends with its own listener names. */
package com.bytedance.sdk.openadsdk;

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
 * A flavour sets each kind of listener as hooks; they run in the order of the kinds.
 */
public abstract class BasePlainAd {
    protected static final int INTERACTION = 0;
    protected static final int EXPRESS = 1;
    protected static final int VIDEO = 2;
    protected static final int EXPRESS_VIDEO = 3;
    private final String title;
    private final Map<String, Object> extras = new HashMap<>();
    protected final TextView view;
    private final Runnable[] shown = new Runnable[4];
    private final Runnable[] paused = new Runnable[4];
    private final View.OnClickListener[] clicks = new View.OnClickListener[4];

    protected BasePlainAd(Context context, String title, String requestId) {
        this.title = title;
        extras.put("request_id", requestId);
        view = new TextView(context);
        view.setText(title);
        view.setOnClickListener(this::clicked);
        watch(view);
    }

    /** Sets the hooks of one kind of listener; a null listener clears them. */
    protected final void listen(int kind, Object listener, Runnable onShown, Runnable onPaused,
            View.OnClickListener onClicked) {
        boolean set = listener != null;
        shown[kind] = set ? onShown : null;
        paused[kind] = set ? onPaused : null;
        clicks[kind] = set ? onClicked : null;
    }

    private void watch(View shownView) {
        shownView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                run(shown);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                run(paused);
            }
        });
    }

    private static void run(Runnable[] hooks) {
        for (Runnable hook : hooks) {
            if (hook != null) {
                hook.run();
            }
        }
    }

    private void clicked(View clicked) {
        for (View.OnClickListener click : clicks) {
            if (click != null) {
                click.onClick(clicked);
            }
        }
    }

    protected final void register(ViewGroup container, List<View> clickViews, List<View> creativeViews,
            View.OnClickListener creativeClick) {
        watch(container);
        for (View clickView : clickViews) {
            clickView.setOnClickListener(this::clicked);
        }
        for (View creativeView : creativeViews) {
            creativeView.setOnClickListener(creativeClick);
        }
    }

    public Map<String, Object> getMediaExtraInfo() {
        return extras;
    }

    public String getTitle() {
        return title;
    }

    public String getButtonText() {
        return "Open";
    }

    protected Bitmap logo() {
        Bitmap logo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.GRAY);
        return logo;
    }

    public void render() {
    }

    public void destroy() {
        view.setOnClickListener(null);
    }
}
