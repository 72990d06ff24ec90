package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

class CommentClickListener implements android.view.View.OnClickListener {

    final DrawItemViewHolder a;

    CommentClickListener(DrawItemViewHolder drawitemviewholder) {
        a = drawitemviewholder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The enter-comment event always fires; the host listener fires only when the params, their
        // listener and the item exist.
        if (a.host != null) {
            a.host.a(view, a.item);
        }
        a.playStats.reportEnterComment(a.item, a.feedType, a.categoryId);
        if (a.drawParams != null && a.drawParams.mListener != null && a.item != null) {
            Map<String, Object> stringObjectHashMap = new HashMap<>();
            stringObjectHashMap.put("group_id", a.item.getGroupId());
            stringObjectHashMap.put("category_name", a.playStats.resolveCategory(a.feedType, a.categoryId));
            a.drawParams.mListener.onDPClickComment(stringObjectHashMap);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
