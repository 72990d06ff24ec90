/*
 * Robolectric tests of TipManager and TipStyleParser at xhdpi, where one dp is two pixels.
 * showTip() takes a JSON array of image items and lays those that have a URL into one
 * RelativeLayout window over the activity; hideTip() takes that window away. tipWindows() finds
 * tip windows by listing the RelativeLayout views held by the activity's window manager. The
 * parser tests show the gravity words each axis accepts and the left and top fallbacks for any
 * other word.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.obraren.main.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class TipManagerTest {
    private static final String URL = "drawable://" + R.drawable.sceneadsdk_video_tip;
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The manager is fetched for this test's activity, and its windows are looked up on that
     * activity's window manager.
     */
    private final TipManager tipManager = TipManager.getIns(activity);

    @After
    public void tearDown() {
        // Removes any tip window a test leaves behind.
        tipManager.hideTip();
    }

    private List<RelativeLayout> tipWindows() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(activity.getWindowManager());
        List<RelativeLayout> windows = new ArrayList<>();
        for (View view : windowManager.getViews()) {
            if (view instanceof RelativeLayout) {
                windows.add((RelativeLayout) view);
            }
        }
        return windows;
    }

    @Test
    public void showTipLaysImagesOverTheTopActivityAndHideTipRemovesThem() throws Exception {
        tipManager.showTip(new JSONArray("["
                + "{url:'" + URL + "',width:80,height:30,gravityX:'align_right',gravityY:'align_bottom',offsetX:10,offsetY:5},"
                + "{width:80,height:30,gravityX:'center',gravityY:'center'},"
                + "{url:'" + URL + "',width:-1,height:-2,gravityX:'center',gravityY:'center'}]"));

        List<RelativeLayout> windows = tipWindows();
        // The three items share a single window.
        assertEquals(1, windows.size());
        RelativeLayout layout = windows.get(0);
        // The item without a URL is skipped.
        assertEquals(2, layout.getChildCount());

        View sized = layout.getChildAt(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sized.getLayoutParams();
        // 80 by 30 dp at xhdpi give 160 by 60 px.
        assertEquals(160, params.width);
        assertEquals(60, params.height);
        // align_right and align_bottom turn into the parent-right and parent-bottom rules.
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // The offsets apply as translations on the next animation frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // offsetX 10 and offsetY 5 dp become translations of 20 and 10 px, with 0.5 px allowed for
        // rounding.
        assertEquals(20f, sized.getTranslationX(), 0.5f);
        assertEquals(10f, sized.getTranslationY(), 0.5f);

        RelativeLayout.LayoutParams passed = (RelativeLayout.LayoutParams) layout.getChildAt(1).getLayoutParams();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, passed on as given rather than converted
        // from dp.
        assertEquals(-1, passed.width);
        assertEquals(-2, passed.height);
        assertEquals(RelativeLayout.TRUE, passed.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(RelativeLayout.TRUE, passed.getRules()[RelativeLayout.CENTER_VERTICAL]);

        tipManager.hideTip();
        assertEquals(0, tipWindows().size());
        // After hideTip() the layout has also left its window, so it has no parent.
        assertNull(layout.getParent());
    }

    @Test
    public void noUrlOrNullArrayShowsNoWindow() throws Exception {
        tipManager.showTip(new JSONArray("[{width:80,height:30,gravityX:'center',gravityY:'center'}]"));
        // With no item carrying a URL, no window is added.
        assertEquals(0, tipWindows().size());

        // A null array is accepted and adds no window.
        tipManager.showTip((JSONArray) null);
        assertEquals(0, tipWindows().size());
    }

    @Test
    public void parseStyleMapsGravityWordsAndFallsBackToLeftTop() {
        assertEquals(RelativeLayout.ALIGN_PARENT_RIGHT, TipStyleParser.parseStyleX("align_right"));
        assertEquals(RelativeLayout.CENTER_HORIZONTAL, TipStyleParser.parseStyleX("center"));
        // A word meant for the other axis does not match on this one: align_bottom on X falls back
        // to left, and align_right on Y falls back to top.
        assertEquals(RelativeLayout.ALIGN_PARENT_LEFT, TipStyleParser.parseStyleX("align_bottom"));
        assertEquals(RelativeLayout.ALIGN_PARENT_BOTTOM, TipStyleParser.parseStyleY("align_bottom"));
        assertEquals(RelativeLayout.CENTER_VERTICAL, TipStyleParser.parseStyleY("center"));
        assertEquals(RelativeLayout.ALIGN_PARENT_TOP, TipStyleParser.parseStyleY("align_right"));
    }
}
