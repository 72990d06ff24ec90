// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): one source's loader in a position's
// chain; a failing loader hands over to the next one, the last one answers onAdFailed.
package com.obraren.sceneadsdk.ad.loader;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdWorkerParams;
import com.obraren.sceneadsdk.core.IAdListener;
import com.obraren.sceneadsdk.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class AdLoader {
    /** Tag of the statistics log lines (the stand-in's statistics service). */
    public static final String STATISTICS_TAG = "SceneAdStatistics";

    public final String AD_LOG_TAG;
    public IAdListener adListener;
    protected final Activity activity;
    protected final AdSource source;
    protected final PositionConfigBean.PositionConfigItem positionConfigItem;
    protected final AdWorkerParams params;
    protected final String positionId;
    protected NativeAd<?> nativeAdData;
    private AdLoader nextLoader;
    private boolean handedOver;

    public AdLoader(Activity activity, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener adListener, AdWorkerParams params, String positionId) {
        this.activity = activity;
        this.source = source;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener;
        this.params = params;
        this.positionId = positionId;
        this.AD_LOG_TAG = "SceneAdSdk_" + getClass().getSimpleName();
    }

    protected abstract void loadAfterInit();

    protected abstract void doShow();

    public void load() {
        handedOver = false;
        loadAfterInit();
    }

    public void show() {
        doShow();
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    /** The loader that holds the position's ad now: this one unless it handed over. */
    public AdLoader getActiveLoader() {
        return handedOver && nextLoader != null ? nextLoader.getActiveLoader() : this;
    }

    public NativeAd<?> getNativeADData() {
        return nativeAdData;
    }

    public void loadNext() {
        handedOver = true;
        if (nextLoader != null) {
            nextLoader.load();
        } else if (adListener != null) {
            adListener.onAdFailed("no ad for position " + positionId);
        }
    }

    public void loadFailStat(String msg) {
        Map<String, Object> statistics = getExtraStatistics();
        statistics.put("ad_fail_msg", msg);
        track("sceneAdFail", statistics);
    }

    protected void doAdShowStatistics() {
        track("sceneAdShow", getExtraStatistics());
    }

    protected void doAdClickStatistics() {
        track("sceneAdClick", getExtraStatistics());
    }

    protected Map<String, Object> getExtraStatistics() {
        Map<String, Object> statistics = new HashMap<>();
        statistics.put("ad_position", positionId);
        statistics.put("ad_source", source.getSourceType());
        return statistics;
    }

    private static void track(String event, Map<String, Object> statistics) {
        LogUtils.logi(STATISTICS_TAG, event + " " + JSON.toJSONString(statistics));
    }
}
