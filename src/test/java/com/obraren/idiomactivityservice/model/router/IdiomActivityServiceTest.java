package com.obraren.idiomactivityservice.model.router;

import static com.obraren.testing.BackendTesting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.business.bean.MainTabBean;
import com.obraren.business.router.idiomactivityservice.IIdiomActivityService;
import com.obraren.business.utils.CommonSettingConfig;
import com.obraren.testing.BackendTesting;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.CoinAward;
import unnamed.IdiomActivityServiceNetModel;
import unnamed.NewUserCoinInfo;
import unnamed.WeixinLoginBean;

@RunWith(RobolectricTestRunner.class)
public class IdiomActivityServiceTest {

    private BackendServer server;
    private IIdiomActivityService service;
    private final CommonSettingConfig config = CommonSettingConfig.getInstance();

    @Before
    public void setUp() throws Exception {
        server = BackendTesting.startServer();
        service = (IIdiomActivityService) ARouter.getInstance().build("/idiomactivityservice/provider/IdiomActivityService").navigation();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(IdiomActivityServiceNetModel.BASE_URL_PROPERTY);
        config.setNewUserCoinInfo(null);
    }

    /** The answer's "data", or the error as a string. */
    private Object call(BiConsumer<Response.Listener<JSONObject>, Response.ErrorListener> call) throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        call.accept(response -> answer.set(response.opt("data")), error -> answer.set(error));
        await(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void everyCallReachesTheServerAndItsAnswersFollowWhatWasWritten() throws Exception {
        JSONObject start = (JSONObject) call(service::appStart);
        assertEquals(1, start.getInt("starts"));
        assertEquals(100, start.getInt("coin"));
        CoinAward award = new CoinAward();
        award.coin = 30;
        assertEquals(130, ((JSONObject) call((l, e) -> service.giveCoinAward(award, l, e))).getInt("coin"));

        WeixinLoginBean account = new WeixinLoginBean();
        account.openid = "o-1";
        account.nickname = "Li";
        call((l, e) -> service.withdrawBindWechat(account, l, e));
        account.nickname = "Wang";
        call((l, e) -> service.withdrawUpdateAccount(account, l, e));
        JSONObject info = (JSONObject) call(service::appInfo);
        assertEquals(130, info.getInt("coin"));
        assertEquals("Wang", info.getJSONObject("account").getString("nickname"));
        assertEquals(400, ((VolleyError) call((l, e) -> service.withdrawBindWechat(null, l, e))).networkResponse.statusCode);

        assertEquals("app-images", ((JSONObject) call(service::getQiNiuConfig)).getString("bucket"));
        List<MainTabBean> tabs = JSON.parseArray(call(service::withModuleTab).toString(), MainTabBean.class);
        assertEquals(Set.of("h5", "native_page", "h5_scene", "mine", "toutiao_shipin", "toutiao_zixun"),
                tabs.stream().map(tab -> tab.tabType).collect(Collectors.toSet()));
        assertEquals(server.baseUrl() + "/h5/activity.html", tabs.get(4).tabUrl);
        assertEquals(2, ((JSONObject) call(service::moduleMine)).getJSONArray("moduleList").length());
    }

    @Test
    public void newUserCoinInfoIsStoredBeforeTheListenerAndWithoutOne() throws Exception {
        AtomicReference<NewUserCoinInfo> stored = new AtomicReference<>();
        service.newUserCoinInfo(response -> stored.set(config.getNewUserCoinInfo()));
        await(() -> stored.get() != null);
        assertEquals(100, stored.get().coin);
        assertFalse(stored.get().received);

        call(service::appStart);
        config.setNewUserCoinInfo(null);
        service.newUserCoinInfo(null);
        await(() -> config.getNewUserCoinInfo() != null);
        assertTrue(config.getNewUserCoinInfo().received);
    }

    @Test
    public void withTheServerDownTheErrorListenerGetsAVolleyErrorAndNewUserCoinInfoDropsIt() throws Exception {
        server.stop();
        AtomicReference<JSONObject> newUser = new AtomicReference<>();
        service.newUserCoinInfo(newUser::set);
        assertTrue(call(service::appInfo) instanceof VolleyError);
        assertNull(newUser.get());
        assertNull(config.getNewUserCoinInfo());
    }
}
