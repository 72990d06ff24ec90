/*
 * Builds a details map for each forwarded ad video event and passes it to the host ad listener
 * found under the ad params' listener key, then reports the same event through AdEventReporter.
 * Each event method repeats the same steps: stop when the registry has no listener map, put ad_id
 * and request_id, merge the ad's extras, look up the listener, forward, report. The holder's
 * playStarted flag links start to continue.
 */
package com.bytedance.sdk.dp.proguard.draw;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdEventReporter;
import unnamed.AdInteractionCallbacks;
import unnamed.AdListenerRegistry;

/**
 * Forwards ad video events. position is captured at bind time; start, continue and complete reach
 * the host listener only while callback.getCurrentPosition() (the current page) still equals it.
 * Pause is forwarded regardless of position. AdEventReporter is always called once the listener
 * map is non-null.
 */
class AdPlayStateListener implements AdInteractionCallbacks.VideoCallback {
    /**
     * Holder whose adParams and callback are read, and whose playStarted flag is written, on each
     * event.
     */
    final DrawAdViewHolder holder;
    final AdInteractionCallbacks ad;
    /**
     * Extras taken from the ad when the listener is set; may be null, in which case only ad_id and
     * request_id are sent.
     */
    final Map extras;
    /**
     * Page index this listener was bound for, compared against the holder's current page on start,
     * continue and complete.
     */
    final int position;

    AdPlayStateListener(DrawAdViewHolder holder, AdInteractionCallbacks ad, Map extras, int position) {
        this.holder = holder;
        this.ad = ad;
        this.extras = extras;
        this.position = position;
    }

    @Override
    public void onVideoLoad() {
    }

    @Override
    public void onVideoStart() {
        // Set before the listener-map check, so a later continue can pass its guard even when no
        // listeners are registered.
        holder.playStarted = true;
        if (AdListenerRegistry.getInstance().adListeners == null) {
            return;
        }
        final Map<String, Object> moreInfoMap = new HashMap<>();
        moreInfoMap.put("ad_id", holder.adParams.getAdId());
        moreInfoMap.put("request_id", ad.getRequestId());
        if (extras != null) {
            // putAll runs after the two fixed keys, so an extras entry named ad_id or request_id
            // replaces the value set above.
            moreInfoMap.putAll(extras);
        }
        IDPAdListener adListener = AdListenerRegistry.getInstance()
                .adListeners.get(holder.adParams.getListenerKey());
        // When the user has paged away, the host listener is skipped but the report below is still
        // sent.
        if (adListener != null && holder.callback.getCurrentPosition() == position) {
            adListener.onDPAdPlayStart(moreInfoMap);
        }
        AdEventReporter.getInstance().reportPlayStart(holder.adParams);
    }

    @Override
    public void onVideoPause() {
        if (AdListenerRegistry.getInstance().adListeners == null) {
            return;
        }
        final Map<String, Object> moreInfoMap = new HashMap<>();
        moreInfoMap.put("ad_id", holder.adParams.getAdId());
        moreInfoMap.put("request_id", ad.getRequestId());
        if (extras != null) {
            moreInfoMap.putAll(extras);
        }
        IDPAdListener adListener = AdListenerRegistry.getInstance()
                .adListeners.get(holder.adParams.getListenerKey());
        // Unlike the other forwarded events, pause has no page check.
        if (adListener != null) {
            adListener.onDPAdPlayPause(moreInfoMap);
        }
        AdEventReporter.getInstance().reportPlayPause(holder.adParams);
    }

    @Override
    public void onVideoContinue() {
        // A continue before any start in this binding is dropped with no report, because bindAd
        // clears playStarted each time.
        if (AdListenerRegistry.getInstance().adListeners == null || !holder.playStarted) {
            return;
        }
        final Map<String, Object> moreInfoMap = new HashMap<>();
        moreInfoMap.put("ad_id", holder.adParams.getAdId());
        moreInfoMap.put("request_id", ad.getRequestId());
        if (extras != null) {
            moreInfoMap.putAll(extras);
        }
        IDPAdListener adListener = AdListenerRegistry.getInstance()
                .adListeners.get(holder.adParams.getListenerKey());
        if (adListener != null && holder.callback.getCurrentPosition() == position) {
            adListener.onDPAdPlayContinue(moreInfoMap);
        }
        AdEventReporter.getInstance().reportPlayContinue(holder.adParams);
    }

    @Override
    public void onVideoComplete() {
        if (AdListenerRegistry.getInstance().adListeners == null) {
            return;
        }
        final Map<String, Object> moreInfoMap = new HashMap<>();
        moreInfoMap.put("ad_id", holder.adParams.getAdId());
        moreInfoMap.put("request_id", ad.getRequestId());
        if (extras != null) {
            moreInfoMap.putAll(extras);
        }
        IDPAdListener adListener = AdListenerRegistry.getInstance()
                .adListeners.get(holder.adParams.getListenerKey());
        // Complete uses the same page check as start and continue.
        if (adListener != null && holder.callback.getCurrentPosition() == position) {
            adListener.onDPAdPlayComplete(moreInfoMap);
        }
        AdEventReporter.getInstance().reportPlayComplete(holder.adParams);
    }

    /**
     * Stop, error and progress events are ignored here.
     */
    @Override
    public void onVideoStop() {

    }

    @Override
    public void onVideoError(int width, int height) {

    }

    @Override
    public void onProgressUpdate(long total, long current) {

    }
}
