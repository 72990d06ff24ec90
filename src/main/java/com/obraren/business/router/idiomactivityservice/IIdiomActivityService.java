/*
 * Callers get the implementation from ARouter and call these methods directly. appStart and
 * appInfo hand back the NetRequest they build, so the caller holds a Volley request object it can
 * cancel. The other calls return nothing, and their results arrive only through the listeners.
 */
package com.obraren.business.router.idiomactivityservice;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.android.volley.Response;
import com.obraren.business.net.NetRequest;

import org.json.JSONObject;

import unnamed.CoinAward;
import unnamed.WeixinLoginBean;

/**
 * The app backend's calls, found through ARouter at "/idiomactivityservice/provider/IdiomActivityService".
 * Each listener gets the server's whole JSON answer.
 */
public interface IIdiomActivityService extends IProvider {

    /**
     * This is the only call without an error listener, so a failure is not reported to the caller
     * through this call.
     */
    void newUserCoinInfo(Response.Listener<JSONObject> listener);

    NetRequest appStart(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    NetRequest appInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void getQiNiuConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    /**
     * The CoinAward passed in describes the award being claimed.
     */
    void giveCoinAward(CoinAward coinAward, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void withModuleTab(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void moduleMine(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    /**
     * The WeixinLoginBean carries the WeChat login result that updates the withdraw account.
     */
    void withdrawUpdateAccount(WeixinLoginBean weixinLoginBean, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    /**
     * Uses the same WeixinLoginBean, here to bind WeChat for withdrawal.
     */
    void withdrawBindWechat(WeixinLoginBean weixinLoginBean, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);
}
