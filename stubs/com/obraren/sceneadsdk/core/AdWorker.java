// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): loads a position through its chain of
// sources (SceneAdSdk's position config, the plain source last) and shows what loaded. A video
// position lays its tips over the screen while it shows.
package com.obraren.sceneadsdk.core;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.ad.loader.AdLoader;
import com.obraren.sceneadsdk.ad.loader.PlainAdLoader;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.log.LogUtils;

import org.json.JSONArray;

import unnamed.TipManager;

public class AdWorker {
    private final Activity activity;
    private final String positionId;
    private final AdWorkerParams params;
    private IAdListener adListener;
    private AdLoader firstLoader;
    private PositionConfigBean.PositionConfigItem config;

    public AdWorker(Activity activity, String positionId) {
        this(activity, positionId, null, null);
    }

    public AdWorker(Activity activity, String positionId, AdWorkerParams params) {
        this(activity, positionId, params, null);
    }

    public AdWorker(Activity activity, String positionId, AdWorkerParams params, IAdListener adListener) {
        this.activity = activity;
        this.positionId = positionId;
        this.params = params;
        this.adListener = adListener;
    }

    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    public void load() {
        config = SceneAdSdk.getPositionConfig(positionId);
        IAdListener relay = new Relay();
        AdLoader last = new PlainAdLoader(activity, new AdSource("plain"), config, relay, params, positionId);
        AdLoader next = last;
        if (config.sources != null) {
            for (int i = config.sources.size() - 1; i >= 0; i--) {
                String source = config.sources.get(i);
                try {
                    AdLoader loader = (AdLoader) Class.forName(source).getConstructors()[0]
                            .newInstance(activity, new AdSource(source), config, relay, params, positionId);
                    loader.setNextLoader(next);
                    next = loader;
                } catch (Exception e) {
                    LogUtils.logw(null, "no loader " + source + ": " + e);
                }
            }
        }
        firstLoader = next;
        firstLoader.load();
    }

    public void show() {
        if (firstLoader == null) {
            return;
        }
        if (config.video && config.tips != null) {
            try {
                TipManager.getIns(activity).showTip(new JSONArray(config.tips));
            } catch (Exception e) {
                LogUtils.logw(null, "bad tips of " + positionId + ": " + e);
            }
        }
        firstLoader.getActiveLoader().show();
    }

    public NativeAd<?> getNativeADData() {
        return firstLoader == null ? null : firstLoader.getActiveLoader().getNativeADData();
    }

    public void destroy() {
        firstLoader = null;
        adListener = null;
    }

    /** Hands the loaders' callbacks to the screen's listener; a closed video finishes and rewards. */
    private class Relay implements IAdListener {
        @Override
        public void onAdLoaded() {
            if (adListener != null) adListener.onAdLoaded();
        }

        @Override
        public void onAdFailed(String msg) {
            if (adListener != null) adListener.onAdFailed(msg);
        }

        @Override
        public void onAdShowed() {
            if (adListener != null) adListener.onAdShowed();
        }

        @Override
        public void onAdShowFailed() {
            if (adListener != null) adListener.onAdShowFailed();
        }

        @Override
        public void onAdClicked() {
            if (adListener != null) adListener.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            if (config.video) {
                TipManager.getIns(activity).hideTip();
                if (firstLoader != null && firstLoader.getActiveLoader() instanceof PlainAdLoader && adListener != null) {
                    adListener.onVideoFinish();
                    adListener.onRewardFinish();
                }
            }
            if (adListener != null) adListener.onAdClosed();
        }

        @Override
        public void onRewardFinish() {
            if (adListener != null) adListener.onRewardFinish();
        }

        @Override
        public void onVideoFinish() {
            if (adListener != null) adListener.onVideoFinish();
        }

        @Override
        public void onSkippedVideo() {
            if (adListener != null) adListener.onSkippedVideo();
        }

        @Override
        public void onStimulateSuccess() {
            if (adListener != null) adListener.onStimulateSuccess();
        }
    }
}
