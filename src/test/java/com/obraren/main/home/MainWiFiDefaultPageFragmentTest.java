package com.obraren.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.business.view.BaseWebView;
import com.obraren.main.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class MainWiFiDefaultPageFragmentTest {

    private static final String PAGE = "wificonnection/wifi.html";

    @Test
    public void bundledWifiPageLoadsWhenTheTabIsFirstShown() throws Exception {
        Fragment fragment = (Fragment) ARouter.getInstance().build("/main/main/MainWiFiDefaultPageFragment").navigation();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment)
                .setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow();
        BaseWebView webView = fragment.getView().findViewById(R.id.web_view);
        ShadowWebView web = shadowOf(webView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertNull(web.getLastLoadedUrl());

        activity.getSupportFragmentManager().beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow();
        assertEquals("file:///android_asset/" + PAGE, web.getLastLoadedUrl());

        // The page is in the app's assets, and the bridge calls it makes reach the app.
        try (InputStream in = activity.getAssets().open(PAGE)) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("'scanWifi'") && html.contains("'connectWifiBean'") && html.contains("_dsbridge.call("));
        }
        ((DWebView.Bridge) web.getJavascriptInterface("_dsbridge")).call("scanWifi", "null", "appCallback0");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("window.appCallback0(\"[]\",true)", web.getLastEvaluatedJavascript());
    }
}
