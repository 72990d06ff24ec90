/*
 * On a pull-to-refresh gesture, loads the owning fragment's URL again; the load's finishing step
 * or timeout later calls onRefreshComplete.
 */
package com.obraren.business.web;

import com.obraren.business.view.CommonPullToRefreshWebView;

/** Pull to refresh loads the page again. */
class WebViewRefreshListener implements CommonPullToRefreshWebView.OnRefreshListener {

    final BaseWebViewFragment fragment;

    WebViewRefreshListener(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadUrl();
    }
}
