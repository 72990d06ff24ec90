package com.bytedance.sdk.dp.proguard.draw;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.dp.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.AppContext;
import unnamed.DrawItem;
import unnamed.NetworkUtils2;
import unnamed.ToastUtils;

class i$15 implements android.view.View.OnClickListener {

    final ad b;
    final DrawItem a;

    i$15(ad drawitemviewholder, DrawItem drawitem) {
        b = drawitemviewholder;
        a = drawitem;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Offline, only a toast is shown. Online, o is reset, given the preferred video if
        // present, else the default one, and then f() runs.
        Context context = AppContext.get();
        if (NetworkUtils2.isConnected(context)) {
            b.o.b();
            if (a.getPreferredVideo() != null) {
                b.o.setUrl(a.getPreferredVideo());
            } else {
                b.o.setUrl(a.getVideo());
            }
            b.f();
        } else {
            ToastUtils.show(context, context.getString(R.string.ttdp_str_no_network_tip));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
