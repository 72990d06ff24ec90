/*
 * Receives the result of one native express ad request made by NativeExpressObLoader. On both
 * failure and success it clears the loader's loading flag and reports the outcome to
 * AdEventReporter. It also reports to the IDPAdListener registered under the params' listener key,
 * if there is one, with the code id in an extra map. Each loaded ad is wrapped in an
 * ExpressObItem, stored in AdListenerRegistry, given interaction and video listeners, and
 * rendered.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;
import com.ttshell.sdk.api.TTNativeExpressOb;
import com.ttshell.sdk.api.TTObNative;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class NativeExpressObLoadListener implements TTObNative.NativeExpressObListener {
    final NativeExpressObLoader loader;

    NativeExpressObLoadListener(NativeExpressObLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String msg) {
        loader.loading = false;
        AdEventReporter.getInstance().onLoadError(
                loader.params, code, msg);
        // The listeners map may be null, so it is checked before the lookup; a missing entry for
        // the key also skips the callback.
        if (AdListenerRegistry.getInstance().listeners != null) {
            Map<String, Object> extra = new HashMap<>();
            extra.put("ad_id", loader.params.getCodeId());
            IDPAdListener dpAdListener
                    = AdListenerRegistry.getInstance()
                    .listeners.get(loader.params.getListenerKey());
            if (dpAdListener != null) {
                dpAdListener
                        .onDPAdRequestFail(code, msg,
                                extra);
            }
        }
        AdLog.d("AdLog-Loader4ObNativeExpress",
                "ob load ad error rit: " + loader.params.getCodeId() + ", code = " + code + ", msg = " + msg);
    }

    @Override
    public void onNativeExpressObLoad(List<TTNativeExpressOb> ads) {
        loader.loading = false;
        // requestIdSet is reset for each batch so that requestId becomes the id of the first ad in
        // this batch; every listener of one loader shares these fields.
        loader.requestIdSet = false;
        if (ads != null) {
            AdLog.d("AdLog-Loader4ObNativeExpress",
                    "ob load ad rit: " + loader.params.getCodeId() + ", size = " + ads.size());
            for (final TTNativeExpressOb ad : ads) {
                if (!loader.requestIdSet) {
                    loader.requestId = AdRequestInfo.getRequestId(ad);
                    loader.requestIdSet = true;
                }
                Map<String, Object> extraInfo
                        = AdRequestInfo.getExtraInfo(ad);
                AdListenerRegistry.getInstance().addAd(
                        loader.params,
                        new ExpressObItem(
                                ad, System.currentTimeMillis()));
                ad.setExpressInteractionListener(new ExpressObInteractionListener(this, ad, extraInfo));
                ad.render();
                ad.setVideoObListener(new ExpressObVideoListener(this, ad, extraInfo));
            }
            AdEventReporter.getInstance().onLoadSuccess(
                    loader.params, ads.size());
            if (AdListenerRegistry.getInstance().listeners != null) {
                Map<String, Object> extra = new HashMap<>();
                extra.put("ad_id", loader.params.getCodeId());
                extra.put("ad_count", ads.size());
                // request_id holds the first ad's id, or null when the list was empty.
                extra.put("request_id", loader.requestId);
                IDPAdListener dpAdListener
                        = AdListenerRegistry.getInstance()
                        .listeners.get(loader.params.getListenerKey());
                if (dpAdListener != null) {
                    dpAdListener.onDPAdRequestSuccess(extra);
                }
            }
        }
        // onLoadFinished runs after a success even when ads is null, but not after an error; with
        // a null list no success is reported.
        AdLoadManager.getInstance().get(loader.params.getCodeId()).onLoadFinished();
    }
}
