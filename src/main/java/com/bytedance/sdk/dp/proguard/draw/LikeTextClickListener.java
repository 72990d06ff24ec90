package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class LikeTextClickListener implements android.view.View.OnClickListener {

    final DrawItemViewHolder a;

    LikeTextClickListener(final DrawItemViewHolder drawitemviewholder) {
        a = drawitemviewholder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Delegates the tap to the like button so both views share one handler; nothing happens without it.
        if (a.likeButton != null) {
            a.likeButton.performClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
