/*
 * Forwards the SDK's video events for an express ad to the app's VideoCallback, renaming start,
 * pause, continue and complete to onVideoStart, onVideoPause, onVideoResume and onVideoComplete;
 * codes and progress values pass through unchanged.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class ExpressAdVideoCallback implements TTNativeExpressAd.ExpressVideoAdListener {
    final ExpressAdWrapper adWrapper;
    /**
     * ExpressAdWrapper.setVideoCallback checks this callback for null before building the adapter,
     * so the forwarding methods call it without a check.
     */
    final AdInteractionCallbacks.VideoCallback videoCallback;


    ExpressAdVideoCallback(ExpressAdWrapper adWrapper, AdInteractionCallbacks.VideoCallback videoCallback) {
        this.adWrapper = adWrapper;
        this.videoCallback = videoCallback;
    }

    @Override
    public void onVideoLoad() {
        this.videoCallback.onVideoLoad();
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        this.videoCallback.onVideoError(errorCode, extraCode);
    }

    @Override
    public void onVideoAdStartPlay() {
        this.videoCallback.onVideoStart();
    }

    @Override
    public void onVideoAdPaused() {
        this.videoCallback.onVideoPause();
    }

    @Override
    public void onVideoAdContinuePlay() {
        this.videoCallback.onVideoResume();
    }

    @Override
    public void onProgressUpdate(long current, long totalTimeMills) {
        // current and totalTimeMills are passed on exactly as received, with no scaling.
        this.videoCallback.onProgressUpdate(current, totalTimeMills);
    }

    @Override
    public void onVideoAdComplete() {
        this.videoCallback.onVideoComplete();
    }

    @Override
    public void onClickRetry() {
        this.videoCallback.onClickRetry();
    }

}
