// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): a render that inflates the subclass's
// layout and fills the views it names.
package com.obraren.sceneadsdk.ad.view.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.ad.view.banner_render.AdvancedBannerRender;

public abstract class BaseNativeAdRender implements INativeAdRender {
    protected ViewGroup adContainer;
    private AdvancedBannerRender bannerRender;

    public BaseNativeAdRender(Context context, ViewGroup container) {
        adContainer = (ViewGroup) LayoutInflater.from(context).inflate(getAdContainerLayout(), container, false);
        initBannerRender();
    }

    public abstract TextView getAdTitleTV();

    public abstract ImageView getAdTagIV();

    public abstract ImageView getBannerIV();

    public abstract TextView getBtnTV();

    public abstract TextView getDesTV();

    @NonNull
    public abstract View getClickView();

    public abstract ImageView getIconIV();

    public abstract int getAdContainerLayout();

    public abstract ViewGroup getBannerContainer();

    public abstract View getCloseBtn();

    protected void initBannerRender() {
    }

    protected void setBannerRender(AdvancedBannerRender bannerRender) {
        this.bannerRender = bannerRender;
    }

    @Override
    public View getAdContainer() {
        return adContainer;
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        if (getAdTitleTV() != null) {
            getAdTitleTV().setText(nativeAd.getTitle());
        }
        if (getDesTV() != null) {
            getDesTV().setText(nativeAd.getDescription());
        }
        if (getAdTagIV() != null && nativeAd.getAdTag() > 0) {
            getAdTagIV().setImageResource(nativeAd.getAdTag());
        }
        if (bannerRender != null) {
            bannerRender.render(nativeAd);
        }
        View closeBtn = getCloseBtn();
        if (closeBtn != null) {
            closeBtn.setOnClickListener(v -> {
                if (adContainer.getParent() != null) {
                    ((ViewGroup) adContainer.getParent()).removeView(adContainer);
                }
                nativeAd.close();
            });
        }
        nativeAd.registerView(adContainer, getClickView());
    }
}
