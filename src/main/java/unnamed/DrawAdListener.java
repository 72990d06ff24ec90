/*
 * Wraps each ad loaded for a draw-ad request in an ExpressObItem stamped with the load time,
 * starts its rendering, and passes the whole list to the loader; an error goes to the loader's
 * failure path instead.
 */
package unnamed;

import com.ttshell.sdk.api.TTNativeExpressOb;
import com.ttshell.sdk.api.TTObNative;

import java.util.ArrayList;
import java.util.List;

/**
 * Draw feed ads: the draw holder sets their video listener itself.
 */
class DrawAdListener implements TTObNative.NativeExpressObListener {
    final BaseAdLoader loader;

    DrawAdListener(BaseAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String msg) {
        loader.onLoadFail(code, msg);
    }

    @Override
    public void onNativeExpressObLoad(List<TTNativeExpressOb> ads) {
        List<AdData> items = new ArrayList<>();
        for (TTNativeExpressOb ad : ads) {
            items.add(new ExpressObItem(ad, System.currentTimeMillis()));
            ad.render();
        }
        // Runs after the loop, so the loader receives all ads at once, each already asked to
        // render.
        loader.onLoaded(items);
    }
}
