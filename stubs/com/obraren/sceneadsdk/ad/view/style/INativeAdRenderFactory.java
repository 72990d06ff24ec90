// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): a screen's own native ad style.
package com.obraren.sceneadsdk.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.ad.data.result.NativeAd;

public interface INativeAdRenderFactory {
    INativeAdRender getNativeAdRender(int style, Context context, ViewGroup viewGroup, NativeAd<?> nativeAd);
}
