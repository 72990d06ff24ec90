/*
 * Wraps each express ad of a draw request in an NtExpressAd stamped with the load time, starts its
 * rendering, and passes the whole list to the loader; an error goes to the loader's failure path
 * instead.
 */
package unnamed;

import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTVfNative;

import java.util.ArrayList;
import java.util.List;

/**
 * Draw express ads: the draw holder sets their video listener itself.
 */
class DrawExpressListener implements TTVfNative.NtExpressVfListener {
    final BaseAdLoader loader;

    DrawExpressListener(BaseAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String msg) {
        loader.onLoadFail(code, msg);
    }

    @Override
    public void onNtExpressVnLoad(List<TTNtExpressObject> ads) {
        List<AdData> items = new ArrayList<>();
        for (TTNtExpressObject ad : ads) {
            items.add(new NtExpressAd(ad, System.currentTimeMillis()));
            ad.render();
        }
        // Runs after the loop, so the loader receives all ads at once, each already asked to
        // render.
        loader.onLoaded(items);
    }
}
