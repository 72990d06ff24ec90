package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.bytedance.sdk.dp.act.DPBrowserActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class RingtoneClickListener implements android.view.View.OnClickListener {

    final DrawItemViewHolder a;

    RingtoneClickListener(final DrawItemViewHolder drawitemviewholder) {
        a = drawitemviewholder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Both the event and opening the primary URL require an ad item; a null link info skips only the
        // browser.
        if (a.isAdItem()) {
            a.playStats.reportRingtoneButtonClick(a.item);
        }
        if (a.isAdItem() && a.item.getLinkInfo() != null) {
            DPBrowserActivity.a(a.item.getLinkInfo().getPrimaryUrl());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
