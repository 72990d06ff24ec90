package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class c$2 implements android.view.View.OnClickListener {

    final DrawMoreDialog a;

    c$2(final DrawMoreDialog dialog) {
        a = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Same as the other button but calls e.b(); dismissal still happens when e is null.
        if (a.e != null)
            a.e.b();
        a.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
