/*
 * Wraps an optional response listener. Each response's data field is parsed into NewUserCoinInfo
 * and saved in the shared settings, and the same unchanged response is then forwarded to the
 * wrapped listener, if there is one.
 */
package com.obraren.idiomactivityservice.model.router

import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.obraren.business.utils.CommonSettingConfig

import org.json.JSONObject

import unnamed.NewUserCoinInfo

/**
 * Stores the new user coin info from the response before passing it on.
 */
public class NewUserCoinListener(private val listener: Response.Listener<JSONObject>?) : Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject?) {
        val newUserResponse = JSON.parseObject(response?.optString("data"), NewUserCoinInfo::class.java)
        // Saving before forwarding means the wrapped listener can already read the stored info.
        CommonSettingConfig.getInstance().setNewUserCoinInfo(newUserResponse)
        listener?.onResponse(response)
    }
}
