/*
 * Translates the SDK's express-ad video events into AdCallbacks.VideoCallback calls and passes
 * error codes and progress values through unchanged.
 */
package unnamed;

import com.ttshell.sdk.api.TTNativeExpressOb;

class ExpressVideoListenerAdapter implements TTNativeExpressOb.ExpressVideoObListener {
    final ExpressObItem item;
    final AdCallbacks.VideoCallback callback;

    ExpressVideoListenerAdapter(ExpressObItem item, AdCallbacks.VideoCallback callback) {
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void onVideoLoad() {
        callback.onVideoLoad();
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        callback.onVideoError(errorCode, extraCode);
    }

    /**
     * The SDK's start, pause and continue-play events map to onVideoStart, onVideoPause and
     * onVideoResume; the other events keep their names.
     */
    @Override
    public void onVideoObStartPlay() {
        callback.onVideoStart();
    }

    @Override
    public void onVideoObPaused() {
        callback.onVideoPause();
    }

    @Override
    public void onVideoObContinuePlay() {
        callback.onVideoResume();
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
        callback.onProgressUpdate(current, duration);
    }

    @Override
    public void onVideoObComplete() {
        callback.onVideoComplete();
    }

    /**
     * Every event goes straight to callback, which ExpressObItem only installs when it is
     * non-null.
     */
    @Override
    public void onClickRetry() {
        callback.onClickRetry();
    }
}
