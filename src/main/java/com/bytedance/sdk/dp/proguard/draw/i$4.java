package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class i$4 implements android.view.View.OnClickListener {

    final ad a;

    i$4(final ad drawitemviewholder) {
        a = drawitemviewholder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Delegates the tap to z so both views share one handler; nothing happens if z is null.
        if (a.z != null) {
            a.z.performClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
