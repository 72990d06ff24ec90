/*
 * Turns a feed ad load into the loader's result. An error goes to onLoadFail with its code and
 * message. A loaded list becomes FeedObItem wrappers, each stamped with the time it was wrapped,
 * handed to onLoaded in the SDK's order.
 */
package unnamed;

import com.ttshell.sdk.api.TTFeedOb;
import com.ttshell.sdk.api.TTObNative;

import java.util.ArrayList;
import java.util.List;

class FeedObLoadListener implements TTObNative.FeedObListener {
    final BaseAdLoader loader;

    FeedObLoadListener(BaseAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String msg) {
        loader.onLoadFail(code, msg);
    }

    @Override
    public void onFeedObLoad(List<TTFeedOb> ads) {
        List<AdData> items = new ArrayList<>();
        for (TTFeedOb ad : ads) {
            items.add(new FeedObItem(ad, System.currentTimeMillis()));
        }
        loader.onLoaded(items);
    }
}
