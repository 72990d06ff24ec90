// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the data of a loaded native ad; the
// stand-in builds a plain one from the request (position id as title).
package com.obraren.sceneadsdk.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.core.IAdListener;

import java.util.ArrayList;
import java.util.List;

public class NativeAd<T> {
    private final T source;
    private final String title;
    private final String description;
    private final IAdListener adListener;

    public NativeAd(T source, String title, String description, IAdListener adListener) {
        this.source = source;
        this.title = title;
        this.description = description;
        this.adListener = adListener;
    }

    public T getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /** The plain ad has no images. */
    public List<String> getImageUrlList() {
        return new ArrayList<>();
    }

    /** Drawable id of the ad network's tag; the plain ad has none. */
    public int getAdTag() {
        return 0;
    }

    /** Clicks on clickView report onAdClicked. */
    public void registerView(ViewGroup container, View clickView) {
        if (clickView != null) {
            clickView.setOnClickListener(v -> {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            });
        }
    }

    /** Called by the stand-in's close buttons. */
    public void close() {
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
