/*
 * Adapts one TTFeedAd to AdData: text, logo, view, request id and media extras come from the ad,
 * and interaction and video events are routed through FeedInteractionListener and
 * FeedVideoListener. A null ad gives empty text and a null logo or view, and makes the register
 * and listener calls do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;
import java.util.Map;

/**
 * Wrapper of feed ad
 */
public class FeedAdWrapper extends AdData {

    private TTFeedAd feedAd;
    /**
     * Load time passed in by the creator; getCreatedAt returns it unchanged.
     */
    private long mLoadAdTime;

    public FeedAdWrapper(TTFeedAd ad, long loadAdTime) {
        feedAd = ad;
        mLoadAdTime = loadAdTime;
    }

    @Override
    public String getTitle() {
        if (feedAd == null) {
            return "";
        }
        return feedAd.getTitle();
    }

    @Override
    public String getButtonText() {
        if (feedAd == null) {
            return "";
        }
        return feedAd.getButtonText();
    }

    @Override
    public Bitmap getAdLogo() {
        if (feedAd == null) {
            return null;
        }
        return feedAd.getAdLogo();
    }

    @Override
    public long getCreatedAt() {
        return mLoadAdTime;
    }

    public View getView() {
        if (feedAd == null) {
            return null;
        }
        return feedAd.getAdView();
    }

    @Override
    public String getRequestId() {
        return AdUtils.requestIdOf(feedAd);
    }

    @Override
    public Map<String, Object> getMediaExtras() {
        return AdUtils.mediaExtras(feedAd);
    }

    @Override
    public void registerInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionCallbacks.InteractionCallback callback) {
        if (feedAd == null) {
            return;
        }
        // The callback is wrapped so click, creative-click and show events arrive with a
        // NativeAdWrapper of the reported ad rather than with this wrapper.
        feedAd.registerViewForInteraction(container, clickViews, creativeViews, new FeedInteractionListener(this, callback));
    }

    @Override
    public void setVideoListener(AdInteractionCallbacks.VideoListener listener) {
        // A null listener skips the SDK call, leaving any earlier listener untouched.
        if (feedAd == null || listener == null) {
            return;
        }
        feedAd.setVideoAdListener(new FeedVideoListener(this, listener));
    }

}
