/*
 * Runs the signal-boost fragment and its review variant as a route delivers them. Each test builds
 * the fragment through ARouter with a WiFi name and a back-button flag, adds it to a plain
 * FragmentActivity, and then moves the paused main looper on in 16 ms steps, so animations and
 * delayed steps happen in order. The tests cover the WiFi label and back button, the no-WiFi state
 * and network broadcasts, the timed row-by-row boost and its gain, the finish, video and ad
 * sequence, stopping on destroy, and the review variant's states. Teardown clears the game-module
 * property and the static finish flag, and destroys the host if a test left it alive.
 */
package com.obraren.main.wifisafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.business.utils.AppConfig;
import com.obraren.main.R;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class SignalPlusFragmentTest {

    /**
     * One frame at about 60 frames a second; idle moves the clock in steps of this size.
     */
    private static final long FRAME = 16;
    private ActivityController<FragmentActivity> host;
    private View root;

    @After
    public void tearDown() {
        // The system property and the static flag outlive a single test, so both are reset here
        // for the next one.
        System.clearProperty(AppConfig.CLOSE_GAME_MODULE_PROPERTY);
        SignalPlusFragment.hasFinishSignalPlus = false;
        // Some tests destroy the host themselves, so the lifecycle is only run down when the host
        // is still alive.
        if (!host.get().isDestroyed()) {
            host.pause().stop().destroy();
        }
    }

    /** Opens the page through its route in a host activity, as a tab or a screen would. */
    private void open(String path, String wifiName) {
        // Frames (and so the animations) run as the test moves the clock on, not all at once.
        ShadowChoreographer.setPaused(true);
        // The route extras reach the fragment the way a real navigation passes them: a WiFi name,
        // which may be null, and a request to show the back button.
        Fragment fragment = (Fragment) ARouter.getInstance().build(path)
                .withString("wifiName", wifiName).withBoolean("showBackBtn", true).navigation();
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment synchronously, so its view already exists when getView
        // is called next.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.getView();
        // One frame lets the first layout and posted work run before any assertion.
        idle(FRAME);
    }

    /** Moves the clock on frame by frame, as a device's display would. */
    private static void idle(long millis) {
        // For example, idle(40) runs steps of 16, 16 and 8 ms, so the clock lands exactly on the
        // requested time instead of rounding up to a whole frame.
        for (long t = 0; t < millis; t += FRAME) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(FRAME, millis - t)));
        }
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        root.findViewById(id).performClick();
        idle(FRAME);
    }

    private int rowIcon(int row) {
        ViewGroup list = root.findViewById(R.id.rv_detect_list);
        ImageView icon = list.getChildAt(row).findViewById(R.id.iv_detect_status);
        // The drawable resource the status icon was created from tells a finished row from a row
        // that is still processing.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** Closes the full-screen ad page that lies over the host's content. */
    private void closeFullScreenAd() {
        ViewGroup content = host.get().findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(1).performClick();
        idle(FRAME);
    }

    private static void setWifi(String ssid) {
        Context app = RuntimeEnvironment.getApplication();
        // Marks a connected WiFi network as the active one so connectivity checks see WiFi, and
        // gives the WiFi manager the SSID it should report.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    @Test
    public void wifiNameComesFromTheRouteAndBackFinishes() {
        open("/main/main/SignalPlusFragment", "Home");
        assertEquals("Home", text(R.id.tv_wifi_name));
        assertEquals("增强信号", text(R.id.enhanced_signal));
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_back_btn).getVisibility());
        click(R.id.iv_back_btn);
        assertTrue(host.get().isFinishing());
    }

    @Test
    public void withoutWifiShows4gAndRoutesToWifiTabThenANetworkChangeShowsTheSsidUntilItIsLost() throws Exception {
        open("/main/main/SignalPlusFragment", null);
        assertEquals("4G数据连接", text(R.id.tv_wifi_name));
        assertEquals(View.VISIBLE, root.findViewById(R.id.signal_plus_no_wifi).getVisibility());
        assertEquals("连接WiFi", text(R.id.enhanced_signal));

        // The main screen's route (its own activity where the build has it, the host otherwise).
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        // Warehouse.routes is a private static map, so reflection is needed to add the entry
        // before the click navigates.
        routes.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, RouteMeta> table = (Map<String, RouteMeta>) routes.get(null);
        table.putIfAbsent("/main/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, FragmentActivity.class,
                "/main/main/MainActivity", "main", null, -1, Integer.MIN_VALUE));
        click(R.id.enhanced_signal);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Without WiFi, the button sends the user to the main screen with tabID 1.
        assertEquals(1, started.getIntExtra("tabID", -1));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.iv_decor_line).getVisibility());

        setWifi("Office");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The label is only read after a second and one more frame, so an update delayed by up to
        // that long is still seen.
        idle(1000 + FRAME);
        assertEquals("Office", text(R.id.tv_wifi_name));
        assertEquals("增强信号", text(R.id.enhanced_signal));

        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(1000 + FRAME);
        assertEquals("4G数据连接", text(R.id.tv_wifi_name));
    }

    @Test
    public void boostSpinsRowsInTurnThenShowsTheGainWhenTheGameModuleIsClosed() {
        // With the game module closed, the boost ends in the success dialog instead of the finish,
        // video and ad sequence that the next test expects.
        System.setProperty(AppConfig.CLOSE_GAME_MODULE_PROPERTY, "true");
        open("/main/main/SignalPlusFragment", "Home");
        // Score before the boost; the dialog's gain must equal after minus before, so scores of 80
        // and then 92 would show +12.
        int before = Integer.parseInt(text(R.id.tv_score));
        click(R.id.enhanced_signal);
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_warning_tip).getVisibility());
        // At 1.6 s the first row is done and the second is spinning, so the rows run one after
        // another.
        idle(1600);
        assertEquals(R.drawable.icon_detect_item_finish, rowIcon(0));
        assertEquals(R.drawable.icon_detect_item_processing, rowIcon(1));
        // 1600 + 9200 = 10800 ms, the same total the next test waits; by then the seventh row
        // (index 6) is done.
        idle(9200);
        int after = Integer.parseInt(text(R.id.tv_score));
        assertEquals("信号增强完成", text(R.id.tv_score_tip));
        assertEquals(R.drawable.icon_detect_item_finish, rowIcon(6));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SignalPlusSuccessDialog);
        assertEquals("+" + (after - before), ((TextView) dialog.findViewById(R.id.tv_advance_num)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.ll_signal_plus_finish).getVisibility());
    }

    @Test
    public void boostShowsFinishThenVideoThenResultWithTheFlowAd() {
        open("/main/main/SignalPlusFragment", "Home");
        click(R.id.enhanced_signal);
        idle(10800);
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_signal_plus_finish).getVisibility());
        assertTrue(text(R.id.tv_video_tip_signal).startsWith("信号强度+"));
        ViewGroup content = host.get().findViewById(android.R.id.content);
        // Until a second after the finish state, the content view holds only the fragment; the
        // video page then comes in as a second child.
        assertEquals(1, content.getChildCount());
        idle(1000);
        assertEquals(2, content.getChildCount());
        closeFullScreenAd();
        // The interaction ad follows the video; closing it shows the result.
        assertEquals(2, content.getChildCount());
        closeFullScreenAd();
        // Once both full-screen pages are closed, the result view is shown and the video tip is
        // hidden.
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_signal_plus_result).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_video_tip).getVisibility());
        assertEquals("当前信号强度" + text(R.id.tv_score), text(R.id.tv_result_signal));
        ViewGroup flowAd = root.findViewById(R.id.fl_ad_container);
        assertEquals("1340", ((TextView) flowAd.findViewById(R.id.sceneadsdk_default_ad_title)).getText().toString());
    }

    @Test
    public void noFinishWhenTheScreenIsGoneBeforeTheRowsEnd() {
        System.setProperty(AppConfig.CLOSE_GAME_MODULE_PROPERTY, "true");
        open("/main/main/SignalPlusFragment", "Home");
        click(R.id.enhanced_signal);
        idle(3000);
        // The host is destroyed 3 s in, while rows are still running, and 10 s more are run to
        // prove that no dialog is shown once the screen is gone.
        host.pause().stop().destroy();
        idle(10000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void reviewVariantShowsItsOwnStartAndFinishStates() {
        // The review variant has its own route but the same view ids, so the same helpers work on
        // it.
        open("/main/main/ReviewSignalPlusFragment", "Home");
        click(R.id.enhanced_signal);
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_decor_line).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_warning_tip).getVisibility());
        // After 10100 ms this variant shows its own finish tip, hides the decor line and the delay
        // tip, and swaps the score background.
        idle(10100);
        assertEquals("当前信号较好", text(R.id.tv_score_tip));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.iv_decor_line).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_delay_tip).getVisibility());
        assertEquals(R.drawable.drawable_signal_plus_top_finish,
                shadowOf(((ImageView) root.findViewById(R.id.iv_score_bg)).getDrawable()).getCreatedFromResId());
    }
}
