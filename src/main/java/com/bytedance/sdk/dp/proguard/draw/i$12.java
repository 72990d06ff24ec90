package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import unnamed.DrawItem;

class i$12 implements android.view.View.OnClickListener {

    final ad b;
    final DrawItem a;

    i$12(ad drawitemviewholder, DrawItem drawitem) {
        b = drawitemviewholder;
        a = drawitem;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The one-argument d() runs only when k() is true. The three-argument d() always runs,
        // after the host listener, which needs b, its listener and g.
        if (b.k()) {
            b.l.d(b.g);
        }
        b.a(view, a);
        if (b.b != null && b.b.mListener != null && b.g != null) {
            Map<String, Object> stringObjectHashMap = new HashMap<>();
            stringObjectHashMap.put("group_id", b.g.getGroupId());
            stringObjectHashMap.put("category_name", b.l.a(b.c, b.f));
            b.b.mListener.onDPClickAvatar(stringObjectHashMap);
        }
        b.l.d(b.g, b.c, b.f);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
