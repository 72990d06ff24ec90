package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.sdk.dp.R;

import java.util.concurrent.atomic.AtomicBoolean;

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
        root.findViewById(R.id.ttdp_draw_web_retry).setOnClickListener(new f$3(this));
        root.findViewById(R.id.ttdp_draw_web_close).setOnClickListener(new f$5(this));
        g.loadUrl(n);
    }

    void s() {
        close();
    }
}
