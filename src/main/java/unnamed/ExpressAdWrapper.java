/*
 * Adapts one TTNativeExpressAd to AdData, returning its view, request id and media extras and
 * installing dislike and video callbacks; each ad-facing method tolerates a null ad by returning
 * null or doing nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.Map;

/**
 * Wrapper of Express Ad
 */
public class ExpressAdWrapper extends AdData {
    private TTNativeExpressAd expressAd;
    /**
     * Time supplied by the creator at load and returned unchanged by getCreatedAt; it is not the
     * time this wrapper was built.
     */
    private long mLoadAdTime;

    public ExpressAdWrapper(TTNativeExpressAd ad, long loadAdTime) {
        expressAd = ad;
        mLoadAdTime = loadAdTime;
    }

    @Override
    public long getCreatedAt() {
        return mLoadAdTime;
    }

    @Override
    public View getView() {
        if (expressAd == null) {
            return null;
        }
        return expressAd.getExpressAdView();
    }

    @Override
    public String getRequestId() {
        return AdUtils.requestIdOf(expressAd);
    }

    @Override
    public Map<String, Object> getMediaExtras() {
        return AdUtils.mediaExtras(expressAd);
    }

    @Override
    public void destroy() {
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    @Override
    public void setDislikeListener(Activity activity, AdInteractionCallbacks.DislikeCallback dislikeCallback) {
        if (expressAd == null) {
            return;
        }
        expressAd.setDislikeCallback(activity, new ExpressDislikeCallback(this, dislikeCallback));
    }

    @Override
    public void setVideoCallback(AdInteractionCallbacks.VideoCallback videoCallback) {
        // A null callback returns before any SDK call, so a listener set earlier stays in place.
        if (expressAd == null || videoCallback == null) {
            return;
        }
        expressAd.setVideoAdListener(new ExpressAdVideoCallback(this, videoCallback));
    }

}
