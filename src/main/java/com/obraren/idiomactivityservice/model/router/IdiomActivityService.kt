/*
 * Exposes a service, registered with ARouter under a path, that forwards every call to the shared
 * IdiomActivityServiceNetModel singleton with the caller's listeners passed straight through. It
 * keeps no state of its own. Methods declared to return NetRequest hand back the model's request
 * object, so callers can keep or use it. The one exception to plain forwarding is newUserCoinInfo:
 * it wraps the caller's listener so the result is stored first, and it swaps the error path for
 * one that drops failures.
 */
package com.obraren.idiomactivityservice.model.router

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.android.volley.Response
import com.obraren.business.net.NetRequest
import com.obraren.business.router.idiomactivityservice.IIdiomActivityService

import org.json.JSONObject

import unnamed.CoinAward
import unnamed.IdiomActivityServiceNetModel
import unnamed.WeixinLoginBean

/**
 * Lookups through the router must use this exact path string to reach this implementation.
 */
@Route(path = "/idiomactivityservice/provider/IdiomActivityService")
public class IdiomActivityService : IIdiomActivityService {


    /**
     * Left empty, so nothing has to be set up before the other methods are called.
     */
    override fun init(context: Context?) {

    }

    override fun newUserCoinInfo(listener: Response.Listener<JSONObject>?) {
        // On success, NewUserCoinListener saves the parsed data and then calls the caller's
        // listener. On failure, IgnoreErrorListener swallows the error, so the caller is never
        // told.
        IdiomActivityServiceNetModel.getInstance().newUserCoinInfo(NewUserCoinListener(listener), IgnoreErrorListener)
    }

    /**
     * The model's request is returned unchanged.
     */
    override fun appStart(listener: Response.Listener<JSONObject>?, errorListener: Response.ErrorListener?): NetRequest {
        return IdiomActivityServiceNetModel.getInstance().appStart(listener, errorListener)
    }

    override fun appInfo(listener: Response.Listener<JSONObject>?, errorListener: Response.ErrorListener?): NetRequest {
        return IdiomActivityServiceNetModel.getInstance().appInfo(listener, errorListener)
    }

    override fun getQiNiuConfig(listener: Response.Listener<JSONObject>?, errorListener: Response.ErrorListener?) {
        IdiomActivityServiceNetModel.getInstance().getQiNiuConfig(listener, errorListener)
    }

    override fun giveCoinAward(coinAward: CoinAward, listener: Response.Listener<JSONObject>?, errorListener: Response.ErrorListener?) {
        IdiomActivityServiceNetModel.getInstance().giveCoinAward(coinAward, listener, errorListener)
    }

    override fun withModuleTab(listener: Response.Listener<JSONObject>?, errorListener: Response.ErrorListener?) {
        IdiomActivityServiceNetModel.getInstance().withModuleTab(listener, errorListener)
    }

    /**
     * Unlike most methods here, the success listener is non-null in this signature.
     */
    override fun moduleMine(listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener?) {
        IdiomActivityServiceNetModel.getInstance().moduleMine(listener, errorListener)
    }

    /**
     * The listener is non-null here as well, while weixinLoginBean must also be present.
     */
    override fun withdrawUpdateAccount(weixinLoginBean: WeixinLoginBean, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener?) {
        IdiomActivityServiceNetModel.getInstance().withdrawUpdateAccount(weixinLoginBean, listener, errorListener)
    }

    override fun withdrawBindWechat(weixinLoginBean: WeixinLoginBean?, listener: Response.Listener<JSONObject>?, errorListener: Response.ErrorListener?) {
        IdiomActivityServiceNetModel.getInstance().withdrawBindWechat(weixinLoginBean, listener, errorListener)
    }

}
