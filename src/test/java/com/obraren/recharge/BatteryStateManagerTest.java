/*
 * Tests the battery state singleton with its receiver registered on a clock that the test drives
 * through the now field. The first test sends power and battery broadcasts. It checks that
 * listeners hear each state, that the charging time is measured on that clock and saved in the
 * recharge cache, and that a disconnect stores -1 as the last charging time. The second test
 * checks that the charging time ticks again for a listener added after the last one left, and
 * stops once the receiver is unregistered.
 */
package com.obraren.recharge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatteryStateManagerTest {

    /**
     * Milliseconds returned by the clock given to registerReceiver; tests move it by hand so the
     * times are exact.
     */
    private long now = 10_000;

    @Test
    public void listenersGetEachStateAndChargingTimeIsStored() {
        Context context = RuntimeEnvironment.getApplication();
        BatteryStateManager manager = BatteryStateManager.getInstance();
        manager.registerReceiver(context, () -> now, false);
        List<Integer> states = new ArrayList<>();
        BatteryStateManager.BatteryStateListener listener = level -> states.add(level.status);
        manager.addBatteryStateListener(listener);

        context.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        now = 12_500;
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50));
        shadowOf(Looper.getMainLooper()).idle();
        // Power connected at 10000 and charging reported at 12500, so the time is 12500 - 10000 =
        // 2500 ms.
        assertEquals(2_500, manager.getBatteryTime());
        assertEquals(2_500, RechargeCache.load(context).chargingTime);

        context.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, RechargeCache.load(context).lastChargingTime);
        // There is one more state than broadcasts sent: the first entry, disconnected, comes
        // before the connect broadcast.
        assertEquals(List.of(BatteryStateManager.STATE_POWER_DISCONNECTED, BatteryStateManager.STATE_POWER_CONNECTED,
                BatteryStateManager.STATE_CHARGING, BatteryStateManager.STATE_POWER_DISCONNECTED), states);

        // The manager is a singleton, so the listener and the receiver are removed to keep them
        // out of the next test.
        manager.removeBatteryStateListener(listener);
        manager.unRegisterReceiver(context);
    }

    @Test
    public void chargingTimeTicksAgainForAListenerAddedAfterTheLastLeft_untilTheReceiverIsUnregistered() {
        Context context = RuntimeEnvironment.getApplication();
        BatteryStateManager manager = BatteryStateManager.getInstance();
        BatteryStateManager.BatteryStateListener listener = level -> { };
        manager.registerReceiver(context, () -> now, false); // registerReceiverOnce's, on the test's clock
        manager.addBatteryStateListener(listener);
        context.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        manager.removeBatteryStateListener(listener);

        manager.registerReceiverOnce(context, false);
        manager.addBatteryStateListener(listener);
        // The clock and the looper each move one second, and the time must grow by exactly 1000,
        // which shows the tick resumed for the newly added listener.
        long before = manager.getBatteryTime();
        now += 1_000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(before + 1_000, manager.getBatteryTime());

        manager.unRegisterReceiver(context); // while charging, with a listener
        now += 1_000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Another second passes with no change after unregistering, so the tick has stopped even
        // though charging goes on and a listener remains.
        assertEquals(before + 1_000, manager.getBatteryTime());
        manager.removeBatteryStateListener(listener);
    }
}
