package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class f$5 implements android.view.View.OnClickListener {

    final DrawReportPage a;

    f$5(final DrawReportPage reportfragment) {
        a = reportfragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The flag r lets s() run at most once until it is cleared; later clicks are only tracked.
        if (a.r.get()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else {
            a.r.set(true);
            a.s();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
    }
}
