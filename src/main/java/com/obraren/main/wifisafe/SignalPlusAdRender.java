/*
 * Binds the SDK's native ad render to the style_signal_plus_result_ad layout named by
 * getAdContainerLayout. Each getter looks its view up by id inside the inherited adContainer, so
 * every id used here has to exist in that layout. The SDK can then fill the title, description,
 * icon, tag and button through these views.
 */
package com.obraren.main.wifisafe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obraren.main.R;
import com.obraren.sceneadsdk.ad.view.banner_render.AdvancedBannerRender;
import com.obraren.sceneadsdk.ad.view.style.BaseNativeAdRender;

public class SignalPlusAdRender extends BaseNativeAdRender {
    private Context context;

    public SignalPlusAdRender(Context context, ViewGroup container) {
        super(context, container);
        this.context = context;
    }

    @Override
    public TextView getAdTitleTV() {
        return (TextView) adContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public ImageView getAdTagIV() {
        return (ImageView)adContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getBannerIV() {
        // No banner image view is supplied; the banner area comes from getBannerContainer and the
        // render set in initBannerRender.
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return (TextView) adContainer.findViewById(R.id.default_btn);
    }

    @Override
    public TextView getDesTV() {
        return (TextView) adContainer.findViewById(R.id.ad_subtitle);
    }

    @NonNull
    @Override
    public View getClickView() {
        // The same default_btn view serves both as the button text view and as the click view.
        return getBtnTV();
    }

    @Override
    public ImageView getIconIV() {
        return (ImageView) adContainer.findViewById(R.id.ad_icon);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.style_signal_plus_result_ad;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) adContainer.findViewById(R.id.advanced_view_container);
    }

    /**
     * 关闭按钮
     */
    @Override
    public View getCloseBtn() {
        return adContainer.findViewById(R.id.close_btn);
    }

    @Override
    protected void initBannerRender() {
        // Wraps the advanced_view_container found by getBannerContainer in an
        // AdvancedBannerRender, so that id must be present in the layout.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }
}
