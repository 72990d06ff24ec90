package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class i$2 implements android.view.View.OnClickListener {

    final ad a;

    i$2(final ad drawitemviewholder) {
        a = drawitemviewholder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The listener a is optional; without it the tap is only tracked.
        if (a.a != null) {
            a.a.b(view, a.g);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
