/*
 * Drives a CommonWebViewFragment subclass inside a bare FragmentActivity and checks how the page
 * is loaded, timed out, failed, refreshed and told of resume and pause. Results are read from the
 * shadow's recorded posts and from the visibility of the loading and error views. Setup adds the
 * fragment, marks it selected and extracts the recording shadow, so each test starts with one POST
 * already made. The timeout is driven by idling the main looper for chosen durations.
 */
package com.obraren.business.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obraren.business.R;

import java.time.Duration;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostRecordingWebView.class)
public class WebContainerTest {

    private ActivityController<FragmentActivity> activity;
    private CommonWebViewFragment fragment;
    private PostRecordingWebView web;

    /** An h5 page whose container adds post data to the head. */
    public static class PostingFragment extends CommonWebViewFragment {
        @Override
        protected JSONObject getPostData() {
            return new JSONObject(Map.of("tab", 3));
        }
    }

    @Before
    public void showH5Tab() {
        fragment = new PostingFragment();
        Bundle args = new Bundle();
        args.putString("htmlUrl", "http://127.0.0.1:8080/h5");
        fragment.setArguments(args);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment synchronously, so getView and getWebView work right
        // after it.
        activity.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.onSelected();
        // Shadow.extract returns the PostRecordingWebView registered through @Config, whose posts
        // list each test reads.
        web = Shadow.extract(fragment.getWebView());
    }

    private int visibility(int id) {
        return fragment.getView().findViewById(id).getVisibility();
    }

    @Test
    public void pageLoadsByPostWithPheadAndPostData() throws Exception {
        assertEquals(1, web.posts.size());
        // Each entry is "url body"; splitting at the first space only keeps the JSON body whole
        // even if it contains spaces.
        String[] post = web.posts.get(0).split(" ", 2);
        assertEquals("http://127.0.0.1:8080/h5", post[0]);
        JSONObject body = new JSONObject(post[1]);
        assertEquals(fragment.getContext().getPackageName(), body.getJSONObject("phead").getString("pkgName"));
        assertEquals(3, body.getInt("tab"));
        assertEquals(View.VISIBLE, visibility(R.id.page_loading));
    }

    @Test
    public void timeoutShowsErrorViewWhoseRefreshLoadsAgain() {
        // 29 s passes with no error view and one more second shows it, so the load timeout fires
        // 30 s after the POST.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(View.GONE, visibility(R.id.no_data_view));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, visibility(R.id.no_data_view));
        assertEquals(View.GONE, visibility(R.id.page_loading));

        // Refresh must post a second time and hide the error view.
        fragment.getView().findViewById(R.id.refresh_button).performClick();
        assertEquals(2, web.posts.size());
        assertEquals(View.GONE, visibility(R.id.no_data_view));
        // Finishing the page before the next 30 s runs out cancels the timer: after 31 s the error
        // view stays hidden and the WebView stays visible.
        web.getWebViewClient().onPageFinished(fragment.getWebView(), "http://127.0.0.1:8080/h5");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.GONE, visibility(R.id.no_data_view));
        assertEquals(View.VISIBLE, fragment.getWebView().getVisibility());
    }

    @Test
    public void failedPageShowsErrorView() {
        web.getWebViewClient().onReceivedError(fragment.getWebView(), -2, "offline", "http://127.0.0.1:8080/h5");
        assertEquals(View.VISIBLE, visibility(R.id.no_data_view));
        assertEquals(View.INVISIBLE, fragment.getWebView().getVisibility());
    }

    /**
     * Simulates a downward drag from y=10 to y=400 (390 px) over 150 ms, with every event sent to
     * the given view.
     */
    private void pull(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void pullToRefreshLoadsAgainOnceEnabled() {
        View pullView = fragment.getView().findViewById(R.id.share_order_webView);
        // With pull-to-refresh still off the drag adds no post; after enablePullToRefresh(true)
        // the same drag adds the second.
        pull(pullView);
        assertEquals(1, web.posts.size());
        fragment.enablePullToRefresh(true);
        pull(pullView);
        assertEquals(2, web.posts.size());
    }

    @Test
    public void resumeAndPauseReachThePage() {
        // setup() already brought the activity to resumed, so onResume has been run as JavaScript;
        // pausing replaces it with onPause.
        assertEquals("javascript:onResume()", web.getLastEvaluatedJavascript());
        activity.pause();
        assertEquals("javascript:onPause()", web.getLastEvaluatedJavascript());
    }
}
