package com.obraren.xmoss.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.recharge.BatteryStateManager;
import com.obraren.xmoss.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class XmossScreensTest {

    private static <T extends Activity> ActivityController<T> start(Class<T> cls) {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<T> controller = Robolectric.buildActivity(cls, new Intent(context, cls)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Steps the clock frame by frame; the paused choreographer skips frames in one long jump. */
    private static void advance(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static boolean finished(ImageView item) {
        return shadowOf(item.getDrawable()).getCreatedFromResId() == R.mipmap.xmoss_ic_charge_item_finish;
    }

    private static List<String> rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        assertFalse(list.getLayoutManager().canScrollHorizontally());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void chargeScreenFinishesItemByItemThenShowsFinishLayout() {
        // Paused, frames follow the looper clock instead of running the animations at once.
        ShadowChoreographer.setPaused(true);
        XmosssChargeActivity activity = start(XmosssChargeActivity.class).get();
        View finish = activity.findViewById(R.id.tv_charge_accelerate_finish);
        // Title fade (500 ms) plus one item (600 ms) and a bit: only the first item is done.
        advance(1500);
        assertTrue(finished(activity.ivChargeAccelerate1));
        assertFalse(finished(activity.ivChargeAccelerate2));
        assertEquals(View.GONE, finish.getVisibility());

        advance(5000);
        assertTrue(finished(activity.ivChargeAccelerate5));
        assertTrue(finished(activity.ivChargeAccelerate6));
        assertEquals(View.VISIBLE, finish.getVisibility());
    }

    @Test
    public void batteryScreenListsChargingStateAndTime() {
        RuntimeEnvironment.getApplication().getSharedPreferences("RECHARGE_CACHE", Context.MODE_PRIVATE).edit()
                .putString("RECHARGE_CACHE", "{\"chargingTime\":3723000,\"lastChargingTime\":-1}").commit();
        ActivityController<XmossBatteryActivity> controller = start(XmossBatteryActivity.class);
        XmossBatteryActivity activity = controller.get();
        assertEquals("充电状态：未充电", rows(activity, R.id.rv_battery_list).get(1));

        activity.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = rows(activity, R.id.rv_battery_list);
        assertEquals("电量：90%", rows.get(0));
        assertEquals("充电状态：充电中", rows.get(1));
        assertEquals("充电时长：01:02:03", rows.get(2));

        // The receiver outlives the screen: other listeners (a page's battery stream) still hear changes.
        List<Integer> heard = new ArrayList<>();
        BatteryStateManager.BatteryStateListener listener = level -> heard.add(level.status);
        BatteryStateManager.getInstance().addBatteryStateListener(listener);
        controller.destroy();
        // Unplugging also leaves the shared manager not charging for the tests that follow.
        activity.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        BatteryStateManager.getInstance().removeBatteryStateListener(listener);
        assertEquals(BatteryStateManager.STATE_POWER_DISCONNECTED, (int) heard.get(heard.size() - 1));
    }

    @Test
    public void wifiAccelerateScreenListsConnection() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setRssi(-50);
        shadowOf(info).setLinkSpeed(72);
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setConnectionInfo(info);
        List<String> rows = rows(start(XmossWifiAccelerateActivity.class).get(), R.id.rv_wifi_accelerate_list);
        assertEquals(List.of("WiFi：Home", "信号强度：-50 dBm", "连接速度：72 Mbps"), rows);
    }
}
