package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class LikeTextClickListener implements android.view.View.OnClickListener {

    final DrawItemViewHolder holder;

    LikeTextClickListener(final DrawItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Delegates the tap to the like button so both views share one handler; nothing happens without it.
        if (holder.likeButton != null) {
            holder.likeButton.performClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
