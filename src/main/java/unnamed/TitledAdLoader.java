/*
 * Base loader for ad sources that can report an ad title. The parent's show and click statistics
 * are exposed through reportShow and reportClick for same-package callbacks. The subclass's title
 * is added to the extra statistics whenever it is non-empty.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.loader.AdLoader;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdWorkerParams;
import com.obraren.sceneadsdk.core.IAdListener;
import com.obraren.sceneadsdk.log.LogUtils;

import java.util.Map;

public abstract class TitledAdLoader extends AdLoader {

    protected Context context;

    protected TitledAdLoader(Activity activity, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
        // The launching activity is kept as a plain Context for subclasses.
        this.context = activity;
    }

    /**
     * Protected, so same-package callback classes can trigger the parent's statistics through the
     * loader they hold.
     */
    protected void reportShow() {
        this.doAdShowStatistics();
    }

    protected void reportClick() {
        this.doAdClickStatistics();
    }

    @Override
    protected Map<String, Object> getExtraStatistics() {
        // Writes into the parent's map, so that map must be non-null and mutable.
        Map<String, Object> statistics = super.getExtraStatistics();
        String title = getTitle();
        if (!TextUtils.isEmpty(title)) {
            LogUtils.logw(null, "getExtraStatistics put title " + title);
            // Stored under "ad_title_name"; a null or empty title leaves the map exactly as the
            // parent built it.
            statistics.put("ad_title_name", title);
        }
        return statistics;
    }

    /**
     * 获取广告标题
     *
     * @return 广告标题
     */
    protected abstract String getTitle();
}
