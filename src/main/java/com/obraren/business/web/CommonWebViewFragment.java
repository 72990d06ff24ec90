package com.obraren.business.web;

import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;

import unnamed.DebugUtils;

/** The web page of an h5 tab: BaseWebViewFragment's container for the page at htmlUrl. */
@Route(path = "/web/CommonWebViewFragment")
public class CommonWebViewFragment extends BaseWebViewFragment {

    @Override
    public boolean isDebug() {
        return DebugUtils.isDebug();
    }

    @Override
    public String getUrlPath() {
        return getArguments() == null ? null : getArguments().getString("htmlUrl");
    }

    @Override
    public WebView getWebView() {
        return contentWebView;
    }

    /** A page's close finishes the screen that holds it (BaseWebViewFragment's close does nothing). */
    @Override
    public void close() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
