/*
 * Robolectric tests that load ads for a position, show them in a real Activity, click the shown
 * views, and check the order of listener callbacks and the lines logged under the tag
 * SceneAdStatistics. Each test loads, idles the main looper, then shows and clicks, collecting
 * every callback in the events list. The first test goes through AdWorker with position 1339. The
 * second builds a VLoveSecondAdLoader for 1320 directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.ad.source.AdSource;
import com.obraren.sceneadsdk.core.AdWorker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Position 1339 (interaction) loads from the VLove source. */
@RunWith(RobolectricTestRunner.class)
public class VLoveAdLoaderTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own activity and
     * an empty events list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    private AdWorker loadWorker(String positionId) {
        AdWorker worker = new AdWorker(activity, positionId);
        // Every callback appends a fixed name, so one assertEquals checks the whole callback
        // sequence, order included.
        worker.setAdListener(new SimpleAdListener() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailed(String msg) { events.add("failed"); }
            @Override public void onAdShowed() { events.add("showed"); }
            @Override public void onAdClicked() { events.add("clicked"); }
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onRewardFinish() { events.add("reward"); }
        });
        worker.load();
        // Runs what load() posted to the main looper; without it the loaded or failed callback may
        // not have run yet when the caller asserts on events.
        shadowOf(Looper.getMainLooper()).idle();
        return worker;
    }

    /** The full-screen page: the ad view, then its close button. */
    private ViewGroup adPage() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The page is taken to be the newest child of the content view; with no children, index -1
        // gives null and the caller's getChildAt throws a NullPointerException.
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    private String lastStatistic() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SceneAdStatistics");
        // Only the newest entry under the tag is read, so each check must directly follow the
        // action that logged it; with no entry yet, get(-1) throws IndexOutOfBoundsException.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void interactionLoadsShowsAndReportsTitle() {
        AdWorker worker = loadWorker("1339");
        assertEquals(Arrays.asList("loaded"), events);

        worker.show();
        // Passing the logged line as the message makes a failed check show what was actually
        // logged.
        assertTrue(lastStatistic(), lastStatistic().startsWith("sceneAdShow"));
        assertTrue(lastStatistic(), lastStatistic().contains("\"ad_title_name\":\"1339\""));

        adPage().getChildAt(0).performClick();
        assertTrue(lastStatistic(), lastStatistic().startsWith("sceneAdClick"));
        assertTrue(lastStatistic(), lastStatistic().contains("\"ad_title_name\":\"1339\""));

        adPage().getChildAt(1).performClick();
        // The third loader only closes; no reward.
        assertEquals(Arrays.asList("loaded", "showed", "clicked", "closed"), events);
    }

    @Test
    public void secondLoaderRewardsAWatchedVideoThenCloses() {
        // Built without AdWorker, with an empty position config item; its listener does not
        // override onAdLoaded or onAdShowed, so only reward, closed and skipped can reach events.
        VLoveSecondAdLoader loader = new VLoveSecondAdLoader(activity, new AdSource("vlove"),
                new PositionConfigBean.PositionConfigItem(), new SimpleAdListener() {
                    @Override public void onAdClosed() { events.add("closed"); }
                    @Override public void onRewardFinish() { events.add("reward"); }
                    @Override public void onSkippedVideo() { events.add("skipped"); }
                }, null, "1320");
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        loader.show();
        // Watched to the end, then closed: rewarded and closed, not skipped.
        adPage().getChildAt(1).performClick();
        // The list keeps call order, so the loader must report the reward before the close.
        assertEquals(Arrays.asList("reward", "closed"), events);
    }
}
