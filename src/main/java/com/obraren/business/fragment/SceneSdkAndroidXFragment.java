/*
 * Route-registered page whose view is a new WebView made on each onCreateView. The WebView loads
 * the "htmlUrl" argument. With no arguments, or no such key, the page shows a blank WebView.
 */
package com.obraren.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/** The page of an h5_scene tab: loads the tab's htmlUrl in a plain WebView. */
@Route(path = "/business/fragment/SceneSdkAndroidXFragment")
public class SceneSdkAndroidXFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new WebView for each view creation means the URL is loaded again whenever the view is
        // rebuilt.
        WebView webView = new WebView(inflater.getContext());
        String htmlUrl = getArguments() == null ? null : getArguments().getString("htmlUrl");
        if (htmlUrl != null) {
            webView.loadUrl(htmlUrl);
        }
        return webView;
    }
}
