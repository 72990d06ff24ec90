package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bytedance.sdk.dp.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.DrawItem;
import unnamed.NetworkUtils2;
import unnamed.ToastUtils;

/**
 * The comment panel of a video: its comment count and the content server's comment page (n in the
 * web view g). Its listener (Listener) hears when it shows and when it closes.
 */
class DrawCommentPanel extends com.bytedance.sdk.dp.proguard.r.f {

    WebView g;
    String n;
    final AtomicBoolean x = new AtomicBoolean();
    private final int count;
    private Listener listener;
    DrawItem item;
    int feedType;
    int categoryId;

    private DrawCommentPanel(int count, String url) {
        this.count = count;
        n = url;
    }

    static DrawCommentPanel a(boolean androidX, long commentId, int count, long groupId) {
        return new DrawCommentPanel(count, System.getProperty("ttdp.server.url") + "/api/comment?group_id=" + groupId
                + "&comment_id=" + commentId);
    }

    DrawCommentPanel a(DrawItem item) {
        this.item = item;
        return this;
    }

    DrawCommentPanel b(int feedType) {
        this.feedType = feedType;
        return this;
    }

    DrawCommentPanel c(int categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    void a(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.ttdp_frag_draw_web;
    }

    @Override
    protected void initView(View root) {
        x.set(false);
        ((TextView) root.findViewById(R.id.ttdp_draw_web_title)).setText(i().getString(R.string.ttdp_str_comment_count, count));
        g = root.findViewById(R.id.ttdp_draw_web);
        root.findViewById(R.id.ttdp_draw_web_retry).setOnClickListener(new RetryClickListener(this));
        root.findViewById(R.id.ttdp_draw_web_close).setOnClickListener(new CloseClickListener(this));
        g.loadUrl(n);
        if (listener != null) {
            listener.a(this);
        }
    }

    /** Closes the panel. */
    void s() {
        close();
    }

    @Override
    protected void onDestroyView() {
        if (listener != null) {
            listener.b(this);
        }
    }

    interface Listener {
        void a(com.bytedance.sdk.dp.proguard.r.f panel);

        void b(com.bytedance.sdk.dp.proguard.r.f panel);
    }

    private static class RetryClickListener implements android.view.View.OnClickListener {

        final DrawCommentPanel a;

        RetryClickListener(DrawCommentPanel commentpanel) {
            a = commentpanel;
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

        final DrawCommentPanel a;

        CloseClickListener(final DrawCommentPanel commentpanel) {
            a = commentpanel;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The flag x lets s() run at most once until it is cleared; later clicks are only tracked.
            if (a.x.get()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            } else {
                a.x.set(true);
                a.s();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
