package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.bytedance.sdk.dp.act.DPBrowserActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class RingtoneTitleClickListener implements android.view.View.OnClickListener {

    final DrawItemViewHolder holder;

    RingtoneTitleClickListener(final DrawItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Both the event and opening the secondary URL require an ad item; a null link info skips only
        // the browser.
        if (holder.isAdItem()) {
            holder.playStats.reportRingtoneLabelClick(holder.item);
        }
        if (holder.isAdItem() && holder.item.getLinkInfo() != null) {
            DPBrowserActivity.a(holder.item.getLinkInfo().getSecondaryUrl());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
