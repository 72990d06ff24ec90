/*
 * Relays one ad worker's callbacks to the holder that created it, reading and writing the holder's
 * isLoading, lastUpdateTime, adContainer and adWorker fields directly.
 */
package com.obraren.main.mine.holder;

import android.os.SystemClock;

import com.obraren.sceneadsdk.ad.listener.AdListener;

import unnamed.TaskRewardsConfig;

class InsertAdListener extends AdListener {
    final BaseInsertADHolder holder;
    final TaskRewardsConfig.ModuleBean adModule;

    InsertAdListener(BaseInsertADHolder holder, TaskRewardsConfig.ModuleBean adModuleBean) {
        this.holder = holder;
        this.adModule = adModuleBean;
    }

    @Override
    public void onAdLoaded() {
        holder.isLoading = false;
        if (holder.adContainer.getTag() == holder.mAdModuleBean) {
            //如果load成功前，又重新绑定了新数据。holder再次复用，我们不再显示
            holder.lastUpdateTime = SystemClock.elapsedRealtime();
            // Removes the previous ad without requesting layout before the new one is shown, so
            // show() opens a row that an empty bind collapsed.
            holder.adContainer.removeAllViewsInLayout();
            holder.show();
            holder.adWorker.show();
        }
    }

    @Override
    public void onAdFailed(String reason) {
        // A failed load only clears the flag, so a later bind outside the throttle window retries,
        // and the row's height is left unchanged.
        holder.isLoading = false;
    }

    @Override
    public void onAdShowFailed() {
        super.onAdShowFailed();
        // Collapses the row only while the container still belongs to this listener's module and
        // holds no ad from an earlier show.
        if (holder.adContainer.getTag() == adModule && holder.adContainer.getChildCount() == 0) {
            holder.hide();
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // Zeroing the timestamp lets the very next bind load a fresh ad instead of waiting out the
        // one-minute window.
        holder.lastUpdateTime = 0L;
    }
}
