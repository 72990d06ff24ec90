/*
 * Handles the memory-clean activity's accelerate ad. A load with native data enlarges the bottom
 * ad area, fills it and tracks result and exposure. A load without data goes through onAdFailed,
 * which logs, shrinks the area and tracks a failed result. A close hides the bottom ad layout.
 */
package com.obraren.xmoss.ui.activity;

import android.view.View;

import com.obraren.sceneadsdk.ad.data.result.NativeAd;
import com.obraren.xmoss.utils.LogUtils;
import com.obraren.xmoss.utils.TrackUtils;

class MemoryCleanAccelerateAdListener extends com.obraren.sceneadsdk.ad.listener.b {
    final XmossMemoryCleanActivity activity;
    final int sceneType;
    final String trackSource;


    MemoryCleanAccelerateAdListener(XmossMemoryCleanActivity activity, int sceneType, String trackSource) {
        this.activity = activity;
        this.sceneType = sceneType;
        this.trackSource = trackSource;
    }

    @Override
    public void onAdLoaded() {
        // The data is read from mAccelerateAdWorker, not from the callback.
        NativeAd nativeAd = activity.mAccelerateAdWorker.getNativeADData();
        if (nativeAd != null) {
            activity.setBottomAdHeight(true);
            activity.setupBottomAdLayout(nativeAd);
            TrackUtils.trackCSAppSceneAdResult(sceneType, "应用外弹窗", "", trackSource, 1);
            TrackUtils.trackCSAppExposure("应用外弹窗", 5, 1, trackSource, 22, "");
            return;
        }
        // Missing data takes the same path as an SDK failure, so the area shrinks and a 0 result
        // is tracked.
        onAdFailed("No Native AD Data");
    }

    @Override
    public void onAdFailed(String msg) {
        super.onAdFailed(msg);
        LogUtils.w("内存清理弹窗广告展示失败：" + trackSource);
        activity.setBottomAdHeight(false);
        TrackUtils.trackCSAppSceneAdResult(sceneType, "应用外弹窗", "", trackSource, 0);
    }

    @Override
    public void onAdClicked() {
        TrackUtils.trackClicked("内存清理完成页", "立即领取", "");
        // Click tracking passes 22, the same code as the exposure event in onAdLoaded.
        TrackUtils.trackCSAppExposureClick("应用外弹窗", 5, 1, trackSource, 22, "");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.clBottomAdLayout.setVisibility(View.INVISIBLE);
    }
}
