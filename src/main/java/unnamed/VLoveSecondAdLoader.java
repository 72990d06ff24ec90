package unnamed;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdWorkerParams;
import com.obraren.sceneadsdk.core.IAdListener;

/**
 * 播乐广告 loader (720x1280), driven by VLoveSecondAdCallback; shows in the banner container, or full
 * screen without one.
 */
public class VLoveSecondAdLoader extends TitledAdLoader {
    String title;
    private VLoveAdBase adBase;

    public VLoveSecondAdLoader(Activity activity, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
    }

    @Override
    protected void loadAfterInit() {
        VLoveViewConfig viewConfig = new VLoveViewConfig(params == null ? null : params.getBannerContainer(), new VLoveSecondAdCallback(this));
        adBase = new VLoveAdBase(activity, positionId, viewConfig) {
            @Override
            int[] getAdSize() {
                return new int[]{720, 1280};
            }
        };
        adBase.load();
    }

    @Override
    protected void doShow() {
        adBase.viewHandle.show();
    }

    @Override
    protected String getTitle() {
        return title;
    }
}
