/*
 * Ad callbacks for the fragment's interaction ad: a load sets the flag that VideoAdListener
 * checks, and a close calls switchLayout(false).
 */
package com.obraren.main.wifisafe;

import com.obraren.sceneadsdk.ad.listener.SimpleAdListener;

class InteractionAdListener extends SimpleAdListener {

    final SignalPlusFragment fragment;

    InteractionAdListener(SignalPlusFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onAdLoaded() {
        fragment.mIsInteractionAdLoaded = true;
    }

    @Override
    public void onAdClosed() {
        fragment.switchLayout(false);
    }
}
