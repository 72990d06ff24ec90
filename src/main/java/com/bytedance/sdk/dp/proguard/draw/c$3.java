package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class c$3 implements android.view.View.OnClickListener {

    final DrawMoreDialog a;

    c$3(final DrawMoreDialog dialog) {
        a = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // This button only closes the dialog; it fires no callback on e.
        a.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
