// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): renders a native ad into a view.
package com.obraren.sceneadsdk.ad.view.style;

import android.view.View;

import com.obraren.sceneadsdk.ad.data.result.NativeAd;

public interface INativeAdRender {
    void setNativeDate(NativeAd<?> nativeAd);

    View getAdContainer();
}
