// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the plain source that ends every
// chain. It fills the request with a plain ad built from it (position id as title) unless a test
// made the position fail.
package com.obraren.sceneadsdk.ad.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.core.AdOverlay;
import com.obraren.sceneadsdk.core.AdWorkerParams;
import com.obraren.sceneadsdk.core.IAdListener;
import com.obraren.sceneadsdk.core.SceneAdSdk;

public class PlainAdLoader extends AdLoader {
    /** What this loader shows in the banner container; a later show replaces it. */
    private View shownView;

    public PlainAdLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                         IAdListener adListener, AdWorkerParams params, String positionId) {
        super(activity, source, positionConfigItem, adListener, params, positionId);
    }

    @Override
    protected void loadAfterInit() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (SceneAdSdk.isPositionFailed(positionId)) {
                loadFailStat("position " + positionId + " has no fill");
                loadNext();
                return;
            }
            nativeAdData = new NativeAd<>(positionId, positionId, "ad " + positionId, adListener);
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    @Override
    protected void doShow() {
        if (nativeAdData == null) {
            if (adListener != null) {
                adListener.onAdShowFailed();
            }
            return;
        }
        ViewGroup container = params == null ? null : params.getBannerContainer();
        if (params != null && params.getCusStyleRenderFactory() != null) {
            INativeAdRender render = params.getCusStyleRenderFactory().getNativeAdRender(0, activity, container, nativeAdData);
            render.setNativeDate(nativeAdData);
            showInContainer(container, render.getAdContainer());
        } else {
            TextView view = new TextView(activity);
            view.setText(nativeAdData.getTitle());
            nativeAdData.registerView(container, view);
            if (container != null) {
                showInContainer(container, view);
            } else {
                AdOverlay.show(activity, view, nativeAdData::close);
            }
        }
        doAdShowStatistics();
        if (adListener != null) {
            adListener.onAdShowed();
        }
    }

    private void showInContainer(ViewGroup container, View view) {
        container.removeView(shownView);
        shownView = view;
        container.addView(view);
    }
}
