/*
 * Robolectric tests of the memory-clean screen, from scan through clean to the result ad. Each
 * test builds the screen with scanned(), which installs packages into the shadow package manager
 * and waits for the app list to fill. The tests then read the adapters, labels and layouts the
 * activity exposes while the paused main looper clock is stepped. One test runs through the
 * selection label; one checks the timed removal of apps and the ad positions shown on the way; one
 * checks the layout and tracking when the accelerate ad position fails.
 */
package com.obraren.xmoss.ui.activity;

import static com.obraren.testing.BackendTesting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obraren.sceneadsdk.core.AdWorker;
import com.obraren.sceneadsdk.core.SceneAdSdk;
import com.obraren.testing.TrackTesting;
import com.obraren.xmoss.R;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XmossMemoryCleanActivityTest {

    /** Installs apps, starts the screen by its intent and runs the scan until the list shows. */
    private static XmossMemoryCleanActivity scanned(int apps) throws Exception {
        // Each package needs its own name and an ApplicationInfo carrying the same name, so the
        // scan sees it as an installed app; with apps = 0 nothing is installed and the await below
        // would wait on an empty list.
        for (int i = 0; i < apps; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = "test.app" + i;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XmossMemoryCleanActivity.class);
        // setup() runs create, start and resume, so the scan starts here without any further
        // lifecycle call.
        XmossMemoryCleanActivity activity = Robolectric.buildActivity(XmossMemoryCleanActivity.class, intent).setup().get();
        // The scan fills the adapter off the test thread, so the first items are polled for rather
        // than expected at once.
        await(() -> activity.mCleanAppAdapter.getItemCount() > 0);
        // The 4000 ms on the paused main looper let the list's timed work finish before any test
        // reads the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        return activity;
    }

    /**
     * Adds the sizes of the given apps as a float; an empty list gives 0.
     */
    private static float total(List<unnamed.CleanAppInfo> apps) {
        float total = 0;
        for (unnamed.CleanAppInfo app : apps) total += app.getSize();
        return total;
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String text(XmossMemoryCleanActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void scanListsSixToThirteenOfManyAppsAllSelectedAndSelectionUpdatesTheLabel() throws Exception {
        XmossMemoryCleanActivity activity = scanned(20);
        int count = activity.mCleanAppAdapter.getItemCount();
        // Of 20 installed packages the list keeps between 6 and 13; the count goes into the
        // message so a failing run shows it.
        assertTrue("" + count, count >= 6 && count <= 13);
        assertEquals(View.VISIBLE, activity.mAppListLayout.getVisibility());
        // Right after the scan every listed app is selected, so the header number equals the sum
        // of the selected sizes, within 0.01.
        assertEquals(total(activity.mCleanAppAdapter.getSelectedApps()), activity.mCleanHeaderView.getNumber(), 0.01f);
        // The selection label is the header's own number string behind the "已选" prefix.
        assertEquals("已选" + activity.mCleanHeaderView.getNumberStr(), activity.mSelectSizeTv.getText().toString());
        assertEquals("取消全选", activity.mSelectTv.getText().toString());
        // Before cleaning, the bottom ad title reads 350; after the clean starts it reads 351.
        assertEquals("350", text(activity, R.id.bottom_ad_title_tv));

        // With all selected, the toggle clears the selection, so its label flips to "全选" and the
        // size drops to 0.0MB.
        activity.mSelectTv.performClick();
        assertEquals("全选", activity.mSelectTv.getText().toString());
        assertEquals("已选0.0MB", activity.mSelectSizeTv.getText().toString());
        ((RecyclerView) activity.findViewById(R.id.app_list_rv)).getChildAt(0).performClick();
        float selected = total(activity.mCleanAppAdapter.getSelectedApps());
        // The size is cut to two decimals, not rounded: 12.345 gives (int) 1234.5 = 1234, and 1234
        // / 100 = 12.34.
        assertEquals("已选" + ((int) (selected * 100)) / 100f + "MB", activity.mSelectSizeTv.getText().toString());
        // The toggle selects all again and restores the "取消全选" label.
        activity.mSelectTv.performClick();
        assertEquals("取消全选", activity.mSelectTv.getText().toString());
        // Sizes are in MB; 1234.7 over 1000 is 1.2347, shown as 1.23GB.
        new CleanAppSelectionListener(activity).selectSize(1234.7f);
        assertEquals("已选1.23GB", activity.mSelectSizeTv.getText().toString());
    }

    @Test
    public void cleanRemovesTheAppsOneByOneFromTheTotalThenShowsTheResultAd() throws Exception {
        // Three packages, so three rows, all selected after the scan.
        XmossMemoryCleanActivity activity = scanned(3);
        List<unnamed.CleanAppInfo> apps = activity.mCleanAppAdapter.getSelectedApps();
        assertEquals(3, apps.size());
        // Item animations advance the paused clock under Robolectric; the removal steps are timed here.
        ((RecyclerView) activity.findViewById(R.id.remove_app_rv)).setItemAnimator(null);
        // Cleaning starts here; the checks below fall at 350, 650 and 1650 ms after this click.
        activity.findViewById(R.id.clean_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        // By 350 ms the background view holds a gradient, the list is hidden and the cleaning list
        // is shown.
        assertTrue(activity.mBackgroundColorView.getBackground() instanceof GradientDrawable);
        assertEquals(View.INVISIBLE, activity.mAppListLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.mAppListCleanLayout.getVisibility());
        // The clean step switches the bottom ad to position 351.
        assertEquals("351", text(activity, R.id.bottom_ad_title_tv));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // At 650 ms the first app has gone from the cleaning list and its size has gone from the
        // header.
        assertEquals(2, activity.mRemoveAppAdapter.getItemCount());
        assertEquals(total(apps.subList(1, 3)), activity.mCleanHeaderView.getNumber(), 0.01f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // By 1650 ms every app is gone, so the cleaning list is hidden and the result ad takes its
        // place.
        assertEquals(0, activity.mRemoveAppAdapter.getItemCount());
        assertEquals(View.INVISIBLE, activity.mAppListCleanLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.mResultAdLayout.getVisibility());
        // The result ad's text carries position 352.
        assertEquals("ad 352", activity.mAdDescribeTv.getText().toString());
    }

    @Test
    public void aFailedOrEmptyAccelerateAdTakesTheBottomAdHeightAwayAndTracksZero() throws Exception {
        // Tracking events are recorded as JSON strings so the test can search them.
        List<String> events = TrackTesting.recordEvents();
        // Position 351 is made to fail; the finally block resets it so later tests load it again.
        SceneAdSdk.setPositionFailed("351", true);
        try {
            XmossMemoryCleanActivity activity = scanned(2);
            activity.findViewById(R.id.clean_btn).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
            // With the accelerate ad failed, the bottom ad layout is given a height of 0.
            assertEquals(0, activity.clBottomAdLayout.getLayoutParams().height);
            // The tracking event is sent off the test thread, so it is waited for before its
            // result is checked.
            await(() -> events.stream().anyMatch(e -> e.contains("\"position_id\":\"351\"")));
            // The failed load is tracked with result 0 for position 351.
            assertTrue(events.toString(), events.stream().anyMatch(e -> e.contains("\"position_id\":\"351\",\"result\":0")));

            // A worker freshly made for 351 holds no loaded ad, so the onAdLoaded call below goes
            // through the empty case and leaves the height at 0, even after
            // setBottomAdHeight(true).
            activity.setBottomAdHeight(true);
            activity.mAccelerateAdWorker = new AdWorker(activity, "351");
            new MemoryCleanAccelerateAdListener(activity, 22, "351").onAdLoaded();
            assertEquals(0, activity.clBottomAdLayout.getLayoutParams().height);
        } finally {
            SceneAdSdk.setPositionFailed("351", false);
        }
    }
}
