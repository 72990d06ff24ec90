/*
 * Robolectric tests of the token start-up run by DPSdk.init: each test reads its callback results,
 * the key-value store and the TokenHelper singleton. freshHelper() clears the singleton and the
 * ready flag before each test; tests that need the backend start a local content server and point
 * the request URL setting at it, and stopServer() undoes both. A stored token is reused only while
 * more than seven days are left and the stored device id is not a fallback one; otherwise a new
 * token is fetched and stored, and an unreachable server is retried once before false is reported.
 */
package unnamed;

import static com.obraren.testing.BackendTesting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.dp.DPSdk;

import contentserver.ContentServer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TokenHelperTest {

    /**
     * Milliseconds in one day.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private ContentServer server;
    private KeyValueStore store;
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void freshHelper() throws Exception {
        // The singleton keeps the store of the test that made it; each test starts with its own.
        Field instance = TokenHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The static field is set to null through reflection, so getInstance() makes a new helper
        // bound to this test's store.
        instance.set(null, null);
        TokenState.setReady(false);
        // The store is fetched after the reset so the test writes and reads the same store the new
        // helper uses.
        store = StorageProvider.getStore();
    }

    @After
    public void stopServer() {
        // The URL setting is cleared even in tests that never set it, so no later test reaches a
        // server by accident.
        System.clearProperty(EventTracker.SERVER_URL_SETTING);
        if (server != null) {
            server.stop();
        }
    }

    private void startServer() throws Exception {
        // Port 0 lets the server take any free port; its real URL goes into the setting below.
        server = ContentServer.start(0, new File("stubs/contentserver/data.json"));
        System.setProperty(EventTracker.SERVER_URL_SETTING, server.url());
    }

    /**
     * Seeds the keys the helper reads back: tk for the token, ti for its expiry in ms, plus uid
     * and did.
     */
    private void storeToken(String token, long expiresAt, String did) {
        store.putString("tk", token);
        store.putLong("ti", expiresAt);
        store.putString("uid", "u1");
        store.putString("did", did);
    }

    private void initAndWait() throws InterruptedException {
        DPSdk.init(results::add);
        // The callback runs off the test thread, so the test waits until a result has been added.
        await(() -> !results.isEmpty());
    }

    @Test
    public void firstInitFetchesStoresAndMarksReady() throws Exception {
        startServer();
        initAndWait();

        // The callback fires once with true, and the store and helper hold the same new token.
        assertEquals(List.of(true), results);
        assertTrue(TokenState.isReady());
        String token = store.getString("tk");
        assertEquals(token, TokenHelper.getInstance().getToken());
        assertEquals("100001", store.getString("uid"));
        // A fresh fetch stores uid 100001 and ut 1, and makes a device id starting with uuid_.
        assertEquals(1, store.getInt("ut"));
        assertTrue(store.getString("did").startsWith("uuid_"));
        // The new expiry lies more than 29 days ahead.
        assertTrue(store.getLong("ti", 0) > System.currentTimeMillis() + 29 * DAY);
    }

    @Test
    public void storedTokenIsUsedOnlyWithMoreThanSevenDaysLeft() throws Exception {
        // No server is set: a request would fail and leave the token not ready.
        storeToken("stored", System.currentTimeMillis() + 8 * DAY, "device-1");
        // With 8 days left the stored token is used as is, so the missing server does not matter.
        initAndWait();
        assertEquals(List.of(true), results);
        assertEquals("stored", TokenHelper.getInstance().getToken());
        assertEquals("u1", TokenHelper.getInstance().getUid());

        results.clear();
        // With 6 days left a new token is requested; with no server that request fails and the
        // callback gets false.
        storeToken("stored", System.currentTimeMillis() + 6 * DAY, "device-1");
        initAndWait();
        assertEquals(List.of(false), results);
        // Still unexpired, so kept while the request runs.
        assertEquals("stored", TokenHelper.getInstance().getToken());
    }

    @Test
    public void fallbackDeviceIdsFetchAnew() throws Exception {
        startServer();
        // Device ids starting with ouid_ or uuid_ force a new fetch even with 8 days left, so the
        // stored token is replaced both times.
        for (String did : new String[]{"ouid_1", "uuid_2"}) {
            results.clear();
            storeToken("stored", System.currentTimeMillis() + 8 * DAY, did);
            initAndWait();
            assertEquals(List.of(true), results);
            assertNotEquals("stored", store.getString("tk"));
            assertEquals(store.getString("tk"), TokenHelper.getInstance().getToken());
        }
    }

    @Test
    public void unreachableServerRetriesOnceThenReportsNotReady() throws Exception {
        startServer();
        // The server is started to get a URL and then stopped, so requests to that URL fail.
        server.stop();
        server = null;
        initAndWait();
        assertEquals(List.of(false), results);
        // After one retry the helper gives up: retryCount is 1 and the token is not marked ready.
        assertEquals(1, TokenHelper.getInstance().retryCount);
        assertFalse(TokenState.isReady());
    }
}
