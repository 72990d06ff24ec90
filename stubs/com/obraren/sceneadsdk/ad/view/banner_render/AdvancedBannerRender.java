// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): shows a native ad's banner as a plain
// text view in the given container.
package com.obraren.sceneadsdk.ad.view.banner_render;

import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.sceneadsdk.ad.data.result.NativeAd;

public class AdvancedBannerRender {
    private final ViewGroup bannerContainer;

    public AdvancedBannerRender(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public void render(NativeAd<?> nativeAd) {
        if (bannerContainer == null) {
            return;
        }
        bannerContainer.removeAllViews();
        TextView banner = new TextView(bannerContainer.getContext());
        banner.setText(nativeAd.getTitle());
        bannerContainer.addView(banner);
    }
}
