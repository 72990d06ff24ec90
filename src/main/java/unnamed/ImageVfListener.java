/*
 * Converts a vf list load into the loader's result. Failures go to onLoadFail unchanged. Each
 * loaded object becomes a VfAd stamped with its wrap time, and the VfAds are passed together to
 * onLoaded in list order.
 */
package unnamed;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfObject;

import java.util.ArrayList;
import java.util.List;

class ImageVfListener implements TTVfNative.VfListListener {
    final BaseAdLoader loader;

    ImageVfListener(BaseAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String msg) {
        loader.onLoadFail(code, msg);
    }

    @Override
    public void onVfListLoad(List<TTVfObject> ads) {
        List<AdData> items = new ArrayList<>();
        for (TTVfObject ad : ads) {
            items.add(new VfAd(ad, System.currentTimeMillis()));
        }
        loader.onLoaded(items);
    }
}
