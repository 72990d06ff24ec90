package com.obraren.business.web;

/** Fires LOAD_TIME_OUT after a load starts: a page not loaded by then gets the error view. */
class LoadTimeoutRunnable implements Runnable {

    final BaseWebViewFragment fragment;

    LoadTimeoutRunnable(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.loadSuccess) {
            return;
        }
        fragment.timeout = true;
        fragment.hasError = true;
        fragment.hideLoadingPage();
        fragment.onRefreshComplete();
        fragment.hideContentView();
        fragment.showNoDataView();
    }
}
