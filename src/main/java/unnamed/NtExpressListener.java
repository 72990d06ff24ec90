/*
 * Receives the result of one express request made by NtExpressLoader. On error it clears the
 * loader's loading flag, reports the failure and tells the host listener registered under the
 * config's ad id. On success it keeps the batch's first request id on the loader, stores each ad
 * in the registry with a timestamp, and attaches its listeners and renders it. It then reports the
 * count. The load manager entry for the code id is told loading finished after any success
 * callback, even a null list, but never after onError.
 */
package unnamed;

import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bytedance.sdk.dp.IDPAdListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class NtExpressListener implements TTVfNative.NtExpressVfListener {

    final NtExpressLoader loader;

    NtExpressListener(NtExpressLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String msg) {
        loader.loading = false;
        AdEventReporter.getInstance().onLoadError(loader.config, code, msg);
        if (AdListenerRegistry.getInstance().listeners != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", loader.config.getCodeId());
            // The host listener is looked up by the config's ad id, while the map sends the code
            // id under ad_id.
            IDPAdListener listener = AdListenerRegistry.getInstance().listeners.get(loader.config.getAdId());
            if (listener != null) {
                listener.onDPAdRequestFail(code, msg, map);
            }
        }
        AdLog.d("AdLog-Loader4VfNativeExpress", "vf load ad error rit: " + loader.config.getCodeId() +  ", code = " +code + ", msg = " + msg);
    }

    @Override
    public void onNtExpressVnLoad(List<TTNtExpressObject> ads) {
        loader.loading = false;
        // This is reset per batch so each one captures its own id. With ads having ids r1, r2 and
        // r3, requestId ends as r1.
        loader.requestIdCaptured = false;
        if (ads != null) {
            AdLog.d("AdLog-Loader4VfNativeExpress", "vf load ad rit: " + loader.config.getCodeId() + ", size = " + ads.size());

            for (TTNtExpressObject ad : ads) {
                if (!loader.requestIdCaptured) {
                    loader.requestId = NtAdRequestInfo.getRequestId(ad);
                    loader.requestIdCaptured = true;
                }
                // The extra info is read once per ad and shared by that ad's interaction and video
                // listeners.
                Map<String, Object> extraInfo = NtAdRequestInfo.getExtraInfo(ad);
                AdListenerRegistry.getInstance().addAd(loader.config, new NtExpressAd(ad, System.currentTimeMillis()));
                ad.setExpressInteractionListener(new ExpressInteractionListener(this, ad, extraInfo));
                ad.render();
                ad.setVideoListener(new NtExpressVideoListener(this, ad, extraInfo));
            }

            AdEventReporter.getInstance().onLoadSuccess(loader.config, ads.size());
            if (AdListenerRegistry.getInstance().listeners != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("ad_id", loader.config.getCodeId());
                // The count is the full list size, including ads with a missing request id.
                map.put("ad_count", ads.size());
                map.put("request_id", loader.requestId);
                IDPAdListener listener = AdListenerRegistry.getInstance().listeners.get(loader.config.getAdId());
                if (listener != null) {
                    listener.onDPAdRequestSuccess(map);
                }
            }
        }
        AdLoadManager.getInstance().get(loader.config.getCodeId()).onLoadFinished();
    }
}
