package com.obraren.business.web;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** Sets up, loads, scripts and destroys the app's web views. */
public final class WebViewUtils {

    private WebViewUtils() {
    }

    /** JavaScript, DOM storage and file access on; remote debugging only in debug builds. */
    public static void setFullFunctionForWebView(Context context, WebView webView, boolean debug) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        WebView.setWebContentsDebuggingEnabled(debug);
    }

    /** Requests url by POST with data as the JSON body. */
    public static void postUrlData(WebView webView, String url, JSONObject data) {
        webView.postUrl(url, data.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static void evaluateJavascript(WebView webView, String script) {
        if (webView != null) {
            webView.evaluateJavascript(script, null);
        }
    }

    public static void destroyWebView(WebView webView) {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }
}
