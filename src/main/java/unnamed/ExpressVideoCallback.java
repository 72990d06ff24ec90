/*
 * Forwards express video events from the SDK listener to the app's VideoCallback. All eight events
 * map one to one, and the start, pause and continue events are renamed onVideoStart, onVideoPause
 * and onVideoResume.
 */
package unnamed;

import com.bykv.vk.openvk.TTNtExpressObject;

class ExpressVideoCallback implements TTNtExpressObject.ExpressVideoListener {

    final NtExpressAd owner;
    final AdCallbacks.VideoCallback callback;

    ExpressVideoCallback(NtExpressAd owner, AdCallbacks.VideoCallback callback) {
        this.owner = owner;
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

    @Override
    public void onVideoStartPlay() {
        callback.onVideoStart();
    }

    @Override
    public void onVideoPaused() {
        callback.onVideoPause();
    }

    @Override
    public void onVideoContinuePlay() {
        callback.onVideoResume();
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
        // The current and duration values are passed untouched, in whatever unit the SDK reports.
        callback.onProgressUpdate(current, duration);
    }

    @Override
    public void onVideoComplete() {
        callback.onVideoComplete();
    }

    @Override
    public void onClickRetry() {
        callback.onClickRetry();
    }
}
