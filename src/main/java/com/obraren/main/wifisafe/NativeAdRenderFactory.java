/*
 * Supplies the ad SDK with the render used for this screen's native ads.
 */
package com.obraren.main.wifisafe;

import android.content.Context;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.ad.view.style.INativeAdRenderFactory;

class NativeAdRenderFactory implements INativeAdRenderFactory {

    final SignalPlusFragment fragment;

    NativeAdRenderFactory(SignalPlusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public INativeAdRender getNativeAdRender(int style, Context context, ViewGroup viewGroup, NativeAd<?> nativeAd) {
        // Whatever style, context, container or ad is passed in, each call builds a new
        // SignalPlusAdRender on the fragment's activity and its flowAdContainer.
        return new SignalPlusAdRender(fragment.getActivity(), fragment.flowAdContainer);
    }
}
