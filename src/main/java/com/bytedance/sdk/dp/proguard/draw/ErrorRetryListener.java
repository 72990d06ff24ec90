/*
 * Handles the retry button on a draw item whose video failed. Each click either rebuilds the
 * holder's player for the item or, with no connection, shows a toast. holder and item are fixed at
 * construction, so the retry always targets the item this listener was made for.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.dp.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.AppContext;
import unnamed.DrawItem;
import unnamed.NetworkUtils;
import unnamed.ToastUtils;

class ErrorRetryListener implements android.view.View.OnClickListener {

    final DrawItemViewHolder holder;
    final DrawItem item;

    ErrorRetryListener(DrawItemViewHolder holder, DrawItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Offline, only a toast is shown. Online, the player is reset, given the preferred video if
        // present, else the default one, and then playback starts.
        Context context = AppContext.get();
        // The application context serves both the connection check and the toast text, so the
        // click needs no view context.
        if (NetworkUtils.isConnected(context)) {
            holder.playerView.reset();
            if (item.getPreferredVideo() != null) {
                holder.playerView.setUrl(item.getPreferredVideo());
            } else {
                holder.playerView.setUrl(item.getVideo());
            }
            holder.pausePlayback();
        } else {
            ToastUtils.show(context, context.getString(R.string.ttdp_str_no_network_tip));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
