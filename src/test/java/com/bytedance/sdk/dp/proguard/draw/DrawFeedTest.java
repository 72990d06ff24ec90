/*
 * Drives the draw video feed fragment under Robolectric against a ContentServer stub serving
 * stubs/contentserver/data.json. Setup publishes the stub's address in ttdp.server.url and waits
 * for DPSdk.init's callback. It then builds draw params whose page and luck listeners record into
 * pages and rewards, and attaches the fragment to a fresh activity once its pager has an adapter.
 * Each test moves the pager, clicks views or advances the paused main looper, then checks player
 * state, preloads, panels, the clipboard, toasts, listener records and the events the server
 * received.
 */
package com.bytedance.sdk.dp.proguard.draw;

import static com.obraren.testing.BackendTesting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.vod.c;

import contentserver.ContentServer;

import java.io.File;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DrawGuideState;
import unnamed.DrawItem;

@RunWith(RobolectricTestRunner.class)
public class DrawFeedTest {

    private ContentServer server;
    /**
     * Positions handed to onDPPageChange, in order; the first test expects [0, 2, 1] after its
     * moves.
     */
    private final List<Integer> pages = new ArrayList<>();
    /**
     * Entries "play <group_id>" and "completion <group_id>" from the luck listener, in the order
     * they arrive.
     */
    private final List<String> rewards = new ArrayList<>();
    private DrawFeedFragment feed;
    private ActivityController<FragmentActivity> host;

    @Before
    public void showFeed() throws Exception {
        server = ContentServer.start(0, new File("stubs/contentserver/data.json"));
        System.setProperty("ttdp.server.url", server.url());
        List<Boolean> token = new ArrayList<>();
        // The callback only appends its result, and await polls until it has fired, so the feed is
        // never created before init ends.
        DPSdk.init(token::add);
        await(() -> !token.isEmpty());

        DPWidgetDrawParams params = DPWidgetDrawParams.obtain();
        params.mAdCodeId = "draw-ad";
        params.mListener = new IDPDrawListener() {
            @Override
            public void onDPPageChange(int position) {
                pages.add(position);
                // Throwing after recording lets the first test check that the feed still delivers
                // later page changes and logs the host's error under the DPDrawFragment tag.
                throw new IllegalStateException("host fault");
            }
        };
        params.mLuckListener = new IDPLuckListener() {
            @Override
            public void onDPVideoPlay(Map<String, Object> map) {
                // The map's group_id names the video, so the first video's start is recorded as
                // "play 7001".
                rewards.add("play " + map.get("group_id"));
            }

            @Override
            public void onDPVideoCompletion(Map<String, Object> map) {
                rewards.add("completion " + map.get("group_id"));
            }
        };
        // setup() takes the activity through create, start and resume, so fragments can be
        // committed to it.
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = host.get();
        feed = (DrawFeedFragment) DPSdk.factory().createDraw(params);
        // commitNow attaches the fragment before returning, so its views exist for the await
        // below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed.getFragment()).commitNow();
        // The adapter is set once the first page of items has loaded; the tests read feed.adapter
        // only after that.
        await(() -> feed.pager.getAdapter() != null);
        // One 20 ms frame runs the work posted for the first page, such as starting playback and
        // showing the guide.
        frame();
    }

    @After
    public void stopServer() {
        // Cleared before the server stops, so the next test's setup publishes its own server's
        // address.
        System.clearProperty("ttdp.server.url");
        server.stop();
    }

    private void frame() {
        // Advances the paused main looper's clock by 20 ms and runs every task that falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * The page's buttons are siblings of the player view inside one layout, so the search starts
     * from the player's parent.
     */
    private static void click(DrawItemViewHolder page, int id) {
        ((View) page.playerView.getParent()).findViewById(id).performClick();
    }

    private static String read(String url) throws Exception {
        // Fetches a page from the stub and decodes its body as UTF-8, so the Chinese text in it
        // can be matched.
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private DrawItemViewHolder current() {
        // The holder of the pager's current page; without any move of the pager it is page 0.
        return (DrawItemViewHolder) feed.adapter.getHolder(feed.pager.getCurrentItem());
    }

    @Test
    public void feedLoadsPlaysPreloadsLoadsMoreWithAdsAndTellsTheHost() throws Exception {
        // The first server page holds four videos and no ad.
        assertEquals(4, feed.adapter.getCount());
        assertEquals("海边日落延时", ((DrawItem) feed.adapter.getItem(0)).getTitle());
        // The first page plays, the guide shows on it once, the next video is preloaded.
        assertTrue(current().playerView.isPlaying());
        assertTrue(DrawGuideState.getInstance().isGuideShown());
        assertNotNull(feed.guideView.getParent());
        // While page 0 plays, the next video, v7002, is preloaded.
        assertTrue(c.isPreloaded("v7002"));
        // The host's listener hears the page though it throws; its error is logged.
        assertEquals(List.of(0), pages);
        assertTrue(ShadowLog.getLogsForTag("DPDrawFragment").get(0).msg.contains("onDPPageChange"));

        // Two pages before the end more load, with an ad after the fifth video.
        feed.pager.setCurrentItem(2, false);
        // Position 2 of 4 is two pages from the end, which starts the next request: 4 items plus
        // the next page's four videos and one ad give 9.
        await(() -> feed.adapter.getCount() > 4);
        assertEquals(9, feed.adapter.getCount());
        // Indices 0 to 4 are videos, with v7005 at 4, so the ad sits at 5, right after the fifth
        // video.
        assertTrue(feed.adapter.getItem(5) instanceof DrawAdItem);
        assertEquals("v7005", ((DrawItem) feed.adapter.getItem(4)).getVideo().getVideoId());
        // From page 2 the next video, v7004 at index 3, is preloaded.
        assertTrue(c.isPreloaded("v7004"));
        // Swiping back preloads the previous one; the old page stops.
        DrawItemViewHolder third = current();
        feed.pager.setCurrentItem(1, false);
        assertFalse(third.playerView.isPlaying());
        // Going back to page 1 preloads the video before it, v7001 at index 0.
        assertTrue(c.isPreloaded("v7001"));
        assertEquals(List.of(0, 2, 1), pages);

        feed.pager.setCurrentItem(5, false);
        // A frame lets the ad page bind; after it, the page's ad frame holds exactly one view.
        frame();
        DrawAdViewHolder ad = (DrawAdViewHolder) feed.adapter.getHolder(5);
        assertEquals(1, ad.adFrame.getChildCount());
    }

    @Test
    public void likeSeekAndCopyLink() throws Exception {
        DrawItemViewHolder page = current();
        // The starting count is read from the item, so the checks below hold whatever count the
        // stub serves.
        int likes = page.item.getLikeCount();
        page.likeButton.performClick();
        assertTrue(page.likeButton.isLiked());
        assertNotNull(page.likeButton.getAnimation());
        assertEquals(String.valueOf(likes + 1), page.likeCountView.getText().toString());
        // Clearing the like animation makes the next check see the unlike's own animation, not the
        // leftover one.
        page.likeButton.clearAnimation();
        page.likeButton.performClick();
        assertFalse(page.likeButton.isLiked());
        assertNotNull(page.likeButton.getAnimation());
        assertEquals(String.valueOf(likes), page.likeCountView.getText().toString());

        // Setting the progress alone does not seek; the shadow's listener is fired by hand to end
        // the drag, which seeks the player to 9000.
        page.seekLayout.setProgress(9000);
        SeekBar seekBar = (SeekBar) page.seekLayout.getChildAt(0);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(9000, page.playerView.getCurrentPosition());

        // The more dialog's copy link copies the item's link and says so.
        click(page, R.id.ttdp_draw_item_share);
        // The share button opens the more dialog; its copy entry copies the link, shows the toast
        // and dismisses the dialog.
        feed.moreDialog.findViewById(R.id.ttdp_draw_more_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.playerView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://share.example/v/7001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertFalse(feed.moreDialog.isShowing());
        // An item without a link copies nothing.
        ShadowToast.reset();
        // The holder's item is swapped for one parsed from only a group_id, so it has no link; the
        // ShadowToast.reset above zeroes the toast count checked below.
        page.item = JSON.parseObject("{\"group_id\":1}", DrawItem.class);
        click(page, R.id.ttdp_draw_copy_link);
        // The clipboard still holds the first item's link.
        assertEquals("https://share.example/v/7001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void openPanelsHoldAutoAdvance() throws Exception {
        DrawItemViewHolder page = current();
        // The comment button puts one panel into the comment frame inside feed.c_3 and sets
        // feed.commentPanel.
        click(page, R.id.ttdp_draw_item_comment);
        frame();
        ViewGroup comments = feed.c_3.findViewById(R.id.ttdp_draw_comment_frame);
        assertEquals(1, comments.getChildCount());
        assertNotNull(feed.commentPanel);
        // Its web page is the server's comment page for the item.
        String commentPage = read(feed.commentPanel.url);
        assertTrue(commentPage.contains("海边日落延时"));
        // A completion while the comment panel is open leaves the pager on page 0.
        page.host.onVideoCompletion();
        assertEquals(0, feed.pager.getCurrentItem());
        // closePanel followed by a frame clears feed.commentPanel, so the field tells whether the
        // panel is open.
        feed.commentPanel.closePanel();
        frame();
        assertNull(feed.commentPanel);

        click(page, R.id.ttdp_draw_item_share);
        feed.moreDialog.findViewById(R.id.ttdp_draw_more_report).performClick();
        frame();
        assertEquals(1, ((ViewGroup) feed.c_3.findViewById(R.id.ttdp_draw_report_frame)).getChildCount());
        assertNotNull(feed.reportPanel);
        // The report panel holds the video, so it never ends while the panel is open.
        assertFalse(page.playerView.isPlaying());
        // 16 s is enough for the first video to end, as the last step shows, yet the pager stays
        // on 0 while the report panel holds the video.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(0, feed.pager.getCurrentItem());
        feed.reportPanel.close();
        frame();
        assertNull(feed.reportPanel);

        // Closed, the video goes on, and its end moves to the next page.
        assertTrue(page.playerView.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(1, feed.pager.getCurrentItem());
    }

    @Test
    public void aReportFromTheReportPageReachesTheServer() throws Exception {
        click(current(), R.id.ttdp_draw_item_share);
        feed.moreDialog.findViewById(R.id.ttdp_draw_more_report).performClick();
        frame();
        // The report panel shows the server's report page for the item; its form sends a reason.
        WebView web = feed.c_3.findViewById(R.id.ttdp_draw_web);
        // Robolectric's WebView only records the URLs it is asked to load, so read fetches each
        // page from the stub itself.
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(read(url).contains("<h3>海边日落延时</h3>"));
        assertTrue(read(url).contains("<select name=\"reason\"><option>低俗色情</option>"));
        // The form's submission is made by loading the report URL with the encoded reason
        // appended.
        web.loadUrl(url + "&reason=" + URLEncoder.encode("低俗色情", "UTF-8"));
        // Reading the last loaded URL is what sends the report to the stub.
        read(shadowOf(web).getLastLoadedUrl());
        // Retry goes back to the report page, which shows the kept report; close closes the panel.
        feed.c_3.findViewById(R.id.ttdp_draw_web_retry).performClick();
        // Retry reloads the original report URL, not the submission URL.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(read(url).contains("已举报：低俗色情"));
        feed.c_3.findViewById(R.id.ttdp_draw_web_close).performClick();
        frame();
        assertNull(feed.reportPanel);
    }

    @Test
    public void theHostsLuckListenerHearsTheFeedsRewards() {
        // Setup has already started the first video, so one play entry exists before any looper
        // time passes.
        assertEquals(List.of("play 7001"), rewards);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        // Within 16 s the first video completes and the feed moves on and plays 7002, in that
        // order.
        assertEquals(List.of("play 7001", "completion 7001", "play 7002"), rewards);
    }

    @Test
    public void playPauseAndANewsAdLoadReachTheServer() throws Exception {
        DPWidgetNewsParams news = new DPWidgetNewsParams();
        news.mNewsListAdCodeId = "news-ad";
        // A news feed with the ad code news-ad is added to the same activity; its ad request is
        // one of the events awaited below.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, DPSdk.createNewsFeed(news)).commitNow();
        long groupId = current().item.getGroupId();
        // Pausing the activity pauses the playing draw video, which reports shortvideo_pause.
        host.pause();
        List<String> events = new ArrayList<>();
        await(() -> {
            // The list is rebuilt from all the received events on each poll, so it is cleared
            // first; containsAll ignores order and any extra events.
            events.clear();
            for (JSONObject event : server.received()) {
                JSONObject params = event.getJSONObject("params");
                // Ad events carry ad_id instead of group_id, so the id falls back to ad_id.
                events.add(event.getString("category") + " " + event.getString("tag") + " "
                        + params.getOrDefault("group_id", params.get("ad_id")));
            }
            return events.containsAll(List.of("hotsoon_video_detail_draw video_play_draw " + groupId,
                    "hotsoon_video_detail_draw shortvideo_pause " + groupId, "news_feed ad_request_success news-ad"));
        });
    }
}
