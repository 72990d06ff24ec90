/*
 * Tests the video card widget under Robolectric against the ContentServer stub, with a plain
 * activity as host. load asks for card elements through the factory, or straight from
 * VideoCardLoader when params are null, and waits for elements or an error entry in events; show
 * makes an element's view the activity's content and runs one frame. Tests walk the card's rows,
 * its ad card and end tab, pull the tab with raw touch events and follow clicks into
 * DPDrawPlayActivity through the next started intent. They also check that AdListenerRegistry
 * holds the host's ad listener under params.hashCode() only while the element lives, and that the
 * card hears VideoCardDragEvent only while on screen.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import static com.obraren.testing.BackendTesting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.IDPVideoCardListener;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.view.VerticalViewPager;
import com.bytedance.sdk.dp.proguard.draw.DrawPagerAdapter;
import com.bytedance.sdk.dp.proguard.holder.ItemViewHolder;

import contentserver.ContentServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdListenerRegistry;
import unnamed.AdLoadParams;
import unnamed.AdPlaceholder;
import unnamed.DrawItem;
import unnamed.VideoCardDragEvent;

@RunWith(RobolectricTestRunner.class)
public class VideoCardTest {

    private ContentServer server;
    /**
     * Shared record of listener calls; an "error <code>" entry also ends load's wait.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(0, new File("stubs/contentserver/data.json"));
        System.setProperty("ttdp.server.url", server.url());
        List<Boolean> token = new ArrayList<>();
        DPSdk.init(token::add);
        await(() -> !token.isEmpty());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        System.clearProperty("ttdp.server.url");
        server.stop();
    }

    private List<IDPElement> load(DPWidgetVideoCardParams params) throws InterruptedException {
        List<IDPElement> elements = new ArrayList<>();
        IDPWidgetFactory.Callback callback = new IDPWidgetFactory.Callback() {
            @Override
            public void onSuccess(List<IDPElement> data) {
                elements.addAll(data);
            }

            @Override
            public void onError(int code, String msg) {
                events.add("error " + code);
            }
        };
        if (params == null) {
            // Null params go straight to VideoCardLoader with a last argument of 0; the
            // null-params case reads what that load registers.
            VideoCardLoader.getInstance().load(null, callback, 0);
        } else {
            DPSdk.factory().loadVideoCard(params, callback);
        }
        // Returns whatever arrived; an error leaves the list empty, so a caller that indexes it
        // then fails.
        await(() -> !elements.isEmpty() || events.stream().anyMatch(event -> event.startsWith("error")));
        return elements;
    }

    private VideoCardView show(IDPElement element) {
        VideoCardView view = (VideoCardView) element.getView();
        activity.setContentView(view);
        // One frame lets the view lay out its rows before they are looked up by position.
        frame();
        return view;
    }

    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static String text(VideoCardView view, int position, int id) {
        // findViewByPosition finds only rows that are laid out, so a row must be scrolled into
        // view before its text is read.
        return ((TextView) view.layoutManager.findViewByPosition(position).findViewById(id)).getText().toString();
    }

    private static Intent nextDrawPage() {
        // Takes the next started activity's intent from the application's shadow and checks that
        // it targets the draw page.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DPDrawPlayActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void touch(View target, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event whose down time equals its event time, at height 50 and the given
        // x.
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 50, 0));
    }

    @Test
    public void cardShowsVideosAdAndEndTabClicksSwipesDislikesAndReleases() throws Exception {
        DPWidgetVideoCardParams params = DPWidgetVideoCardParams.obtain();
        params.mVideoCardAdCodeId = "card-ad";
        params.mActivity = activity;
        params.mAdListener = new IDPAdListener() {
            @Override
            public void onDPAdShow(Map<String, Object> map) {
                events.add("ad show " + map.get("ad_id"));
            }
        };
        params.mListener = new IDPVideoCardListener() {
            @Override
            public void onDPItemClick(Map<String, Object> map) {
                events.add("click " + map.get("group_id"));
            }

            @Override
            public void onDPLSwipeEnter() {
                events.add("swipe");
            }
        };
        params.mDislikeListener = reason -> events.add("card dislike " + reason);

        List<IDPElement> elements = load(params);
        // The ad is registered with the host's listener under the params' key.
        assertSame(params.mAdListener, AdListenerRegistry.getInstance().listeners.get(params.hashCode()));
        VideoCardView view = show(elements.get(0));
        // Heading, the four videos of the feed's first page, the ad card and the end tab.
        assertEquals(7, view.adapter.getItemCount());
        assertEquals("海边日落延时", text(view, 1, R.id.ttdp_video_card_item_title));

        // At the end: the ad card holds the ad (shown to the host) and the end tab.
        view.layoutManager.scrollToPosition(6);
        // After scrolling to the end, a frame lays out the ad card and the end tab.
        frame();
        FrameLayout adFrame = view.layoutManager.findViewByPosition(5).findViewById(R.id.ttdp_video_card_item_ad_frame);
        // The stub ad view's text is the code id followed by #0.
        assertEquals("card-ad #0", ((TextView) adFrame.getChildAt(0)).getText().toString());
        assertTrue(events.contains("ad show card-ad"));
        assertEquals("左滑查看更多", text(view, 6, R.id.ttdp_video_card_footer_text));

        View strip = view.findViewById(R.id.ttdp_video_card_rv);
        // Pulling the end tab out asks to let go; letting go opens the draw page past the videos.
        touch(strip, MotionEvent.ACTION_DOWN, 200);
        // Moving 50 px left from x 200 pulls the tab far enough to switch its text.
        touch(strip, MotionEvent.ACTION_MOVE, 150);
        assertEquals("松手查看更多", text(view, 6, R.id.ttdp_video_card_footer_text));
        touch(strip, MotionEvent.ACTION_UP, 150);
        assertTrue(events.contains("swipe"));
        // The intent carries an index of 16; the -1 default would mean the extra is missing.
        assertEquals(16, nextDrawPage().getIntExtra("index", -1));
        // Within 1 s the tab returns to rest and shows its first text again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("左滑查看更多", text(view, 6, R.id.ttdp_video_card_footer_text));

        // Disliking the ad removes its card from the strip and the items.
        ItemViewHolder adRow = (ItemViewHolder) ((RecyclerView) strip).findViewHolderForAdapterPosition(5);
        // A dislike listener for the ad row at position 5 is called with option 0 and its label.
        new VideoCardAdDislikeListener((VideoCardAdHolder) adRow.binder, 5).onSelected(0, "不感兴趣");
        // Removing the ad drops the row count from 7 to 6.
        assertEquals(6, view.adapter.getItemCount());
        assertFalse(view.items.stream().anyMatch(item -> item instanceof AdPlaceholder));

        // The card's own dislike tells the host.
        view.findViewById(R.id.ttdp_video_card_dislike).performClick();
        // The first click opens the card's dislike layout; clicking that layout reports 不感兴趣 to
        // the host's listener.
        view.findViewById(R.id.ttdp_video_card_dislike_layout).performClick();
        assertTrue(events.contains("card dislike 不感兴趣"));

        // Destroying the element removes the host's ad listener from the registry.
        elements.get(0).destroy();
        assertNull(AdListenerRegistry.getInstance().listeners.get(params.hashCode()));
    }

    @Test
    public void aClickOpensTheDrawFeedOnThatVideoAndSwipingGoesOn() throws Exception {
        DPWidgetVideoCardParams params = DPWidgetVideoCardParams.obtain();
        params.mVideoCardAdCodeId = "click-card"; // its ad stays apart from the other tests' cards
        params.mListener = new IDPVideoCardListener() {
            @Override
            public void onDPItemClick(Map<String, Object> map) {
                events.add("click " + map.get("group_id"));
            }
        };
        VideoCardView view = show(load(params).get(0));
        // The third video: the draw feed opens on it, among the card's videos, and tells the host.
        view.layoutManager.findViewByPosition(3).performClick();
        assertTrue(events.contains("click 7003"));
        // Starts the draw page from the intent the click produced.
        Activity page = Robolectric.buildActivity(DPDrawPlayActivity.class, nextDrawPage()).setup().get();
        frame();
        VerticalViewPager pager = page.findViewById(R.id.ttdp_draw_pager);
        DrawPagerAdapter feed = (DrawPagerAdapter) pager.getAdapter();
        // The pager opens at index 2: row 3 less the heading row.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(7003, ((DrawItem) feed.getItem(2)).getGroupId());
        // Near the end of the card's videos the server's next page comes after them.
        await(() -> feed.getCount() > 4);
        // The card's four videos fill indices 0 to 3, so the server's next page begins at 4 with
        // 7005.
        assertEquals(7005, ((DrawItem) feed.getItem(4)).getGroupId());
        // Swiping goes on to the next video; the strip follows the page.
        pager.setCurrentItem(3, false);
        frame();
        // Pager index 3 maps back to row 4 of the strip, one more for the heading, and the strip
        // places that row with its left edge at 12 px.
        assertEquals(4, view.currentPosition);
        assertEquals(12, view.layoutManager.findViewByPosition(4).getLeft());
    }

    @Test
    public void nullParamsLoadWithEmptyCodeIdAndKeyZero() throws Exception {
        // A listener put under key 0 beforehand hears the ad request made for null params.
        AdListenerRegistry.getInstance().listeners.put(0, new IDPAdListener() {
            @Override
            public void onDPAdRequestSuccess(Map<String, Object> map) {
                events.add("ad key 0 [" + map.get("ad_id") + "]");
            }
        });
        // Null params still yield one element.
        assertEquals(1, load(null).size());
        // The text between the brackets is the request's ad_id, empty for null params, and the
        // listener that heard it is the one under key 0.
        await(() -> events.contains("ad key 0 []"));
        // Removed so that no later case finds a key 0 listener.
        AdListenerRegistry.getInstance().listeners.remove(0);
    }

    @Test
    public void anAdapterOfAGivenWidthLooksItsAdUpAtThatWidth() throws Exception {
        DPWidgetVideoCardParams params = DPWidgetVideoCardParams.obtain();
        params.mVideoCardAdCodeId = "wide-card";
        RecyclerView strip = new RecyclerView(activity);
        strip.setLayoutManager(new LinearLayoutManager(activity));
        // A card at the screen's width (0) is made first, then one 720 px wide, whose ad is loaded.
        new VideoCardAdapter(activity, params, null, strip, 0);
        // The 720 px adapter is the one bound below; the 0-width adapter is made before it.
        VideoCardAdapter adapter = new VideoCardAdapter(activity, params, null, strip, 720);
        // The key repeats what the 720 px adapter looks up: its code id, the ad size derived from
        // 720, the slot name and the params' hash.
        AdLoadParams key = new AdLoadParams("wide-card", VideoCardAdHolder.calcAdWidth(720),
                VideoCardAdHolder.calcAdHeight(720), "open_sv_daoliu_card", params.hashCode());
        AdListenerRegistry.getInstance().register(2, key, null);
        // prepareAd is polled until it reports true.
        await(() -> AdListenerRegistry.getInstance().prepareAd(key, 0));
        adapter.setData(Collections.singletonList(new AdPlaceholder()));
        ItemViewHolder row = adapter.createViewHolder(strip, adapter.getItemViewType(0));
        // Binding the lone placeholder row makes the adapter fetch its ad under its own width.
        adapter.bindViewHolder(row, 0);
        FrameLayout adFrame = row.itemView.findViewById(R.id.ttdp_video_card_item_ad_frame);
        // The row shows the ad stocked under the 720 key.
        assertEquals("wide-card #0", ((TextView) adFrame.getChildAt(0)).getText().toString());
    }

    @Test
    public void aCardTakenOffTheScreenNoLongerHearsDrags() throws Exception {
        DPWidgetVideoCardParams params = DPWidgetVideoCardParams.obtain();
        params.mVideoCardAdCodeId = "gone-card";
        VideoCardView view = show(load(params).get(0));
        view.layoutManager.scrollToPosition(6);
        frame();
        TextView footer = view.layoutManager.findViewByPosition(6).findViewById(R.id.ttdp_video_card_footer_text);
        // Replacing the content takes the card off the window while its footer is still held here.
        activity.setContentView(new View(activity));
        // Another card's pull no longer reaches the end tab of the card that left.
        VideoCardDragEvent.obtain().setProgress(1).post();
        // The footer keeps its rest text: the card that left ignored the event.
        assertEquals("左滑查看更多", footer.getText().toString());
        // Back on screen, the pull reaches it again.
        activity.setContentView(view);
        VideoCardDragEvent.obtain().setProgress(1).post();
        // Back on the window the card reacts again, and progress 1 switches the tab to its release
        // text.
        assertEquals("松手查看更多", footer.getText().toString());
    }
}
