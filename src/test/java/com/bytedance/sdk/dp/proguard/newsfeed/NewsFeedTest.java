/*
 * Tests the news feed's presenter and fragment under Robolectric against the ContentServer stub.
 * Setup registers with TokenResultDispatcher before asking TokenHelper for a token, then waits for
 * the result. params builds news params whose listeners count request starts and collect
 * successes, flattened failures and ad fill failures into the shared fields; each test passes its
 * own ad code id. Tests check item order, with ids giving 0 for ads, the load types the presenter
 * reports, the delay before a list without its first ad shows, and what failures pass to the
 * listener and the view.
 */
package com.bytedance.sdk.dp.proguard.newsfeed;

import static com.obraren.testing.BackendTesting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import contentserver.ContentServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdListenerRegistry;
import unnamed.AdPlaceholder;
import unnamed.DrawItem;
import unnamed.TokenHelper;
import unnamed.TokenResultDispatcher;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    private ContentServer server;
    /**
     * Counted by onDPRequestStart, so it counts only loads that actually sent a request.
     */
    private int starts;
    /**
     * One list of item maps per successful request.
     */
    private final List<List<Map<String, Object>>> successes = new ArrayList<>();
    /**
     * Each failure appends its code, message and map in a row, so a single failure compares equal
     * to a three-element list.
     */
    private final List<Object> failures = new ArrayList<>();
    private final List<Map<String, Object>> fillFails = new ArrayList<>();

    @Before
    public void startServerAndLoadToken() throws Exception {
        server = ContentServer.start(0, new File("stubs/contentserver/data.json"));
        System.setProperty("ttdp.server.url", server.url());
        boolean[] ready = new boolean[1];
        // Registering before requestToken makes sure the result is not missed; the one-element
        // array lets the lambda set the flag.
        TokenResultDispatcher.getInstance().register(result -> ready[0] = result);
        TokenHelper.getInstance().requestToken();
        await(() -> ready[0]);
    }

    @After
    public void stopServer() {
        System.clearProperty("ttdp.server.url");
        server.stop();
    }

    private DPWidgetNewsParams params(String adCodeId) {
        DPWidgetNewsParams params = new DPWidgetNewsParams();
        params.mNewsListAdCodeId = adCodeId;
        params.mListener = new IDPNewsListener() {
            @Override
            public void onDPRequestStart(Map<String, Object> map) {
                starts++;
            }

            @Override
            public void onDPRequestSuccess(List<Map<String, Object>> list) {
                successes.add(list);
            }

            @Override
            public void onDPRequestFail(int code, String msg, Map<String, Object> map) {
                failures.addAll(Arrays.asList(code, msg, map));
            }
        };
        params.mAdListener = new IDPAdListener() {
            @Override
            public void onDPAdFillFail(Map<String, Object> map) {
                fillFails.add(map);
            }
        };
        return params;
    }

    /**
     * Each call builds and resumes a new activity, so fragments from different calls never share a
     * host.
     */
    private static <F extends Fragment> F show(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private NewsFragment show(DPWidgetNewsParams params) {
        return show((NewsFragment) DPSdk.createNewsFeed(params));
    }

    /** Group ids of the list, with 0 for an ad. */
    private static List<Long> ids(List<Object> items) {
        List<Long> ids = new ArrayList<>();
        for (Object item : items) {
            // Anything that is not an AdPlaceholder is cast to DrawItem, so any other type would
            // throw here.
            ids.add(item instanceof AdPlaceholder ? 0L : ((DrawItem) item).getGroupId());
        }
        return ids;
    }

    @Test
    public void theNewsTabOpensRefreshesAndLoadsMoreWithAdsBetweenItems() throws Exception {
        NewsFragment fragment = show(params("news-tab"));
        List<Integer> types = new ArrayList<>();
        // The presenter's callback reports each finished load with its type; the asserted [0, 1,
        // 2] are the first load, the refresh and the load more, in turn.
        fragment.presenter.callback = (elapsed, type, inline, code) -> types.add(type);
        // dropped: the first load is in flight
        fragment.presenter.loadMore(NewsFragment.CATEGORY, 1);
        // Only the first load completes and starts stays 1, so the early loadMore sent no request.
        await(() -> types.size() == 1);
        assertEquals(1, starts);
        // Four news items, with an ad at index 2, before the third item.
        assertEquals(Arrays.asList(8001L, 8002L, 0L, 8003L, 8004L), ids(fragment.items));
        // Each success map carries a req_id and the item's group_id, title and author_name.
        Map<String, Object> first = successes.get(0).get(0);
        assertNotNull(first.get("req_id"));
        assertEquals(8001L, first.get("group_id"));
        assertEquals("气象台发布明日降温提醒", first.get("title"));
        assertEquals("本地新闻", first.get("author_name"));

        // The refresh button starts a type 1 load; the loadMore after it is type 2.
        fragment.getView().findViewById(R.id.ttdp_news_refresh).performClick();
        await(() -> types.size() == 2);
        fragment.presenter.loadMore(NewsFragment.CATEGORY, 1);
        await(() -> types.size() == 3);
        // In the list below the ads sit at indices 2 and 7: before the third item, then four items
        // later, before the seventh.
        assertEquals(Arrays.asList(0, 1, 2), types);
        // the refresh restarts the spacing: ads before its 3rd and 7th items
        assertEquals(Arrays.asList(8005L, 8001L, 0L, 8002L, 8003L, 8004L, 8005L, 0L, 8001L, 8002L),
                ids(fragment.items));
    }

    @Test
    public void pastTheFirstLoadsAdsTheNextSlotLoadsAndShowsANewAd() throws Exception {
        NewsFragment fragment = show(params("news-scroll"));
        RecyclerView list = fragment.getView().findViewById(R.id.ttdp_news_list);
        RecyclerView.ViewHolder[] fourthAd = new RecyclerView.ViewHolder[1];
        // Rows coming on screen take their ads; the list's end loads more. The first load brings three.
        await(() -> {
            // Each poll scrolls 200 px and runs 20 ms of the main looper, so new rows bind and the
            // end of the list can load the next page.
            list.scrollBy(0, 200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Placeholders are counted in item order; the fourth one's holder is found only once
            // its row is laid out.
            for (int i = 0, ads = 0; i < fragment.items.size(); i++) {
                if (fragment.items.get(i) instanceof AdPlaceholder && ++ads == 4) {
                    fourthAd[0] = list.findViewHolderForAdapterPosition(i);
                }
            }
            return fourthAd[0] != null;
        });
        // The fourth slot's row holds one child, the ad it loaded on coming on screen.
        assertEquals(1, ((ViewGroup) fourthAd[0].itemView).getChildCount());
    }

    @Test
    public void adsGoAtTheFirstFollowAndSeparationSlots() throws Exception {
        NewsPresenter presenter = new NewsPresenter();
        presenter.init(params("news-slots"), "news_feed", null, false);
        AdListenerRegistry.getInstance().register(2, presenter.adRequest, null);
        AdListenerRegistry.getInstance().prepareAd(presenter.adRequest, 0);
        // Idling after each prepareAd lets any work it posted finish before insertAds reads the
        // ads.
        shadowOf(Looper.getMainLooper()).idle();
        AdListenerRegistry.getInstance().prepareAd(presenter.adRequest, 3);
        shadowOf(Looper.getMainLooper()).idle();
        List<DrawItem> news = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            news.add(new DrawItem());
        }
        // insertAds returns the 16 items with AdPlaceholder entries placed between them.
        List<Object> items = presenter.insertAds(news);
        // Each earlier ad pushes an item one index later: item 3 lands at index 2, item 7 at 6 + 1
        // = 7, item 10 at 9 + 2 = 11, item 13 at 15 and item 16 at 19.
        List<Integer> adAt = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof AdPlaceholder) {
                adAt.add(i);
            }
        }
        // before items 3, 7, 10, 13 and 16
        assertEquals(Arrays.asList(2, 7, 11, 15, 19), adAt);
    }

    @Test
    public void withoutItsFirstAdTheListShowsAfter500ms() throws Exception {
        // The ad SDK stub fails every request for this code id, so the first ad slot never fills.
        TTAdSdk.failCodeId("news-no-ad");
        NewsFragment fragment = show(params("news-no-ad"));
        await(() -> !successes.isEmpty());
        // 499 ms after the success the list is still empty; one more millisecond shows it without
        // ads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertTrue(fragment.items.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Arrays.asList(8001L, 8002L, 8003L, 8004L), ids(fragment.items));
        // The fill failure names the first ad position, 3, the slot before the third item.
        assertEquals(3, fillFails.get(0).get("ad_first_pos"));
    }

    @Test
    public void anEmptyPageIsFailureMinus3AndAnErrorGivesTheViewNullItems() throws Exception {
        NewsPresenter presenter = new NewsPresenter();
        presenter.init(params("news-errors"), "news_feed", null, false);
        List<List<Object>> loaded = new ArrayList<>();
        // The view records each list it is given and ignores the refresh flag.
        presenter.attachView((refresh, items) -> loaded.add(items));
        // An unknown category yields a page with no items, reported as -3 with "no content" and no
        // map.
        presenter.refresh("no_such_category", 1);
        await(() -> !failures.isEmpty());
        assertEquals(Arrays.asList(-3, "no content", null), failures);
        // The view gets the empty list only after 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(loaded.get(0).isEmpty());

        failures.clear();
        // Without the server address the request fails before refresh returns, so the checks below
        // run without waiting.
        System.clearProperty("ttdp.server.url");
        presenter.refresh(NewsFragment.CATEGORY, 1);
        assertEquals(1, failures.get(0));
        // On that error the view is handed null rather than an empty list, and the presenter's
        // loading flag is cleared.
        assertNull(loaded.get(1));
        assertFalse(presenter.loading);
    }
}
