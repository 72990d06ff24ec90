/*
 * Handles the memory-clean activity's scan-phase ad. Native data from mScanAdWorker fills the
 * bottom ad layout and tracks result and exposure, while missing data goes through onAdFailed to
 * log and track a failure. Clicks are tracked, and a close hides the bottom ad layout.
 */
package com.obraren.xmoss.ui.activity;

import android.view.View;

import com.obraren.sceneadsdk.ad.data.result.NativeAd;
import com.obraren.xmoss.utils.LogUtils;
import com.obraren.xmoss.utils.TrackUtils;

class MemoryCleanScanAdListener extends com.obraren.sceneadsdk.ad.listener.b {
    final XmossMemoryCleanActivity activity;
    final int sceneType;
    final String trackSource;


    MemoryCleanScanAdListener(XmossMemoryCleanActivity activity, int sceneType, String trackSource) {
        this.activity = activity;
        this.sceneType = sceneType;
        this.trackSource = trackSource;
    }

    @Override
    public void onAdLoaded() {
        NativeAd nativeAd = activity.mScanAdWorker.getNativeADData();
        if (nativeAd != null) {
            // Unlike the accelerate listener, this one fills the content without changing the
            // bottom area's height.
            activity.setupBottomAdLayout(nativeAd);
            TrackUtils.trackCSAppSceneAdResult(sceneType, "应用外弹窗", "", trackSource, 1);
            TrackUtils.trackCSAppExposure("应用外弹窗", 5, 1, trackSource, 21, "");
            return;
        }
        // Missing data is reported as a failure with a fixed message.
        onAdFailed("No Native AD Data");
    }

    @Override
    public void onAdFailed(String msg) {
        super.onAdFailed(msg);
        LogUtils.w("内存清理弹窗广告展示失败：" + trackSource);
        TrackUtils.trackCSAppSceneAdResult(sceneType, "应用外弹窗", "", trackSource, 0);
    }

    @Override
    public void onAdClicked() {
        TrackUtils.trackClicked("内存清理完成页", "立即领取", "");
        // Click tracking passes 21, the same code as the exposure event in onAdLoaded.
        TrackUtils.trackCSAppExposureClick("应用外弹窗", 5, 1, trackSource, 21, "");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.clBottomAdLayout.setVisibility(View.INVISIBLE);
    }
}
