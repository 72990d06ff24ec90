package com.bytedance.sdk.dp.proguard.draw;

import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;

/**
 * Forwards the refresh layout's callback to loadNextPage(); the cast assumes the field presenter
 * holds a DrawFeedPresenter.
 */
class DrawLoadMoreListener implements DPRefreshLayout.b {

    final DrawFeedFragment fragment;

    DrawLoadMoreListener(DrawFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        ((DrawFeedPresenter) fragment.presenter).loadNextPage();
    }
}
