/*
 * Fills the memory-clean result-page ad once mResultAdWorker has data. It sets the description,
 * loads the first image through Glide, sets the tag icon and registers the result layout with the
 * native ad. It then tracks success and exposure. Missing data goes to onAdFailed, which logs and
 * tracks a failed result, and clicks are tracked separately.
 */
package com.obraren.xmoss.ui.activity;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obraren.sceneadsdk.ad.data.result.NativeAd;
import com.obraren.xmoss.R;
import com.obraren.xmoss.utils.LogUtils;
import com.obraren.xmoss.utils.TrackUtils;

class MemoryCleanResultAdListener extends com.obraren.sceneadsdk.ad.listener.b {
    final XmossMemoryCleanActivity activity;
    final int sceneType;
    final String trackSource;


    MemoryCleanResultAdListener(XmossMemoryCleanActivity activity, int sceneType, String trackSource) {
        this.activity = activity;
        this.sceneType = sceneType;
        this.trackSource = trackSource;
    }

    @Override
    public void onAdLoaded() {
        NativeAd nativeAd = activity.mResultAdWorker.getNativeADData();
        if (nativeAd != null) {
            // If the activity is finishing or destroyed, or the description view is null, the ad
            // is dropped with neither success nor failure tracked.
            if (!activity.isDestroyed() && !activity.isFinishing() && activity.mAdDescribeTv != null) {
                activity.mAdDescribeTv.setText(nativeAd.getDescription());
                // Only the first URL is used; a null or empty list leaves mAdIv unchanged.
                if (nativeAd.getImageUrlList() != null && !nativeAd.getImageUrlList().isEmpty()) {
                    String url = (String) nativeAd.getImageUrlList().get(0);
                    Glide.with(activity.mAdIv).load(url).into(activity.mAdIv);
                }
                ImageView ivAdLogo = activity.findViewById(R.id.iv_outside_ad_tag);
                int tagRes = nativeAd.getAdTag();
                // A tag of zero or less leaves the logo view with its current image.
                if (tagRes > 0) {
                    ivAdLogo.setImageResource(tagRes);
                }
                // The result layout is passed both as the container and as the view to register.
                nativeAd.registerView((ViewGroup) activity.mResultAdLayout, activity.mResultAdLayout);
                TrackUtils.trackCSAppSceneAdResult(sceneType, "应用外弹窗", "", trackSource, 1);
                TrackUtils.trackCSAppExposure("应用外弹窗", 5, 1, trackSource, 18, "");
            }
            return;
        }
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
        // Click tracking passes 18, the same code as the exposure event in onAdLoaded.
        TrackUtils.trackCSAppExposureClick("应用外弹窗", 5, 1, trackSource, 18, "");
    }
}
