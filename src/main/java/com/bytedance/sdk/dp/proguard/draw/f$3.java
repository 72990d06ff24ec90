package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.bytedance.sdk.dp.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.NetworkUtils2;
import unnamed.ToastUtils;

class f$3 implements android.view.View.OnClickListener {

    final DrawReportPage a;

    f$3(DrawReportPage reportfragment) {
        a = reportfragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Reloads n only when online; offline it shows a toast and loads nothing.
        if (NetworkUtils2.isConnected(a.p()))
            a.g.loadUrl(a.n);
        else
            ToastUtils.show(a.p(), a.i().getString(R.string.ttdp_report_no_network_tip));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
