/*
 * Handles the fragment's video ad: a load sets mIsVideoLoaded, and a failure or a close both lead
 * to the same fallback.
 */
package com.obraren.main.wifisafe;

import com.obraren.sceneadsdk.ad.listener.SimpleAdListener;

class VideoAdListener extends SimpleAdListener {
    final SignalPlusFragment fragment;

    VideoAdListener(SignalPlusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        fragment.mIsVideoLoaded = true;
    }

    @Override
    public void onAdFailed(String message) {
        // An interaction ad that has already loaded is shown next; otherwise the layout is
        // switched directly.
        if (fragment.mIsInteractionAdLoaded) {
            fragment.mInteractionAdWorker.show();
        } else {
            fragment.switchLayout(false);
        }
    }

    @Override
    public void onAdClosed() {
        if (fragment.mIsInteractionAdLoaded) {
            fragment.mInteractionAdWorker.show();
        } else {
            fragment.switchLayout(false);
        }
    }

}
