/*
 * Robolectric tests of the charge screen's step-by-step animation and of the battery screen's list
 * rows. start() builds an activity and runs its posted work; advance() moves the paused looper
 * clock in 100 ms steps so every frame in between is delivered. The charge test reads which item
 * icons show the finish image at two points in time, and the battery test seeds the recharge cache
 * in shared preferences before reading the row texts.
 */
package com.obraren.xmoss.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

@RunWith(RobolectricTestRunner.class)
public class XmossScreensTest {

    private static <T extends Activity> ActivityController<T> start(Class<T> cls) {
        Context context = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume with an intent naming its
        // own class.
        ActivityController<T> controller = Robolectric.buildActivity(cls, new Intent(context, cls)).setup();
        // Runs work that the activity posted during setup, such as its first animation starts.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Steps the clock frame by frame; the paused choreographer skips frames in one long jump. */
    private static void advance(long millis) {
        // A span that is not a multiple of 100 rounds up: advance(150) moves the clock 200 ms.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static boolean finished(ImageView item) {
        // An item counts as finished once its ImageView draws the finish image, compared by the
        // drawable's source resource id.
        return shadowOf(item.getDrawable()).getCreatedFromResId() == R.mipmap.xmoss_ic_charge_item_finish;
    }

    private static List<String> rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // The rows are read in child order, so the list has to be vertical for index 1 and 2 to
        // mean the second and third rows.
        assertFalse(list.getLayoutManager().canScrollHorizontally());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row child is expected to be a TextView; any other view type throws
            // ClassCastException here.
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

        // After 6500 ms in all, even the last two items show the finish image and the finish text
        // is shown.
        advance(5000);
        assertTrue(finished(activity.ivChargeAccelerate5));
        assertTrue(finished(activity.ivChargeAccelerate6));
        assertEquals(View.VISIBLE, finish.getVisibility());
    }

    @Test
    public void batteryScreenListsChargingStateAndTime() {
        // chargingTime is 3723000 ms, which is 3723 s, or 1 h 2 min 3 s, so the row reads
        // 01:02:03.
        RuntimeEnvironment.getApplication().getSharedPreferences("RECHARGE_CACHE", Context.MODE_PRIVATE).edit()
                .putString("RECHARGE_CACHE", "{\"chargingTime\":3723000,\"lastChargingTime\":-1}").commit();
        List<String> rows = rows(start(XmossBatteryActivity.class).get(), R.id.rv_battery_list);
        assertEquals("充电状态：未充电", rows.get(1));
        assertEquals("充电时长：01:02:03", rows.get(2));
    }
}
