package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class g$5 implements android.view.View.OnClickListener {

    final DrawCommentPanel a;

    g$5(final DrawCommentPanel commentpanel) {
        a = commentpanel;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The flag x lets s() run at most once until it is cleared; later clicks are only tracked.
        if (a.x.get()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else {
            a.x.set(true);
            a.s();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
    }
}
