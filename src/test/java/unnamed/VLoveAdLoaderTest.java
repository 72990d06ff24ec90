package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obraren.sceneadsdk.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.core.AdWorker;
import com.obraren.sceneadsdk.core.SceneAdSdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Positions 1339 (interaction) and 1320 (video with tips) load from the VLove source. */
@RunWith(RobolectricTestRunner.class)
public class VLoveAdLoaderTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        SceneAdSdk.setPositionFailed("1339", false);
    }

    private AdWorker loadWorker(String positionId) {
        AdWorker worker = new AdWorker(activity, positionId);
        worker.setAdListener(new SimpleAdListener() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailed(String msg) { events.add("failed"); }
            @Override public void onAdShowed() { events.add("showed"); }
            @Override public void onAdClicked() { events.add("clicked"); }
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onRewardFinish() { events.add("reward"); }
        });
        worker.load();
        shadowOf(Looper.getMainLooper()).idle();
        return worker;
    }

    /** The full-screen page: the ad view, then its close button. */
    private ViewGroup adPage() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    private String lastStatistic() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SceneAdStatistics");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void interactionLoadsShowsAndReportsTitle() {
        AdWorker worker = loadWorker("1339");
        assertEquals(Arrays.asList("loaded"), events);

        worker.show();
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
    public void videoShowsTipsAndRewardsBeforeClose() {
        AdWorker worker = loadWorker("1320");
        worker.show();
        assertEquals(1, tipWindows());

        adPage().getChildAt(1).performClick();
        assertEquals(Arrays.asList("loaded", "showed", "reward", "closed"), events);
        assertEquals(0, tipWindows());
    }

    @Test
    public void failedPositionHandsOverAndReachesOnAdFailed() {
        SceneAdSdk.setPositionFailed("1339", true);
        loadWorker("1339");
        // VLove's failure is recorded, then the next (last) source fails too.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SceneAdStatistics");
        assertTrue(logs.get(0).msg, logs.get(0).msg.startsWith("sceneAdFail") && logs.get(0).msg.contains("VLoveThirdAdLoader"));
        assertEquals(Arrays.asList("failed"), events);
    }

    private int tipWindows() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(activity.getWindowManager());
        int count = 0;
        for (Object view : windowManager.getViews()) {
            if (view instanceof RelativeLayout) {
                count++;
            }
        }
        return count;
    }
}
