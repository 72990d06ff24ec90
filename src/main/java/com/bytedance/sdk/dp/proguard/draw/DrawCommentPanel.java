/*
 * newInstance builds the comment page url, the chained setters attach the item, feed type and
 * category, and setListener supplies the listener. initView then fills the title with count, wires
 * the retry and close buttons, starts loading url and reports onShown. onDestroyView reports
 * onClosed. The closing flag, cleared in each initView, lets a close tap reach closePanel() only
 * once per shown view.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bytedance.sdk.dp.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.DrawItem;
import unnamed.NetworkUtils;
import unnamed.ToastUtils;

/**
 * The comment panel of a video: its comment count and the content server's comment page (url in
 * the web view). Its listener hears when it shows and when it closes.
 */
class DrawCommentPanel extends com.bytedance.sdk.dp.proguard.r.f {

    WebView webView;
    String url;
    /**
     * Cleared in initView and set by the close button; a set value makes later close taps do
     * nothing but track.
     */
    final AtomicBoolean closing = new AtomicBoolean();
    /**
     * Fixed at construction and read only to format the title.
     */
    private final int count;
    private Listener listener;
    DrawItem item;
    int feedType;
    int categoryId;

    private DrawCommentPanel(int count, String url) {
        this.count = count;
        this.url = url;
    }

    /**
     * The url is the ttdp.server.url system property followed by the ids; for example, group 7 and
     * comment 3 give that value plus /api/comment?group_id=7&comment_id=3.
     */
    static DrawCommentPanel newInstance(boolean androidX, long commentId, int count, long groupId) {
        return new DrawCommentPanel(count, System.getProperty("ttdp.server.url") + "/api/comment?group_id=" + groupId
                + "&comment_id=" + commentId);
    }

    /**
     * The three setters return this so calls chain; setListener returns nothing, so it ends a
     * chain.
     */
    DrawCommentPanel setItem(DrawItem item) {
        this.item = item;
        return this;
    }

    DrawCommentPanel setFeedType(int feedType) {
        this.feedType = feedType;
        return this;
    }

    DrawCommentPanel setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    /**
     * Must be set before initView runs, or onShown is never delivered for that view.
     */
    void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.ttdp_frag_draw_web;
    }

    @Override
    protected void initView(View root) {
        // Reset here so a panel whose view is built again can be closed again.
        closing.set(false);
        ((TextView) root.findViewById(R.id.ttdp_draw_web_title)).setText(i().getString(R.string.ttdp_str_comment_count, count));
        webView = root.findViewById(R.id.ttdp_draw_web);
        root.findViewById(R.id.ttdp_draw_web_retry).setOnClickListener(new RetryClickListener(this));
        root.findViewById(R.id.ttdp_draw_web_close).setOnClickListener(new CloseClickListener(this));
        // Loading starts before the listener hears onShown.
        webView.loadUrl(url);
        if (listener != null) {
            listener.onShown(this);
        }
    }

    /** Closes the panel. */
    void closePanel() {
        close();
    }

    @Override
    protected void onDestroyView() {
        // Fires whenever the view is destroyed, whether from the close button or another cause.
        if (listener != null) {
            listener.onClosed(this);
        }
    }

    interface Listener {
        void onShown(com.bytedance.sdk.dp.proguard.r.f panel);

        void onClosed(com.bytedance.sdk.dp.proguard.r.f panel);
    }

    private static class RetryClickListener implements android.view.View.OnClickListener {

        final DrawCommentPanel panel;

        RetryClickListener(DrawCommentPanel owner) {
            panel = owner;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Reloads url only when online; offline it shows a toast and loads nothing.
            if (NetworkUtils.isConnected(panel.p()))
                panel.webView.loadUrl(panel.url);
            else
                ToastUtils.show(panel.p(), panel.i().getString(R.string.ttdp_report_no_network_tip));
            // Tracked after either branch, so offline taps are recorded too.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    private static class CloseClickListener implements android.view.View.OnClickListener {

        final DrawCommentPanel panel;

        CloseClickListener(final DrawCommentPanel owner) {
            panel = owner;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The flag closing lets closePanel() run at most once until it is cleared; later clicks
            // are only tracked.
            if (panel.closing.get()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            } else {
                // Set before closePanel() so a tap arriving during the close already sees the
                // flag.
                panel.closing.set(true);
                panel.closePanel();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
