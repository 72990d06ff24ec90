/*
 * Ends a fragment's page load from the progress reports, using the same finishing step that the
 * fragment's web view client runs when a page finishes.
 */
package com.obraren.business.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Ends a fragment's page load when the page reports full progress. */
class FragmentWebChromeClient extends WebChromeClient {

    final BaseWebViewFragment fragment;

    FragmentWebChromeClient(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Progress can reach 100 several times or after onPageFinished; loadSuccess, set by
        // pageDone, keeps the finishing step to one run.
        if (newProgress >= 100 && !fragment.loadSuccess) {
            FragmentWebViewClient.pageDone(fragment);
        }
    }
}
