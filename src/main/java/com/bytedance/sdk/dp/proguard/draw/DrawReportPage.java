package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.sdk.dp.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.NetworkUtils2;
import unnamed.ToastUtils;

/**
 * A web page panel (the page at n in the web view g), with reload and a close that runs once.
 */
public class DrawReportPage extends com.bytedance.sdk.dp.proguard.r.f {

    WebView g;
    String n;
    final AtomicBoolean r = new AtomicBoolean();

    public DrawReportPage(String url) {
        n = url;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.ttdp_frag_draw_web;
    }

    @Override
    protected void initView(View root) {
        r.set(false);
        g = root.findViewById(R.id.ttdp_draw_web);
        // The report form's answer stays in the panel.
        g.setWebViewClient(new WebViewClient());
        root.findViewById(R.id.ttdp_draw_web_retry).setOnClickListener(new RetryClickListener(this));
        root.findViewById(R.id.ttdp_draw_web_close).setOnClickListener(new CloseClickListener(this));
        g.loadUrl(n);
    }

    void s() {
        close();
    }

    private static class RetryClickListener implements android.view.View.OnClickListener {

        final DrawReportPage a;

        RetryClickListener(DrawReportPage reportfragment) {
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

    private static class CloseClickListener implements android.view.View.OnClickListener {

        final DrawReportPage a;

        CloseClickListener(final DrawReportPage reportfragment) {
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
}
