/*
 * Adapts feed video events to the app's VideoListener, wrapping the SDK ad in a new VfAd on every
 * event that carries one.
 */
package unnamed;

import com.bykv.vk.openvk.TTVfObject;

class VfVideoCallback implements TTVfObject.VideoVfListener {

    final VfAd owner;
    final AdCallbacks.VideoListener callback;

    VfVideoCallback(VfAd owner, AdCallbacks.VideoListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onVideoLoad(TTVfObject ad) {
        // The timestamp is the event time, not the load time, so each wrapper differs from the
        // VfAd that set this listener.
        callback.onVideoLoad(new VfAd(ad, System.currentTimeMillis()));
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        // Error and progress carry no ad object, so their numbers pass straight through.
        callback.onVideoError(errorCode, extraCode);
    }

    @Override
    public void onVideoStartPlay(TTVfObject ad) {
        callback.onVideoStart(new VfAd(ad, System.currentTimeMillis()));
    }

    @Override
    public void onVideoPaused(TTVfObject ad) {
        callback.onVideoPause(new VfAd(ad, System.currentTimeMillis()));
    }

    @Override
    public void onVideoContinuePlay(TTVfObject ad) {
        callback.onVideoResume(new VfAd(ad, System.currentTimeMillis()));
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
        callback.onProgressUpdate(current, duration);
    }

    @Override
    public void onVideoComplete(TTVfObject ad) {
        callback.onVideoComplete(new VfAd(ad, System.currentTimeMillis()));
    }
}
