/*
 * Sets the VLove loader to a 640 by 360 ad. Each load gets a new VLoveFirstAdCallback constructed
 * with this loader.
 */
package unnamed;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdWorkerParams;
import com.obraren.sceneadsdk.core.IAdListener;

/** 播乐广告 loader (640x360), driven by VLoveFirstAdCallback. */
public class VLoveFirstAdLoader extends VLoveAdLoader {
    public VLoveFirstAdLoader(Activity activity, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        // 640 and 360 become the width and height that getAdSize returns on every load of this
        // loader.
        super(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId, 640, 360);
    }

    @Override
    VLovePlayerAdCallback newCallback() {
        // A new callback per call, since loadAfterInit asks for one on each load.
        return new VLoveFirstAdCallback(this);
    }
}
