/*
 * Handles the outcome of one express-ad request for a BaseAdLoader: an error goes to onLoadFail.
 * Each loaded ad is wrapped in an ExpressAdWrapper stamped with its load time, and gets a show and
 * click listener plus a VideoPlayListener. Both report to the host's listener with the ad's
 * request id and media extras, and then the ad is rendered. ExpressDrawFeedCallback reuses this
 * unchanged.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Receives the express ads of one request: each is wrapped, its show and click events and its video
 * events go to the host's listener, and it is rendered.
 */
class ExpressLoadCallback implements TTAdNative.NativeExpressAdListener {
    final BaseAdLoader loader;

    ExpressLoadCallback(BaseAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String msg) {
        loader.onLoadFail(code, msg);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        List<AdData> items = new ArrayList<>();
        for (TTNativeExpressAd ad : ads) {
            // Read once per ad and captured by the anonymous listener, so every show or click of
            // this ad reports the same id and extras.
            String requestId = AdUtils.requestIdOf(ad);
            Map<String, Object> extras = AdUtils.mediaExtras(ad);
            items.add(new ExpressAdWrapper(ad, System.currentTimeMillis()));
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    loader.notifyListener(IDPAdListener::onDPAdClicked, requestId, extras);
                }

                @Override
                public void onAdShow(View view, int type) {
                    loader.notifyListener(IDPAdListener::onDPAdShow, requestId, extras);
                }
            });
            ad.render();
            ad.setVideoAdListener(new VideoPlayListener(this, ad, extras));
        }
        // The loader gets the list only after every ad has its listeners set and rendering
        // started; an empty ads list reaches it as an empty list.
        loader.onLoaded(items);
    }
}
