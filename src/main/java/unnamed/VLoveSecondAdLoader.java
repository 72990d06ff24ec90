/*
 * Fixes the size that VLoveAdLoader is given at 720 by 1280. It also supplies
 * VLoveSecondAdCallback as the callback the base loader obtains through newCallback.
 */
package unnamed;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdWorkerParams;
import com.obraren.sceneadsdk.core.IAdListener;

/** 播乐广告 loader (720x1280), driven by VLoveSecondAdCallback. */
public class VLoveSecondAdLoader extends VLoveAdLoader {
    public VLoveSecondAdLoader(Activity activity, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        // The last two arguments carry the 720 and 1280 named in the class comment; every other
        // argument passes through unchanged.
        super(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId, 720, 1280);
    }

    @Override
    VLovePlayerAdCallback newCallback() {
        // Each call returns a new callback holding this loader.
        return new VLoveSecondAdCallback(this);
    }
}
