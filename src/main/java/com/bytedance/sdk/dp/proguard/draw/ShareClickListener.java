/*
 * Forwards a share tap on a draw item's row to the holder's host listener, which gets the tapped
 * view and the row's item.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ShareClickListener implements android.view.View.OnClickListener {

    final DrawItemViewHolder holder;

    ShareClickListener(final DrawItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The host listener is optional; without it the tap is only tracked.
        if (holder.host != null) {
            // holder.item is read at click time, so a rebound row shares its current item.
            holder.host.onShareClick(view, holder.item);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
