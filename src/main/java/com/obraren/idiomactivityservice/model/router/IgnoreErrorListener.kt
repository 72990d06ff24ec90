/*
 * A single shared error listener whose callback does nothing, so any request failure handed to it
 * is dropped.
 */
package com.obraren.idiomactivityservice.model.router

import com.android.volley.Response
import com.android.volley.VolleyError

/**
 * <p> 忽略错误返回
 */
public object IgnoreErrorListener : Response.ErrorListener {

    override fun onErrorResponse(error: VolleyError?) {

    }

}
