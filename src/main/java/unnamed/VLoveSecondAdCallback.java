/*
 * Turns ad load and playback events into calls on the owning loader. A failed load advances to the
 * next source and records a failure statistic. Success saves the first ad's title and tells the
 * listener. Show and click tell the listener, then report statistics. Video close delivers the
 * reward and then the close event. Listener calls are skipped when none is set.
 */
package unnamed;

import android.view.View;

import com.obraren.sceneadsdk.log.LogUtils;
import com.obraren.sceneadsdk.vloveplaycore.beans.BaseResult;
import com.obraren.sceneadsdk.vloveplaycore.beans.VLovePlayerAdResponse;

class VLoveSecondAdCallback extends VLovePlayerAdCallback {
    final VLoveSecondAdLoader loader;

    VLoveSecondAdCallback(VLoveSecondAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void loadFail(String msg) {
        LogUtils.logi(loader.AD_LOG_TAG, "loadFail " + msg);
        // Advancing to the next source happens before the failure is counted.
        loader.loadNext();
        loader.loadFailStat(msg);
    }

    @Override
    public void loadSuccess(BaseResult<VLovePlayerAdResponse> result) {
        // Needs at least one ad_info entry; the saved title is later added to the extra
        // statistics.
        loader.title = result.getData().getData().getAd_info().get(0).getTitle();
        LogUtils.logw(loader.AD_LOG_TAG, "loadSuccess title " + loader.title);
        if (loader.adListener != null) {
            loader.adListener.onAdLoaded();
        }
    }

    @Override
    public void onAdClick(int type) {
        LogUtils.logw(loader.AD_LOG_TAG, "onAdClick " + type);
        if (loader.adListener != null) {
            loader.adListener.onAdClicked();
        }
        // Reported independently of the listener check above.
        loader.reportClick();
    }

    @Override
    public void onAdShow(View view, int style) {
        LogUtils.logw(loader.AD_LOG_TAG, "onAdShow " + style);
        if (loader.adListener != null) {
            loader.adListener.onAdShowed();
        }
        loader.reportShow();
    }

    @Override
    public void onVideoLoaded(VLoveVideo video) {
        // Only logged; nothing is forwarded.
        LogUtils.logi(loader.AD_LOG_TAG, "onVideoLoaded ");
    }

    @Override
    public void onVideoFail(String msg) {
        LogUtils.logi(loader.AD_LOG_TAG, "onVideoFail ");
        if (loader.adListener != null) {
            loader.adListener.onAdShowFailed();
        }
    }

    @Override
    public void onVideoClosed() {
        LogUtils.logi(loader.AD_LOG_TAG, "onVideoClosed ");
        if (loader.adListener != null) {
            // Reward comes first, then close; neither fires without a listener.
            loader.adListener.onRewardFinish();
            loader.adListener.onAdClosed();
        }
    }
}
