package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class c$1 implements android.view.View.OnClickListener {

    final DrawMoreDialog a;

    c$1(final DrawMoreDialog dialog) {
        a = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The callback e is optional; the dialog is dismissed whether or not e is set.
        if (a.e != null)
            a.e.a();
        a.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
