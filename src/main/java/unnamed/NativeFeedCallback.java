/*
 * Converts a feed ad load into the loader's result. An error goes to onLoadFail with its code and
 * message. Each loaded ad becomes a FeedAdWrapper stamped with its wrap time, and the wrappers are
 * handed to onLoaded in the SDK's order.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

class NativeFeedCallback implements TTAdNative.FeedAdListener {
    final BaseAdLoader loader;

    NativeFeedCallback(BaseAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String msg) {
        loader.onLoadFail(code, msg);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        List<AdData> items = new ArrayList<>();
        for (TTFeedAd ad : ads) {
            items.add(new FeedAdWrapper(ad, System.currentTimeMillis()));
        }
        loader.onLoaded(items);
    }
}
