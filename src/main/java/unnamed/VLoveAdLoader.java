/*
 * On load, builds a view config from the banner container and a callback from the subclass, wraps
 * it in a VLoveAdBase sized by this loader's width and height, and starts its load. Showing goes
 * through that base's view handle. title is not set in this class, and getTitle returns whatever
 * it holds, null by default.
 */
package unnamed;

import android.app.Activity;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdWorkerParams;
import com.obraren.sceneadsdk.core.IAdListener;

/**
 * 播乐广告 loader of one ad size, driven by the callback that its subclass creates; shows in the banner
 * container, or full screen without one.
 */
public abstract class VLoveAdLoader extends TitledAdLoader {
    String title;
    /**
     * Assigned only in loadAfterInit; doShow dereferences it, so a show must come after a load.
     */
    private VLoveAdBase adBase;
    private final int width;
    private final int height;

    VLoveAdLoader(Activity activity, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId, int width, int height) {
        super(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
        this.width = width;
        this.height = height;
    }

    abstract VLovePlayerAdCallback newCallback();

    @Override
    protected void loadAfterInit() {
        // Each load gets a new callback from the subclass.
        VLoveViewConfig viewConfig = new VLoveViewConfig(params == null ? null : params.getBannerContainer(), newCallback());
        // An anonymous subclass, so the ad size comes from this loader's width and height fields.
        adBase = new VLoveAdBase(activity, positionId, viewConfig) {
            @Override
            int[] getAdSize() {
                return new int[]{width, height};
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
