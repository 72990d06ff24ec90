/*
 * Sets the VLove loader to a 690 by 388 ad. Each load gets a new VLoveFourthAdCallback constructed
 * with this loader.
 */
package unnamed;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdWorkerParams;
import com.obraren.sceneadsdk.core.IAdListener;

/** 播乐广告 loader (690x388), driven by VLoveFourthAdCallback. */
public class VLoveFourthAdLoader extends VLoveAdLoader {
    public VLoveFourthAdLoader(Activity activity, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        // 690 and 388 become the width and height that getAdSize returns on every load of this
        // loader.
        super(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId, 690, 388);
    }

    @Override
    VLovePlayerAdCallback newCallback() {
        // A new callback per call, since loadAfterInit asks for one on each load.
        return new VLoveFourthAdCallback(this);
    }
}
