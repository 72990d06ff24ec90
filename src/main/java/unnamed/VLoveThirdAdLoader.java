/*
 * Fixes the size that VLoveAdLoader is given at 600 by 500. It also supplies VLoveThirdAdCallback
 * as the callback the base loader obtains through newCallback.
 */
package unnamed;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdWorkerParams;
import com.obraren.sceneadsdk.core.IAdListener;

/** 播乐广告 loader (600x500), driven by VLoveThirdAdCallback. */
public class VLoveThirdAdLoader extends VLoveAdLoader {
    public VLoveThirdAdLoader(Activity activity, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        // The last two arguments carry the 600 and 500 named in the class comment; every other
        // argument passes through unchanged.
        super(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId, 600, 500);
    }

    @Override
    VLovePlayerAdCallback newCallback() {
        // Each call returns a new callback holding this loader.
        return new VLoveThirdAdCallback(this);
    }
}
