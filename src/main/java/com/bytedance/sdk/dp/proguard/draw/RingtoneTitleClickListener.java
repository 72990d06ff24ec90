package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.bytedance.sdk.dp.act.DPBrowserActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class RingtoneTitleClickListener implements android.view.View.OnClickListener {

    final DrawItemViewHolder a;

    RingtoneTitleClickListener(final DrawItemViewHolder drawitemviewholder) {
        a = drawitemviewholder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Both the event and opening the secondary URL require an ad item; a null link info skips only
        // the browser.
        if (a.isAdItem()) {
            a.playStats.reportRingtoneLabelClick(a.item);
        }
        if (a.isAdItem() && a.item.getLinkInfo() != null) {
            DPBrowserActivity.a(a.item.getLinkInfo().getSecondaryUrl());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
