/*
 * Forwards four video events of one express ad (start, pause, continue and complete) to the
 * loader's host listener, with the ad's request id and the extras given at construction. It then
 * reports the same event with the loader's params. Load, error, progress and retry events are
 * received and ignored. The loader is read through the parent load listener on every event.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;
import com.ttshell.sdk.api.TTNativeExpressOb;

import java.util.Map;

/**
 * Start, pause, continue and complete of one express ad video, to the host's listener and the
 * event reporter.
 */
class ExpressObVideoListener implements TTNativeExpressOb.ExpressVideoObListener {
    /**
     * The load listener whose loader gets the host notifications and supplies the params for each
     * report.
     */
    final NativeExpressObLoadListener parent;
    final TTNativeExpressOb ad;
    /**
     * Passed unchanged with every host notification.
     */
    final Map<String, Object> extras;

    ExpressObVideoListener(NativeExpressObLoadListener parent, TTNativeExpressOb ad, Map<String, Object> extras) {
        this.parent = parent;
        this.ad = ad;
        this.extras = extras;
    }

    /**
     * Load, error, progress and retry events forward nothing.
     */
    @Override
    public void onVideoLoad() {
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
    }

    @Override
    public void onVideoObStartPlay() {
        // The host listener is told first, then the reporter; each forwarding callback keeps this
        // order.
        parent.loader.notifyListener(IDPAdListener::onDPAdPlayStart, AdRequestInfo.getRequestId(ad), extras);
        AdEventReporter.getInstance().reportPlayStart(parent.loader.params);
    }

    @Override
    public void onVideoObPaused() {
        parent.loader.notifyListener(IDPAdListener::onDPAdPlayPause, AdRequestInfo.getRequestId(ad), extras);
        AdEventReporter.getInstance().reportPlayPause(parent.loader.params);
    }

    @Override
    public void onVideoObContinuePlay() {
        parent.loader.notifyListener(IDPAdListener::onDPAdPlayContinue, AdRequestInfo.getRequestId(ad), extras);
        AdEventReporter.getInstance().reportPlayContinue(parent.loader.params);
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
    }

    @Override
    public void onVideoObComplete() {
        parent.loader.notifyListener(IDPAdListener::onDPAdPlayComplete, AdRequestInfo.getRequestId(ad), extras);
        AdEventReporter.getInstance().reportPlayComplete(parent.loader.params);
    }

    @Override
    public void onClickRetry() {
    }
}
