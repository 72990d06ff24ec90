package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import unnamed.DrawItem;

class AvatarClickListener implements android.view.View.OnClickListener {

    final DrawItemViewHolder b;
    final DrawItem a;

    AvatarClickListener(DrawItemViewHolder drawitemviewholder, DrawItem drawitem) {
        b = drawitemviewholder;
        a = drawitem;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The ringtone icon event runs only for ad items. The avatar event always runs,
        // after the host listener, which needs the params, their listener and the item.
        if (b.isAdItem()) {
            b.playStats.reportRingtoneIconClick(b.item);
        }
        b.openAuthor(view, a);
        if (b.drawParams != null && b.drawParams.mListener != null && b.item != null) {
            Map<String, Object> stringObjectHashMap = new HashMap<>();
            stringObjectHashMap.put("group_id", b.item.getGroupId());
            stringObjectHashMap.put("category_name", b.playStats.resolveCategory(b.feedType, b.categoryId));
            b.drawParams.mListener.onDPClickAvatar(stringObjectHashMap);
        }
        b.playStats.reportClickAvatar(b.item, b.feedType, b.categoryId);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
