/*
 * Obtains IIdiomActivityService through its ARouter path and checks that each request family
 * reaches a locally started backend and hands its result to the listener. The call helper turns
 * the success and error listener pair into one awaited value: either the response's data field or
 * the VolleyError. Each test gets a fresh server. tearDown stops it and clears the base-URL system
 * property so the property does not carry into later tests in the JVM.
 */
package com.obraren.idiomactivityservice.model.router;

import static com.obraren.testing.BackendTesting.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.business.router.idiomactivityservice.IIdiomActivityService;
import com.obraren.testing.BackendTesting;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.CoinAward;
import unnamed.IdiomActivityServiceNetModel;
import unnamed.WeixinLoginBean;

@RunWith(RobolectricTestRunner.class)
public class IdiomActivityServiceTest {

    private BackendServer server;
    private IIdiomActivityService service;

    @Before
    public void setUp() throws Exception {
        server = BackendTesting.startServer();
        service = (IIdiomActivityService) ARouter.getInstance().build("/idiomactivityservice/provider/IdiomActivityService").navigation();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(IdiomActivityServiceNetModel.BASE_URL_PROPERTY);
    }

    /** The answer's "data", or the error as a string. */
    private Object call(BiConsumer<Response.Listener<JSONObject>, Response.ErrorListener> call) throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        // A response with no data field leaves the reference null, so the await condition stays
        // false.
        call.accept(response -> answer.set(response.opt("data")), error -> answer.set(error));
        await(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void eachCallFamilyReachesTheServerAndHearsItsData() throws Exception {
        CoinAward award = new CoinAward();
        award.coin = 30;
        WeixinLoginBean account = new WeixinLoginBean();
        account.openid = "o-1";
        // The five calls run one after another, and each is awaited before the next starts.
        for (Object data : new Object[]{call(service::appStart), call((l, e) -> service.giveCoinAward(award, l, e)),
                call((l, e) -> service.withdrawBindWechat(account, l, e)), call(service::getQiNiuConfig),
                call(service::moduleMine)}) {
            assertFalse(String.valueOf(data), data instanceof VolleyError);
        }
        // newUserCoinInfo takes only a success callback, so reaching the server is shown by that
        // callback firing.
        AtomicReference<JSONObject> newUser = new AtomicReference<>();
        service.newUserCoinInfo(newUser::set);
        await(() -> newUser.get() != null);
    }

    @Test
    public void withTheServerDownTheErrorListenerGetsAVolleyErrorAndNewUserCoinInfoDropsIt() throws Exception {
        // Stopping the server first makes every request fail at the connection.
        server.stop();
        AtomicReference<JSONObject> newUser = new AtomicReference<>();
        service.newUserCoinInfo(newUser::set);
        assertTrue(call(service::appInfo) instanceof VolleyError);
        // Checked only after appInfo's error has come back, which gives the earlier
        // newUserCoinInfo request time to fail; its callback must not have been called.
        assertNull(newUser.get());
    }
}
