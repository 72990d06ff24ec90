/*
 * Relays a feed ad's video events to an app VideoListener, wrapping the reported TTFeedAd in a
 * fresh FeedAdWrapper for each event that carries an ad.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTFeedAd;

class FeedVideoListener implements TTFeedAd.VideoAdListener {
    final FeedAdWrapper adWrapper;
    final AdInteractionCallbacks.VideoListener listener;

    FeedVideoListener(FeedAdWrapper feedAdWrapper, AdInteractionCallbacks.VideoListener videoListener) {
        this.adWrapper = feedAdWrapper;
        this.listener = videoListener;
    }

    public void onVideoLoad(TTFeedAd feedAd) {
        // The wrapper's load time is set from System.currentTimeMillis, so getCreatedAt on what
        // the listener receives gives when this event fired, not when the ad loaded.
        this.listener.onVideoLoad(new FeedAdWrapper(feedAd, System.currentTimeMillis()));
    }

    /**
     * Error and progress events carry no ad and pass their numbers through as received.
     */
    public void onVideoError(int errorCode, int extraCode) {
        this.listener.onVideoError(errorCode, extraCode);
    }

    public void onVideoAdStartPlay(TTFeedAd feedAd) {
        this.listener.onVideoStart(new FeedAdWrapper(feedAd, System.currentTimeMillis()));
    }

    public void onVideoAdPaused(TTFeedAd feedAd) {
        this.listener.onVideoPause(new FeedAdWrapper(feedAd, System.currentTimeMillis()));
    }

    public void onVideoAdContinuePlay(TTFeedAd feedAd) {
        this.listener.onVideoResume(new FeedAdWrapper(feedAd, System.currentTimeMillis()));
    }

    public void onProgressUpdate(long current, long totalPlayTime) {
        this.listener.onProgressUpdate(current, totalPlayTime);
    }

    public void onVideoAdComplete(TTFeedAd feedAd) {
        this.listener.onVideoComplete(new FeedAdWrapper(feedAd, System.currentTimeMillis()));
    }

}
