/* Stand-in for the ad SDK (com.bykv.vk.openvk): plain ads built from the slot. */
package com.bykv.vk.openvk;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface TTVfObject extends TTNtObject {
    String getTitle();

    String getButtonText();

    Bitmap getLogo();

    View getVfView();

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
            VfInteractionListener listener);

    void setVideoListener(VideoVfListener listener);

    interface VideoVfListener {
        void onVideoLoad(TTVfObject ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoStartPlay(TTVfObject ad);

        void onVideoPaused(TTVfObject ad);

        void onVideoContinuePlay(TTVfObject ad);

        void onProgressUpdate(long current, long duration);

        void onVideoComplete(TTVfObject ad);
    }
}
