package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ShareClickListener implements android.view.View.OnClickListener {

    final DrawItemViewHolder a;

    ShareClickListener(final DrawItemViewHolder drawitemviewholder) {
        a = drawitemviewholder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The host listener is optional; without it the tap is only tracked.
        if (a.host != null) {
            a.host.b(view, a.item);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
