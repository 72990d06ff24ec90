/*
 * Handles ad-SDK callbacks for the junk-clean activity's ad. A load stores the native data on the
 * activity and, if showAd is set, shows it at adPosition. A failed load, failed show, close or
 * finished video destroys the activity's ad worker. Load results and clicks are reported through
 * TrackUtils with the scene type and source given at construction.
 */
package com.obraren.xmoss.ui.activity;

import com.obraren.sceneadsdk.core.IAdListener;
import com.obraren.xmoss.utils.TrackUtils;

/**
 * 垃圾清理外弹窗广告的监听器回调
 */
class JunkCleanAdListener implements IAdListener {

    final XmossJunkCleanActivity activity;
    /**
     * When false, a loaded ad is only stored in mNativeAd and is not displayed.
     */
    final boolean showAd;
    final int adPosition;
    final int sceneType;
    final String trackSource;

    JunkCleanAdListener(XmossJunkCleanActivity activity, boolean showAd, int adPosition,
                               int sceneType, String trackSource) {
        this.activity = activity;
        this.showAd = showAd;
        this.adPosition = adPosition;
        this.sceneType = sceneType;
        this.trackSource = trackSource;
    }

    @Override
    public void onAdShowed() {

    }

    @Override
    public void onAdClicked() {
        TrackUtils.trackCSAppExposureClick("应用外弹窗", 5, 1, trackSource, 20, "");
    }

    @Override
    public void onAdShowFailed() {
        activity.destroyAdWorker();
    }

    @Override
    public void onAdClosed() {
        activity.destroyAdWorker();
    }


    @Override
    public void onRewardFinish() {

    }

    @Override
    public void onVideoFinish() {
        activity.destroyAdWorker();
    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onStimulateSuccess() {

    }

    @Override
    public void onAdLoaded() {
        // A load that arrives after the activity is finishing or destroyed is dropped without
        // tracking any result.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        // If the worker is already null, nothing is stored or shown, but success is still tracked
        // below.
        if (activity.mAdWorker != null) {
            activity.mNativeAd = activity.mAdWorker.getNativeADData();
            if (showAd) {
                activity.showAd(adPosition);
            }
        }
        TrackUtils.trackCSAppSceneAdResult(sceneType, "应用外弹窗", "", trackSource, 1);
    }

    @Override
    public void onAdFailed(String msg) {
        activity.destroyAdWorker();
        // Failure is tracked with a final 0, where a successful load passes 1.
        TrackUtils.trackCSAppSceneAdResult(sceneType, "应用外弹窗", "", trackSource, 0);
    }
}
