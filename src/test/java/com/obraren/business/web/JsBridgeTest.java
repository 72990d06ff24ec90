/*
 * Tests the JavaScript bridge of CommonWebViewFragment with Robolectric. Each test gets the
 * fragment from ARouter and attaches it to a FragmentActivity; one test uses CommonWebViewActivity
 * instead. Each test calls bridge methods with JSON arguments and the callback name "cb", idles
 * the main looper, then checks views, dialogs, toasts, started intents, or the scripts the
 * ShadowWebView evaluated. Answers take the form window.cb(quotedJson, done). done is false for
 * the battery, network and Wi-Fi state callbacks, which keep answering on each change.
 */
package com.obraren.business.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.obraren.business.R;
import com.obraren.business.permission.MustCheckPermissionActivity;
import com.obraren.main.CommonWebViewActivity;
import com.obraren.recharge.BatteryStateManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import wendu.dsbridge.DWebView;

/** Calls each bridge method as a page does, through the DWebView's _dsbridge object. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<FragmentActivity> activity;
    private CommonWebViewFragment fragment;
    private ShadowWebView web;

    @Before
    public void showPage() {
        Utils.init(app);
        // The fragment comes from the ARouter path, and the cast assumes the path resolves to
        // CommonWebViewFragment.
        fragment = (CommonWebViewFragment) ARouter.getInstance().build("/web/CommonWebViewFragment").navigation();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow creates the fragment's view and web view before the shadow is taken on the
        // next line.
        activity.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        web = shadowOf(fragment.getWebView());
    }

    @After
    public void closePage() {
        activity.destroy();
    }

    /** Calls method with the argument JSON; returns what the page's callback got last. */
    private String call(String method, String argument) {
        ((DWebView.Bridge) web.getJavascriptInterface("_dsbridge")).call(method, argument, "cb");
        // Idling the main looper runs work the bridge method posted, including evaluating the
        // callback script.
        shadowOf(Looper.getMainLooper()).idle();
        // If this call answered nothing, the previous script is returned, which the bad-JSON ad
        // dialog check relies on.
        return web.getLastEvaluatedJavascript();
    }

    private static String answer(String value, boolean done) {
        // JSONObject.quote turns the JSON into a JavaScript string literal; for example,
        // answer("{\"status\":1}", true) gives window.cb("{\"status\":1}",true).
        return "window.cb(" + JSONObject.quote(value) + "," + done + ")";
    }

    @Test
    public void containerLoadingPageAndDialog() {
        call("hideLoadingPage", null);
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.page_loading).getVisibility());
        call("showLoadingPage", null);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.page_loading).getVisibility());
        call("showLoadingDialog", null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        call("hideLoadingDialog", null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pageRefreshesItsScreenAndClosesIt() {
        // The activity reads the page address from the "htmlUrl" extra.
        Intent opened = new Intent(app, CommonWebViewActivity.class).putExtra("htmlUrl", "http://127.0.0.1:8080/h5");
        ActivityController<CommonWebViewActivity> screen = Robolectric.buildActivity(CommonWebViewActivity.class, opened).setup();
        fragment = (CommonWebViewFragment) screen.get().getSupportFragmentManager().findFragmentById(com.obraren.main.R.id.fl_main_container);
        web = shadowOf(fragment.getWebView());
        // Calling onPageFinished directly puts the fragment in its page-loaded state without a
        // real load.
        web.getWebViewClient().onPageFinished(fragment.getWebView(), "http://127.0.0.1:8080/h5");
        View pullView = fragment.getView().findViewById(R.id.share_order_webView);
        // The pull-to-refresh header is the first child of the pull view.
        View header = ((ViewGroup) pullView).getChildAt(0);

        call("enablePullToRefresh", "{\"isEnabled\":true}");
        long t = SystemClock.uptimeMillis();
        // A touch-down at y=10, then moves to y=200 and y=400 50 ms apart, drags far enough to
        // open the header.
        pullView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        pullView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        pullView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        assertEquals(View.VISIBLE, header.getVisibility());
        call("onRefreshComplete", null);
        assertEquals(View.GONE, header.getVisibility());
        call("pullToRefresh", null);
        // pullToRefresh shows the full page-loading view, not the pull header.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.page_loading).getVisibility());

        call("enableOnResumeOnPause", "{\"isEnable\":false}");
        screen.pause();
        // With "isEnable" false, pausing evaluates no script, so the last one is still the
        // onResume call made when the screen resumed during setup.
        assertEquals("javascript:onResume()", web.getLastEvaluatedJavascript());
        call("close", null);
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void adDialogAnswersTheClickedText() {
        // The argument is a JSON string rather than an object, so no dialog is built and no answer
        // is sent.
        String before = call("showAdDialog", "\"{not json\"");
        assertNull(fragment.webAppInterface.mAdDialogView);
        assertEquals(before, web.getLastEvaluatedJavascript());

        call("showAdDialog", "{\"title\":\"奖励\",\"content\":\"看视频\",\"buttons\":[\"好的\",\"关闭\"]}");
        View dialog = fragment.webAppInterface.mAdDialogView;
        assertEquals(View.VISIBLE, dialog.getVisibility());
        ArrayList<View> buttons = new ArrayList<>();
        dialog.findViewsWithText(buttons, "好的", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        // The click answers once with done true, carrying the clicked button's text as clickText.
        assertEquals(answer("{\"clickText\":\"好的\"}", true), web.getLastEvaluatedJavascript());
        assertEquals(View.GONE, dialog.getVisibility());
    }

    @Test
    public void checkPermissionOpensThePermissionScreen() {
        call("checkPermission", null);
        assertEquals(MustCheckPermissionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareHandsTextToTheChooser() {
        // share answers status 1 at once, opens a chooser around a text intent, and shows a toast.
        assertEquals(answer("{\"status\":1}", true), call("share", "{\"platform\":\"QQ\",\"content\":\"快来连WiFi\"}"));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("快来连WiFi", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /** The status in the battery JSON that the page's callback got last. */
    private int batteryStatus() throws Exception {
        String js = web.getLastEvaluatedJavascript();
        // Battery answers use done false, since the callback keeps firing on later changes.
        assertTrue(js.endsWith(",false)"));
        // The text between "window.cb(" and the last comma is the quoted JSON; JSONTokener turns
        // the string literal back into JSON text, whose status is then read. The last comma is
        // used so commas inside the JSON do not matter.
        return new JSONObject((String) new JSONTokener(js.substring("window.cb(".length(), js.lastIndexOf(','))).nextValue()).getInt("status");
    }

    @Test
    public void batteryAnswersOnEachChange() throws Exception {
        call("batteryState", null);
        // The first answer reports the disconnected state.
        assertEquals(BatteryStateManager.STATE_POWER_DISCONNECTED, batteryStatus());
        // Each power broadcast produces a fresh answer to the same callback.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BatteryStateManager.STATE_POWER_CONNECTED, batteryStatus());
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void networkChangesReachThePage() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED);
        // Both network callbacks are registered while Wi-Fi is the active network.
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        call("networkStatus", null);
        call("networkTypeStatus", null);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling one second of clock time also runs work the connectivity broadcast posted with a
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Besides the callback, the page's onNetworkStatusChanged function is called through
        // loadUrl.
        assertEquals("javascript:onNetworkStatusChanged({\"connected\":false})", web.getLastLoadedUrl());
        // A disconnected answer has no networkType key.
        assertEquals(answer("{\"connected\":false}", false), web.getLastEvaluatedJavascript());

        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After Wi-Fi comes back, the last answer carries networkType "wifi".
        assertEquals(answer("{\"connected\":true,\"networkType\":\"wifi\"}", false), web.getLastEvaluatedJavascript());
    }

    @Test
    public void wifiScanConnectDisconnectAndState() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(List.of(ShadowScanResult.newInstance("Home", "00:11:22:33:44:55", "[WPA2-PSK-CCMP]", -50, 2412)));
        // Each scan result becomes an object with bssid, capabilities, level and ssid, in that key
        // order.
        assertEquals(answer("[{\"bssid\":\"00:11:22:33:44:55\",\"capabilities\":\"[WPA2-PSK-CCMP]\",\"level\":-50,\"ssid\":\"Home\"}]", true),
                call("scanWifi", null));
        // An ssid that is not among the scan results answers NETWORK_NOT_FOUND.
        assertEquals(answer("{\"code\":\"NETWORK_NOT_FOUND\"}", true), call("connectWifiBean", "{\"ssid\":\"Cafe\",\"password\":\"\"}"));
        // A scanned ssid answers success and echoes the requested ssid and password as
        // connectBean.
        assertEquals(answer("{\"code\":\"success\",\"connectBean\":{\"password\":\"pw\",\"ssid\":\"Home\"}}", true),
                call("connectWifiBean", "{\"ssid\":\"Home\",\"password\":\"pw\"}"));
        assertEquals(answer("{\"code\":\"success\"}", true), call("connectWifi", "{\"ssid\":\"Home\",\"password\":\"pw\"}"));
        // disconnectWifi answers NOT_CONNECTED here, even after the connect calls answered
        // success.
        assertEquals(answer("{\"code\":\"NOT_CONNECTED\"}", true), call("disconnectWifi", null));

        call("wifiEnableState", null);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        shadowOf(Looper.getMainLooper()).idle();
        // After wifiEnableState is called, a broadcast with WIFI_STATE_DISABLED answers
        // onWifiEnabled false, with done false.
        assertEquals(answer("{\"onWifiEnabled\":false}", false), web.getLastEvaluatedJavascript());
    }

    @Test
    public void downloadStartedShowsToast() {
        call("downloadStarted", null);
        // downloadStarted answers nothing; it only shows this toast.
        assertEquals("应用安装包已经开始下载", ShadowToast.getTextOfLatestToast());
    }
}
