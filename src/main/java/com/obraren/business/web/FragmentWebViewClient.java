package com.obraren.business.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Ends a fragment's page load: the page on success, the error view on failure. */
class FragmentWebViewClient extends WebViewClient {

    final BaseWebViewFragment fragment;

    FragmentWebViewClient(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        pageDone(fragment);
    }

    /** Called for errors of the main page only. */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        fragment.hasError = true;
        pageDone(fragment);
    }

    /** Cancels the timeout, hides the loading page, and shows the page or, after an error, the error view. */
    static void pageDone(BaseWebViewFragment fragment) {
        if (fragment.handler != null && fragment.timeoutRunnable != null) {
            fragment.handler.removeCallbacks(fragment.timeoutRunnable);
        }
        fragment.hideLoadingPage();
        fragment.onRefreshComplete();
        if (fragment.hasError) {
            fragment.showNoDataView();
            fragment.hideContentView();
        } else {
            fragment.loadSuccess = true;
            fragment.hideNoDataView();
            fragment.showContentView();
            if (fragment.injectCss) {
                fragment.injectObrarenCss();
            }
        }
    }
}
