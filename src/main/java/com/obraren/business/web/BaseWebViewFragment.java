/*
 * A fragment that hosts a pull-to-refresh web view, loads one page URL, either as a POST with a
 * common header or as a plain load, and switches between loading, error and content views.
 * onCreateView inflates the layout, creates a main-thread Handler, then calls initData,
 * initTimeoutRunnable and initView in that order; initView wires the web view, its JS interface
 * and the chrome, web and refresh clients. loadUrl returns early unless both the web view and the
 * interface exist, so it only works between initView and onDestroy. onResume and onPause call page
 * JS functions when enabled, and onDestroy releases the views, the interface and any pending
 * timeout.
 */
package com.obraren.business.web;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obraren.business.R;
import com.obraren.business.fragment.BaseLoadingFragment;
import com.obraren.business.view.BaseWebView;
import com.obraren.business.view.CommonErrorView;
import com.obraren.business.view.CommonPageLoading;
import com.obraren.business.view.CommonPullToRefreshWebView;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * 普通webView
 */
public abstract class BaseWebViewFragment extends BaseLoadingFragment implements WebViewContainer {

    /**
     * Read from the abstract isDebug() during field initialization, which runs before any subclass
     * field initializers or constructor body, so an override must not rely on the subclass's own
     * fields.
     */
    protected boolean DEBUG = isDebug();
    /**
     * 相关log的标签
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * 30 * 1000 = 30000 ms, the delay after each loadUrl before timeoutRunnable runs.
     */
    protected final long LOAD_TIME_OUT = 30 * 1000;//加载超时的时间

    protected CommonErrorView nodataView;
    protected CommonPullToRefreshWebView pullToRefreshWebView;
    protected BaseWebInterface webAppInterface;
    protected CommonPageLoading pageLoading;
    protected ViewGroup root;
    protected BaseWebView contentWebView;
    /**
     * hasError and loadSuccess are both reset to false at the start of every loadUrl.
     */
    protected boolean hasError = false;
    /**
     * When true, the default, onResume and onPause call the page's onResume() and onPause();
     * changed through enableOnResumeOnPause.
     */
    protected boolean callbackWhenResumeAndPause = true;
    protected boolean timeout = false;
    protected boolean loadSuccess = false;
    /**
     * Created on the main looper in onCreateView and set to null in onDestroy, so code that posts
     * to it must check for null.
     */
    protected Handler handler;
    protected Runnable timeoutRunnable;

    /**
     * Set once by initData from getUrlPath; every load, retry and refresh reuses this value.
     */
    protected String url;

    public abstract boolean isDebug();

    public abstract String getUrlPath();

    /**
     * When true, the default, loadUrl POSTs a JSON body with a "phead" entry plus the getPostData
     * keys; when false it calls the web view's plain loadUrl.
     */
    protected boolean withHead = true;

    protected boolean injectCss = false;

    protected void initData() {
        url = getUrlPath();
    }

    /**
     * Must run after root is inflated; the error view's refresh button retries the same URL
     * through loadUrl, and initWebView comes last because it needs pullToRefreshWebView.
     */
    protected void initView() {
        nodataView = root.findViewById(R.id.no_data_view);
        nodataView.setRefrshBtClickListner(new CommonErrorView.RefrshBtClickListner() {
            @Override
            public void onRefresh() {
                loadUrl();
            }
        });
        pageLoading = root.findViewById(R.id.page_loading);
        pullToRefreshWebView = root.findViewById(R.id.share_order_webView);

        // Pull-to-refresh stays off until enablePullToRefresh(true) is called.
        enablePullToRefresh(false);
        initWebView();
    }

    /**
     * The content web view is the refreshable view inside the pull-to-refresh wrapper; the JS
     * interface is attached before the WebViewUtils setup and the clients.
     */
    protected void initWebView() {
        contentWebView = pullToRefreshWebView.getRefreshableView();
        contentWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        initWebViewInterface();
        WebViewUtils.setFullFunctionForWebView(getContext().getApplicationContext(), contentWebView, DEBUG);

        // Both clients and the refresh listener receive this fragment, so they can reach its
        // WebViewContainer methods.
        contentWebView.setWebChromeClient(new FragmentWebChromeClient(this));
        contentWebView.setWebViewClient(new FragmentWebViewClient(this));
        pullToRefreshWebView.setOnRefreshListener(new WebViewRefreshListener(this));
    }

    protected void initWebViewInterface() {
        // Without a web view no interface is created, and loadUrl then does nothing because it
        // also needs webAppInterface.
        if (contentWebView == null) {
            return;
        }
        /**
         * 设置js交互接口
         */
        webAppInterface = new BaseWebInterface(getContext().getApplicationContext(), contentWebView, this);
        contentWebView.setJavascriptInterface(webAppInterface);
    }

    protected void initTimeoutRunnable() {
        timeoutRunnable = new LoadTimeoutRunnable(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = (ViewGroup) inflater.inflate(R.layout.business_fragment_base_webview, container, false);
        // Bound to the main looper so the timeout runnable runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        initData();
        initTimeoutRunnable();
        initView();
        return root;
    }

    /**
     * Does nothing before initView or after onDestroy, since both checked fields are null then.
     */
    protected void loadUrl() {
        if (contentWebView == null || webAppInterface == null) {
            return;
        }

        loadSuccess = false;
        hasError = false;
        showLoadingPage();
        // Any pull-to-refresh spinner is finished here because the full-page loading view takes
        // over.
        onRefreshComplete();
        hideNoDataView();
        hideContentView();
        if (handler != null && timeoutRunnable != null) {
            // Removing first means repeated loads leave only one pending timeout, and each load
            // restarts the full 30-second window.
            handler.removeCallbacks(timeoutRunnable);
            handler.postDelayed(timeoutRunnable, LOAD_TIME_OUT);
        }

        if (withHead) {
            try {
                JSONObject postBody = new JSONObject();
                // The header is put first, then each getPostData key is copied into the same
                // object, so a "phead" key in getPostData would replace it; for getPostData
                // {"id":5} the body becomes {"phead":{...},"id":5}.
                postBody.put("phead", com.obraren.business.net.NetParams.getPheadJson(getContext().getApplicationContext()));

                JSONObject postData = getPostData();
                if (postData != null) {
                    Iterator<String> iterator = postData.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        postBody.put(key, postData.get(key));
                    }
                }

                WebViewUtils.postUrlData(contentWebView, url, postBody);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            contentWebView.loadUrl(url);
        }
    }

    /**
     * Runs a javascript: URL that appends a stylesheet link to the first head element of the
     * loaded page; any exception is ignored.
     */
    protected void injectObrarenCss() {
        if (contentWebView != null) {
            try {
                contentWebView.loadUrl("javascript:" + "{ var head = document.getElementsByTagName('head');  var link=document.createElement('link');   link.setAttribute('rel', 'stylesheet');  link.setAttribute('type', 'text/css');  link.setAttribute('href', 'http://static.example/js_css/site_inject.css');   head[0].appendChild(link); }");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Subclass hook: the keys of the returned object are added to the POST body; the default null
     * adds nothing.
     */
    protected JSONObject getPostData() {
        return null;
    }

    protected void showContentView() {
        if (contentWebView != null && contentWebView.getVisibility() != View.VISIBLE) {
            contentWebView.setVisibility(View.VISIBLE);
        }
    }

    protected void hideContentView() {
        // INVISIBLE keeps the web view's layout space while hidden, whereas the loading and error
        // views use GONE.
        if (contentWebView != null && contentWebView.getVisibility() != View.INVISIBLE) {
            contentWebView.setVisibility(View.INVISIBLE);
        }
    }

    protected void showRefreshWebView() {
        if (pullToRefreshWebView != null && pullToRefreshWebView.getVisibility() != View.VISIBLE) {
            pullToRefreshWebView.setVisibility(View.VISIBLE);
        }
    }

    protected void hideRefreshWebView() {
        if (pullToRefreshWebView != null && pullToRefreshWebView.getVisibility() != View.INVISIBLE) {
            pullToRefreshWebView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setActionButtons(String actionButtons) {

    }

    @Override
    public void firstInit() {
        // firstInit starts the first load.
        loadUrl();
    }

    @Override
    public void showLoadingPage() {
        if (pageLoading != null && pageLoading.getVisibility() != View.VISIBLE) {
            pageLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoadingPage() {
        if (pageLoading != null && pageLoading.getVisibility() != View.GONE) {
            pageLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void enablePullToRefresh(boolean isEnabled) {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.setEnableRefresh(isEnabled);
        }
    }

    @Override
    public void enableOnResumeOnPause(boolean isEnable) {
        this.callbackWhenResumeAndPause = isEnable;
    }

    @Override
    public void pullToRefresh() {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.autoRefresh();
        }
    }

    @Override
    public void onRefreshComplete() {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.finishRefresh();
        }
    }

    protected void showNoDataView() {
        if (nodataView != null && nodataView.getVisibility() != View.VISIBLE) {
            nodataView.setVisibility(View.VISIBLE);
        }
    }

    protected void hideNoDataView() {
        if (nodataView != null && nodataView.getVisibility() != View.GONE) {
            nodataView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onBackPressed() {
        // false means this fragment does not consume the back press.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (callbackWhenResumeAndPause) {
            WebViewUtils.evaluateJavascript(contentWebView, "javascript:onResume()");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (callbackWhenResumeAndPause) {
            WebViewUtils.evaluateJavascript(contentWebView, "javascript:onPause()");
        }
    }

    @Override
    public void onSelected() {
        super.onSelected();
        tryInit();
    }

    @Override
    public void onUnSelected() {
        super.onUnSelected();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every reference released below is set to null, so later calls to the show and hide
        // helpers and to loadUrl return early.
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.onRefreshComplete();
            pullToRefreshWebView.clearAnimation();
            pullToRefreshWebView = null;
        }
        if (contentWebView != null) {
            WebViewUtils.destroyWebView(contentWebView);
            contentWebView = null;
        }
        if (webAppInterface != null) {
            webAppInterface.destroy();
            webAppInterface = null;
        }
        if (pageLoading != null) {
            pageLoading.clearAnimation();
            pageLoading = null;
        }
        if (nodataView != null) {
            nodataView.setRefrshBtClickListner(null);
            nodataView = null;
        }

        // Removing the pending timeout stops it from running after the views have been released.
        if (handler != null && timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
        handler = null;
        timeoutRunnable = null;
    }

    @Override
    public void close() {

    }
}
