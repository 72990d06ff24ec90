package com.obraren.main.wifisafe;

import com.obraren.sceneadsdk.ad.listener.SimpleAdListener;

/** Sets the loaded flag that switchLayout checks before it shows the flow ad under the result. */
class FlowAdListener extends SimpleAdListener {

    final SignalPlusFragment fragment;

    FlowAdListener(SignalPlusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        fragment.mIsFlowAdLoaded = true;
    }
}
