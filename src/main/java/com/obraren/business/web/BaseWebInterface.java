package com.obraren.business.web;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.webkit.JavascriptInterface;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.NetworkUtils;
import com.obraren.business.view.AdDialogView;
import com.obraren.recharge.BatteryStateManager;
import com.thanosfisherman.wifiutils.WifiUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebugUtils;
import unnamed.ThreadUtils;
import unnamed.WifiConnectBean;
import unnamed.WifiScanBean;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * The object a page calls through the bridge. Each method hands the call to its task or callback;
 * work on views runs on the UI thread. The streams (battery, network, WiFi state) stay open until
 * destroy.
 */
public class BaseWebInterface {

    final Context mContext;
    AdDialogView mAdDialogView;
    boolean isDestroyed;
    private DWebView webView;
    private WebViewContainer container;
    private final List<BatteryStateManager.BatteryStateListener> batteryListeners = new ArrayList<>();
    private final List<NetworkUtils.OnNetworkStatusChangedListener> networkListeners = new ArrayList<>();
    private final List<BroadcastReceiver> wifiStateReceivers = new ArrayList<>();

    public BaseWebInterface(Context context, DWebView webView, WebViewContainer container) {
        mContext = context;
        this.webView = webView;
        this.container = container;
    }

    /** The container's activity, or else the web view's when it was made in one. */
    Activity getActivity() {
        if (container instanceof Fragment) {
            return ((Fragment) container).getActivity();
        }
        return webView != null && webView.getContext() instanceof Activity ? (Activity) webView.getContext() : null;
    }

    WebViewContainer getContainer() {
        return container;
    }

    DWebView getWebView() {
        return webView;
    }

    @JavascriptInterface
    public void showLoadingPage(Object msg) {
        ThreadUtils.runInUIThread(new ShowContainerLoadingTask(this));
    }

    @JavascriptInterface
    public void hideLoadingPage(Object msg) {
        ThreadUtils.runInUIThread(new HideContainerLoadingTask(this));
    }

    @JavascriptInterface
    public void showLoadingDialog(Object msg) {
        ThreadUtils.runInUIThread(new ShowContainerLoadingDialogTask(this));
    }

    @JavascriptInterface
    public void hideLoadingDialog(Object msg) {
        ThreadUtils.runInUIThread(new HideContainerLoadingDialogTask(this));
    }

    /** Runs action on the UI thread against the container; nothing once the interface has none. */
    private void runOnContainer(Consumer<WebViewContainer> action) {
        ThreadUtils.runInUIThread(() -> {
            WebViewContainer container = getContainer();
            if (container != null) {
                action.accept(container);
            }
        });
    }

    @JavascriptInterface
    public void pullToRefresh(Object msg) {
        runOnContainer(WebViewContainer::pullToRefresh);
    }

    /** msg: {"isEnabled": true or false}. */
    @JavascriptInterface
    public void enablePullToRefresh(Object msg) {
        boolean isEnabled = ((JSONObject) msg).optBoolean("isEnabled");
        runOnContainer(container -> container.enablePullToRefresh(isEnabled));
    }

    @JavascriptInterface
    public void onRefreshComplete(Object msg) {
        runOnContainer(WebViewContainer::onRefreshComplete);
    }

    /** msg: {"isEnable": true or false}; false stops the page's onResume()/onPause() calls. */
    @JavascriptInterface
    public void enableOnResumeOnPause(Object msg) {
        boolean isEnable = ((JSONObject) msg).optBoolean("isEnable");
        runOnContainer(container -> container.enableOnResumeOnPause(isEnable));
    }

    @JavascriptInterface
    public void close(Object msg) {
        runOnContainer(WebViewContainer::close);
    }

    /**
     * msg: {"title", "content", "buttons": [texts]}, or that JSON as a string; answers {"clickText"}
     * when a button is clicked. JSON that doesn't parse is printed and gets no answer.
     */
    @JavascriptInterface
    public void showAdDialog(Object msg, CompletionHandler handler) {
        try {
            ThreadUtils.runInUIThread(new ShowAdDialogTask(this, new JSONObject(String.valueOf(msg)), handler));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void hideAdDialog(Object msg) {
        ThreadUtils.runInUIThread(new HideAdDialogTask(this));
    }

    @JavascriptInterface
    public void checkPermission(Object msg) {
        ThreadUtils.runInUIThread(new CheckPermissionTask(this));
    }

    /** msg: {"platform": a SHARE_MEDIA name, "content"}; answers {"status": 1 or 0}. */
    @JavascriptInterface
    public void share(Object msg, CompletionHandler handler) {
        JSONObject json = (JSONObject) msg;
        SHARE_MEDIA platform = SHARE_MEDIA.valueOf(json.optString("platform", SHARE_MEDIA.WEIXIN.name()));
        ShareResultListener listener = new ShareResultListener(this, handler);
        ThreadUtils.runInUIThread(() -> new ShareAction(getActivity())
                .setPlatform(platform)
                .withText(json.optString("content"))
                .setCallback(listener)
                .share());
    }

    /** Answers the battery state now and on each change. */
    @JavascriptInterface
    public void batteryState(Object msg, CompletionHandler handler) {
        BatteryStateCallback callback = new BatteryStateCallback(this, handler);
        ThreadUtils.runInUIThread(() -> {
            if (!isDestroyed) {
                BatteryStateManager.getInstance().registerReceiverOnce(mContext, DebugUtils.isDebug());
                batteryListeners.add(callback);
                BatteryStateManager.getInstance().addBatteryStateListener(callback);
            }
        });
    }

    /** Calls the page's onNetworkStatusChanged({"connected"}) on each change. */
    @JavascriptInterface
    public void networkStatus(Object msg) {
        listenNetwork(new NetworkStatusCallback(this, new JSONObject()));
    }

    /** Answers {"connected", "networkType"} on each change. */
    @JavascriptInterface
    public void networkTypeStatus(Object msg, CompletionHandler handler) {
        listenNetwork(new NetworkTypeStatusCallback(this, new JSONObject(), handler));
    }

    private void listenNetwork(NetworkUtils.OnNetworkStatusChangedListener listener) {
        ThreadUtils.runInUIThread(() -> {
            if (!isDestroyed) {
                networkListeners.add(listener);
                NetworkUtils.registerNetworkStatusChangedListener(listener);
            }
        });
    }

    /** msg: {"ssid", "password"}; answers {"code"}. */
    @JavascriptInterface
    public void connectWifi(Object msg, CompletionHandler handler) {
        JSONObject json = (JSONObject) msg;
        WifiUtils.withContext(mContext).connectWith(json.optString("ssid"), json.optString("password"),
                new WifiConnectStatusCallback(this, handler));
    }

    /** msg: {"ssid", "password"}; answers {"code", "connectBean"}. */
    @JavascriptInterface
    public void connectWifiBean(Object msg, CompletionHandler handler) {
        WifiConnectBean bean = JSON.parseObject(msg.toString(), WifiConnectBean.class);
        WifiUtils.withContext(mContext).connectWith(bean.ssid, bean.password, new WifiConnectBeanCallback(this, bean, handler));
    }

    @JavascriptInterface
    public void disconnectWifi(Object msg, CompletionHandler handler) {
        WifiUtils.withContext(mContext).disconnect(new WifiDisconnectStatusCallback(this, handler));
    }

    /** Answers {"onWifiEnabled": true or false} on each change. */
    @JavascriptInterface
    public void wifiEnableState(Object msg, CompletionHandler handler) {
        if (!isDestroyed) {
            wifiStateReceivers.add(WifiUtils.withContext(mContext).observeWifiState(new WifiEnableStateCallback(this, handler)));
        }
    }

    /** Answers the scanned networks as a JSON array of WifiScanBean. */
    @JavascriptInterface
    public void scanWifi(Object msg, CompletionHandler handler) {
        WifiScanResultCallback callback = new WifiScanResultCallback(this, handler);
        WifiUtils.withContext(mContext).scanWifi(results -> callback.onScanResults(WifiScanBean.from(results)));
    }

    @JavascriptInterface
    public void downloadStarted(Object msg) {
        ThreadUtils.runInUIThread(new DownloadStartedToastTask(this));
    }

    /** Ends the streams, hides the ad dialog and lets go of the web view and the container. */
    public void destroy() {
        if (isDestroyed) {
            return;
        }
        isDestroyed = true;
        for (BatteryStateManager.BatteryStateListener listener : batteryListeners) {
            BatteryStateManager.getInstance().removeBatteryStateListener(listener);
        }
        for (NetworkUtils.OnNetworkStatusChangedListener listener : networkListeners) {
            NetworkUtils.unregisterNetworkStatusChangedListener(listener);
        }
        for (BroadcastReceiver receiver : wifiStateReceivers) {
            mContext.unregisterReceiver(receiver);
        }
        batteryListeners.clear();
        networkListeners.clear();
        wifiStateReceivers.clear();
        if (mAdDialogView != null) {
            mAdDialogView.hideAdView();
            mAdDialogView = null;
        }
        webView = null;
        container = null;
    }
}
