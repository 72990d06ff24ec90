/*
 * Obtains the Wi-Fi default page fragment through its ARouter path and shows that its bundled page
 * loads only once the fragment is resumed, not when it is merely started.
 */
package com.obraren.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.business.view.BaseWebView;
import com.obraren.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainWiFiDefaultPageFragmentTest {

    private static final String PAGE = "wificonnection/wifi.html";

    @Test
    public void bundledWifiPageLoadsWhenTheTabIsFirstShown() throws Exception {
        Fragment fragment = (Fragment) ARouter.getInstance().build("/main/main/MainWiFiDefaultPageFragment").navigation();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // setMaxLifecycle(STARTED) keeps the fragment from resuming, so the view exists with
        // JavaScript already enabled but no URL loaded.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment)
                .setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow();
        BaseWebView webView = fragment.getView().findViewById(R.id.web_view);
        ShadowWebView web = shadowOf(webView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertNull(web.getLastLoadedUrl());

        activity.getSupportFragmentManager().beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow();
        assertEquals("file:///android_asset/" + PAGE, web.getLastLoadedUrl());
    }
}
