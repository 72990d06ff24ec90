package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

class i$3 implements android.view.View.OnClickListener {

    final ad a;

    i$3(ad drawitemviewholder) {
        a = drawitemviewholder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The three-argument c() event always fires; the host listener fires only when b, its
        // listener and g exist.
        if (a.a != null) {
            a.a.a(view, a.g);
        }
        a.l.c(a.g, a.c, a.f);
        if (a.b != null && a.b.mListener != null && a.g != null) {
            Map<String, Object> stringObjectHashMap = new HashMap<>();
            stringObjectHashMap.put("group_id", a.g.getGroupId());
            stringObjectHashMap.put("category_name", a.l.a(a.c, a.f));
            a.b.mListener.onDPClickComment(stringObjectHashMap);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
