package com.bytedance.sdk.dp.proguard.draw;

import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;

/**
 * Forwards the refresh layout's callback to b(); the cast assumes the field b holds a DrawFeedPresenter.
 */
class DrawLoadMoreListener implements DPRefreshLayout.b {

    final DrawFeedFragment a;

    DrawLoadMoreListener(DrawFeedFragment fragment) {
        this.a = fragment;
    }

    @Override
    public void a() {
        ((DrawFeedPresenter) a.b).b();
    }
}
