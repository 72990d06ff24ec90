package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.sdk.dp.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.NetworkUtils;
import unnamed.ToastUtils;

/**
 * A web page panel (the page at url in the web view), with reload and a close that runs once.
 */
public class DrawReportPage extends com.bytedance.sdk.dp.proguard.r.f {

    WebView webView;
    String url;
    final AtomicBoolean closing = new AtomicBoolean();

    public DrawReportPage(String url) {
        this.url = url;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.ttdp_frag_draw_web;
    }

    @Override
    protected void initView(View root) {
        closing.set(false);
        webView = root.findViewById(R.id.ttdp_draw_web);
        // The report form's answer stays in the panel.
        webView.setWebViewClient(new WebViewClient());
        root.findViewById(R.id.ttdp_draw_web_retry).setOnClickListener(new RetryClickListener(this));
        root.findViewById(R.id.ttdp_draw_web_close).setOnClickListener(new CloseClickListener(this));
        webView.loadUrl(url);
    }

    void closePanel() {
        close();
    }

    private static class RetryClickListener implements android.view.View.OnClickListener {

        final DrawReportPage page;

        RetryClickListener(DrawReportPage owner) {
            page = owner;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Reloads url only when online; offline it shows a toast and loads nothing.
            if (NetworkUtils.isConnected(page.p()))
                page.webView.loadUrl(page.url);
            else
                ToastUtils.show(page.p(), page.i().getString(R.string.ttdp_report_no_network_tip));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    private static class CloseClickListener implements android.view.View.OnClickListener {

        final DrawReportPage page;

        CloseClickListener(final DrawReportPage owner) {
            page = owner;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The flag closing lets closePanel() run at most once until it is cleared; later clicks
            // are only tracked.
            if (page.closing.get()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            } else {
                page.closing.set(true);
                page.closePanel();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
