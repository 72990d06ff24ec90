/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): plain ads built from the slot. */
package com.bytedance.sdk.openadsdk;

import android.view.View;

import java.util.Map;

public interface TTNativeAd {
    Map<String, Object> getMediaExtraInfo();

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
