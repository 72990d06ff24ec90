/*
 * Removes one entry per run from the activity's remove-app adapter and lowers the header number by
 * what removeFirstItem returns. It reposts itself every intervalMs until the adapter is empty,
 * then hides the list and the bottom ad.
 */
package com.obraren.xmoss.ui.activity;

import android.view.View;

class RemoveAppItemsTask implements Runnable {
    final RemoveAppHolder holder;
    final int intervalMs;

    RemoveAppItemsTask(RemoveAppHolder holder, int intervalMs) {
        this.holder = holder;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        if (holder.activity.mRemoveAppAdapter != null && holder.activity.mRemoveAppAdapter.getItemCount() > 0) {
            holder.activity.mCleanHeaderView.updateNumber(-holder.activity.mRemoveAppAdapter.removeFirstItem());
            // The repost comes before the empty check, so one extra run follows the last removal;
            // that run sees zero items and stops the chain.
            holder.activity.mAppListCleanLayout.postDelayed(this, intervalMs);
            if (holder.activity.mRemoveAppAdapter.getItemCount() == 0) {
                holder.activity.mAppListCleanLayout.setVisibility(View.INVISIBLE);
                holder.activity.clBottomAdLayout.setVisibility(View.INVISIBLE);
            }
        }
    }
}
