package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.bytedance.sdk.dp.act.DPBrowserActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class i$16 implements android.view.View.OnClickListener {

    final ad a;

    i$16(final ad drawitemviewholder) {
        a = drawitemviewholder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Both the event and opening the primary URL require k(); a null link info skips only the
        // browser.
        if (a.k()) {
            a.l.c(a.g);
        }
        if (a.k() && a.g.getLinkInfo() != null) {
            DPBrowserActivity.a(a.g.getLinkInfo().getPrimaryUrl());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
