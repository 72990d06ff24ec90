/*
 * Forwards one express ad's click and show events to the host's listener through the loader of the
 * NtExpressListener that owns it. Each event carries the ad's request id and the extras map given
 * at construction.
 */
package unnamed;

import android.view.View;

import com.bykv.vk.openvk.TTNtExpressObject;
import com.bytedance.sdk.dp.IDPAdListener;

import java.util.Map;

/**
 * Shows and clicks of one express ad, to the host's listener.
 */
class ExpressInteractionListener implements TTNtExpressObject.ExpressNtInteractionListener {
    final NtExpressListener parent;
    final TTNtExpressObject ad;
    final Map<String, Object> extras;

    ExpressInteractionListener(NtExpressListener parent, TTNtExpressObject ad, Map<String, Object> extras) {
        this.parent = parent;
        this.ad = ad;
        this.extras = extras;
    }

    @Override
    public void onClicked(View view, int type) {
        // The request id is looked up from the ad on each event, not stored.
        parent.loader.notifyListener(IDPAdListener::onDPAdClicked, NtAdRequestInfo.getRequestId(ad), extras);
    }

    @Override
    public void onShow(View view, int type) {
        parent.loader.notifyListener(IDPAdListener::onDPAdShow, NtAdRequestInfo.getRequestId(ad), extras);
    }
}
