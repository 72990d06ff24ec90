/*
 * Forwards one express ad's click and show events to the host's listener through the loader of the
 * NativeExpressObLoadListener that owns it. Each event carries the ad's request id, looked up
 * through AdRequestInfo, and the extras map given at construction.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.dp.IDPAdListener;
import com.ttshell.sdk.api.TTNativeExpressOb;

import java.util.Map;

/**
 * Shows and clicks of one express ad, to the host's listener.
 */
class ExpressObInteractionListener implements TTNativeExpressOb.ExpressObInteractionListener {
    final NativeExpressObLoadListener parent;
    final TTNativeExpressOb ad;
    final Map<String, Object> extras;

    ExpressObInteractionListener(NativeExpressObLoadListener parent, TTNativeExpressOb ad, Map<String, Object> extras) {
        this.parent = parent;
        this.ad = ad;
        this.extras = extras;
    }

    @Override
    public void onObClicked(View view, int type) {
        // The request id is looked up from the ad on each event, not stored.
        parent.loader.notifyListener(IDPAdListener::onDPAdClicked, AdRequestInfo.getRequestId(ad), extras);
    }

    @Override
    public void onObShow(View view, int type) {
        parent.loader.notifyListener(IDPAdListener::onDPAdShow, AdRequestInfo.getRequestId(ad), extras);
    }
}
