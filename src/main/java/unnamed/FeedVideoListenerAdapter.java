/*
 * Relays a feed ad's video events to a host VideoListener under its own names: start becomes
 * onVideoStart, pause becomes onVideoPause, and continue play becomes onVideoResume. Error codes
 * and progress values pass through unchanged.
 */
package unnamed;

import com.ttshell.sdk.api.TTFeedOb;

/**
 * Video events of a feed ad; those with an ad get it wrapped anew, stamped with the event time.
 */
class FeedVideoListenerAdapter implements TTFeedOb.VideoObListener {
    final FeedObItem item;
    final AdCallbacks.VideoListener listener;

    FeedVideoListenerAdapter(FeedObItem item, AdCallbacks.VideoListener listener) {
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void onVideoLoad(TTFeedOb ad) {
        // Each event builds a new wrapper, so two events for the same ad give the host two
        // different objects with different timestamps.
        listener.onVideoLoad(new FeedObItem(ad, System.currentTimeMillis()));
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        // Both codes are passed on as the SDK gives them; no ad comes with an error.
        listener.onVideoError(errorCode, extraCode);
    }

    @Override
    public void onVideoObStartPlay(TTFeedOb ad) {
        listener.onVideoStart(new FeedObItem(ad, System.currentTimeMillis()));
    }

    @Override
    public void onVideoObPaused(TTFeedOb ad) {
        listener.onVideoPause(new FeedObItem(ad, System.currentTimeMillis()));
    }

    @Override
    public void onVideoObContinuePlay(TTFeedOb ad) {
        listener.onVideoResume(new FeedObItem(ad, System.currentTimeMillis()));
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
        // current and duration reach the host unconverted, in whatever unit the SDK uses.
        listener.onProgressUpdate(current, duration);
    }

    @Override
    public void onVideoObComplete(TTFeedOb ad) {
        listener.onVideoComplete(new FeedObItem(ad, System.currentTimeMillis()));
    }
}
