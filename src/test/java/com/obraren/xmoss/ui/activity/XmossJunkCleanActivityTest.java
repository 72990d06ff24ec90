/*
 * Drives the junk-clean screen; each start builds the activity with an optional junk_size extra
 * and runs the main looper once. The tests check the size text in the normal and finished stages
 * and its update from a new intent, and the single-top launch mode. They also check the clean from
 * the normal stage through the ongoing stage to the finished stage with one ad per stage, and that
 * a failed ad position leaves no worker and tracks a zero result. A stage's ad is read from its ad
 * container, which is empty when no ad view was added.
 */
package com.obraren.xmoss.ui.activity;

import static com.obraren.testing.BackendTesting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.obraren.sceneadsdk.core.SceneAdSdk;
import com.obraren.testing.TrackTesting;
import com.obraren.xmoss.R;
import java.io.File;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class XmossJunkCleanActivityTest {

    private static ActivityController<XmossJunkCleanActivity> start(String junkSize) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XmossJunkCleanActivity.class);
        // Without the extra the screen picks a random size, which the first test expects to lie
        // from 210 up to but not including 980 MB.
        if (junkSize != null) intent.putExtra("junk_size", junkSize);
        ActivityController<XmossJunkCleanActivity> controller = Robolectric.buildActivity(XmossJunkCleanActivity.class, intent).setup();
        // Running the looper once lets work posted during setup, such as ad loads, finish before
        // the caller reads views.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static String text(View root, int stageId, int viewId) {
        return ((TextView) root.findViewById(stageId).findViewById(viewId)).getText().toString();
    }

    private static String adText(XmossJunkCleanActivity activity, int stageId) {
        ViewGroup container = activity.findViewById(stageId).findViewById(R.id.junk_ad_container);
        // An empty container yields an empty string instead of an exception, so a test can assert
        // that no ad was added.
        return container.getChildCount() == 0 ? "" : ((TextView) container.getChildAt(0)).getText().toString();
    }

    @Test
    public void showsTheGivenOrARandomSizeAndANewIntentsSize() {
        ActivityController<XmossJunkCleanActivity> controller = start("123MB");
        View root = controller.get().getWindow().getDecorView();
        assertEquals("123MB", text(root, R.id.junkclean_normal_view, R.id.junk_size_tv));
        assertEquals("已清理123MB", text(root, R.id.junkclean_finished_view, R.id.junk_size_tv));
        // newIntent reaches the same activity, and the size label changes without a restart.
        controller.newIntent(new Intent().putExtra("junk_size", "456MB"));
        assertEquals("456MB", text(root, R.id.junkclean_normal_view, R.id.junk_size_tv));

        View other = start(null).get().getWindow().getDecorView();
        String random = text(other, R.id.junkclean_normal_view, R.id.junk_size_tv);
        float mb = Float.parseFloat(random.replace("MB", ""));
        // The shown text is the assertion message, so a failure reports the value that was out of
        // range.
        assertTrue(random, random.endsWith("MB") && mb >= 210 && mb < 980);
    }

    @Test
    public void openingAgainHandsTheNewIntentToTheOpenScreen() throws Exception {
        ComponentName screen = new ComponentName(RuntimeEnvironment.getApplication(), XmossJunkCleanActivity.class);
        // Single-top launch lets a second start, while the screen is on top, reach the open
        // activity through onNewIntent rather than stacking a new one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(screen, 0).launchMode);
    }

    @Test
    public void cleanRunsThroughUpToTwentyFilesAndEachStagesAdThenCloses() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "junk");
        dir.mkdirs();
        // 25 files are created and the list must hold 20, so the cap on the count is checked.
        for (int i = 0; i < 25; i++) new File(dir, "f" + i).createNewFile();
        XmossJunkCleanActivity activity = start("1GB").get();
        List<?> files = ReflectionHelpers.getField(activity, "mFileList");
        // The file list fills in the background; await runs the looper until it has entries.
        await(() -> !files.isEmpty());
        assertEquals(20, files.size());
        assertEquals("347\nad 347", adText(activity, R.id.junkclean_normal_view));
        // The native ad field already holds 348, the ad the ongoing stage shows after the click.
        assertEquals("348", activity.mNativeAd.getTitle());

        activity.findViewById(R.id.junk_clean_btn).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.junkclean_normal_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.junkclean_ongoing_view).getVisibility());
        assertEquals("348\nad 348", adText(activity, R.id.junkclean_ongoing_view));
        // At 900 ms the ongoing stage is still shown; by 2100 ms it has given way to the finished
        // stage, so the switch happens between those times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.junkclean_ongoing_view).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(View.GONE, activity.findViewById(R.id.junkclean_ongoing_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.junkclean_finished_view).getVisibility());
        assertEquals("349\nad 349", adText(activity, R.id.junkclean_finished_view));

        activity.findViewById(R.id.junk_close_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedAdReleasesItsWorkerAndTracksResultZero() throws Exception {
        List<String> events = TrackTesting.recordEvents();
        // Makes position 347, the normal stage's ad, fail; the finally block restores it because
        // the SDK state is shared across tests.
        SceneAdSdk.setPositionFailed("347", true);
        try {
            XmossJunkCleanActivity activity = start("1GB").get();
            // A failed load must leave the worker field null and the normal stage's container
            // empty.
            assertNull(activity.mAdWorker);
            assertEquals("", adText(activity, R.id.junkclean_normal_view));
            // Events are recorded on the SDK's own thread, so the test waits for the result event
            // instead of reading the list at once.
            await(() -> events.stream().anyMatch(e -> e.startsWith("CSAppSceneAdResult")));
            String result = events.stream().filter(e -> e.startsWith("CSAppSceneAdResult")).findFirst().get();
            assertTrue(result, result.contains("\"result\":0") && result.contains("\"scene_type\":23"));
        } finally {
            SceneAdSdk.setPositionFailed("347", false);
        }
    }
}
