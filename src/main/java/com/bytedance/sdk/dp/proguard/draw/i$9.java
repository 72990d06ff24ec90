package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.bytedance.sdk.dp.act.DPBrowserActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class i$9 implements android.view.View.OnClickListener {

    final ad a;

    i$9(final ad drawitemviewholder) {
        a = drawitemviewholder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Both the event and opening the secondary URL require k(); a null link info skips only
        // the browser.
        if (a.k()) {
            a.l.b(a.g);
        }
        if (a.k() && a.g.getLinkInfo() != null) {
            DPBrowserActivity.a(a.g.getLinkInfo().getSecondaryUrl());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
