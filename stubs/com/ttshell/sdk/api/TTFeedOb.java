/* Stand-in for the ad SDK (com.ttshell.sdk.api): plain ads built from the slot. */
package com.ttshell.sdk.api;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface TTFeedOb extends TTNativeOb {
    String getTitle();

    String getButtonText();

    Bitmap getObLogo();

    View getObView();

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
            ObInteractionListener listener);

    void setVideoObListener(VideoObListener listener);

    interface VideoObListener {
        void onVideoLoad(TTFeedOb ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoObStartPlay(TTFeedOb ad);

        void onVideoObPaused(TTFeedOb ad);

        void onVideoObContinuePlay(TTFeedOb ad);

        void onProgressUpdate(long current, long duration);

        void onVideoObComplete(TTFeedOb ad);
    }
}
