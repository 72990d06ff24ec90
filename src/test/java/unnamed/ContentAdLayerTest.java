/*
 * Robolectric tests of the content-ad layer: a host listener is registered in the
 * AdListenerRegistry singleton, ads are prepared by index and taken out wrapped. HostListener
 * writes each callback as one line, so the order and the request ids of the reports can be
 * compared as strings. The first test covers the default loaders, including that a request still
 * loading is not sent twice and that a request past the loaded count starts a new load. The other
 * two cover the ob loaders, which run only after the factory is swapped, and the vf loader, which
 * loads once it is made directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.dp.IDPAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ContentAdLayerTest {

    /** Records the host's ad events as "name ad_id request_id". */
    static class HostListener extends IDPAdListener {
        /**
         * One line per callback, in the order the callbacks arrive.
         */
        final List<String> events = new ArrayList<>();
        /**
         * Keeps the last success map so the test can read ad_count and request_id from it.
         */
        Map<String, Object> lastSuccess;

        private void add(String name, Map<String, Object> map) {
            // A key missing from the map shows as "null" in the line.
            events.add(name + " " + map.get("ad_id") + " " + map.get("request_id"));
        }

        @Override
        public void onDPAdRequestSuccess(Map<String, Object> map) {
            lastSuccess = map;
            add("success", map);
        }

        @Override
        public void onDPAdRequestFail(int code, String msg, Map<String, Object> map) {
            add("fail " + code, map);
        }

        @Override
        public void onDPAdShow(Map<String, Object> map) {
            add("show", map);
        }

        @Override
        public void onDPAdPlayStart(Map<String, Object> map) {
            add("play", map);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each test registers type 2 under its own ad id on the shared singleton.
     */
    private static HostListener register(int type, AdLoadParams params) {
        HostListener host = new HostListener();
        AdListenerRegistry.getInstance().register(type, params, host);
        return host;
    }

    @Test
    public void registeredRequestPreparesWrappedAdsOnce() {
        AdLoadParams params = new AdLoadParams("express-1", 300, 200, "card", 101);
        HostListener host = register(2, params);
        AdListenerRegistry registry = AdListenerRegistry.getInstance();

        // Nothing is loaded yet, so index 0 is not ready; this call starts the load.
        assertFalse(registry.prepareAd(params, 0));
        assertFalse(registry.prepareAd(params, 0)); // still loading: no second request
        // The load reports on the main looper, so idling delivers its success callback.
        idle();

        assertEquals(1, host.events.size());
        // A single load brings three ads, so indexes 0 to 2 are ready.
        assertEquals(3, host.lastSuccess.get("ad_count"));
        String requestId = (String) host.lastSuccess.get("request_id");
        assertEquals("success express-1 " + requestId, host.events.get(0));
        assertTrue(registry.prepareAd(params, 2));
        AdInteractionCallbacks ad = registry.getAd(params);
        assertTrue(ad instanceof ExpressAdWrapper);
        // The wrapper and its extras carry the same request id the host saw in the success
        // callback.
        assertEquals(requestId, ad.getRequestId());
        assertEquals(requestId, ad.getExtras().get("request_id"));
        // The first ad's view is a TextView whose text is the ad id and index 0.
        assertEquals("express-1 #0", String.valueOf(((android.widget.TextView) ad.getAdView()).getText()));

        // the fourth ad is not there yet: a new load starts
        assertFalse(registry.prepareAd(params, 3));
        // The second load's success is the second host event, after which index 3 is ready.
        idle();
        assertEquals(2, host.events.size());
        assertTrue(registry.prepareAd(params, 3));
    }

    @Test
    public void obFlavourReportsThroughItsOwnListeners() {
        AdListenerRegistry registry = AdListenerRegistry.getInstance();
        // The factory field is swapped for the ob loaders and put back in the finally block, so
        // the tests that follow use the default loaders again.
        LoaderFactory before = registry.factory;
        registry.factory = new ObLoaderFactory();
        try {
            AdLoadParams params = new AdLoadParams("ob-express", 300, 200, "card", 103);
            HostListener host = register(2, params);
            registry.prepareAd(params, 0);
            idle();
            String requestId = (String) host.lastSuccess.get("request_id");
            AdInteractionCallbacks ad = registry.getAd(params);
            assertTrue(ad instanceof ExpressObItem);

            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // Attaching the ad view to a window is what sends the show and play callbacks after
            // success.
            activity.setContentView(ad.getAdView());
            idle();
            assertEquals(List.of("success ob-express " + requestId, "show ob-express " + requestId,
                    "play ob-express " + requestId), host.events);
        } finally {
            registry.factory = before;
        }
    }

    @Test
    public void vfFlavourLoadsAndReportsThroughItsOwnListeners() {
        // No factory picks this flavour's loaders; one made directly loads on creation.
        AdLoadParams params = new AdLoadParams("vf-express", 300, 200, "card", 104);
        HostListener host = register(2, params);
        // The loader starts its request in the constructor; the instance itself is not kept.
        new NtExpressLoader(params);
        idle();
        String requestId = (String) host.lastSuccess.get("request_id");
        AdInteractionCallbacks ad = AdListenerRegistry.getInstance().getAd(params);
        assertTrue(ad instanceof NtExpressAd);
        assertEquals(requestId, ad.getRequestId());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(ad.getAdView());
        idle();
        assertEquals(List.of("success vf-express " + requestId, "show vf-express " + requestId,
                "play vf-express " + requestId), host.events);
    }
}
