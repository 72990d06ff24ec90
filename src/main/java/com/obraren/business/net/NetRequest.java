/*
 * A Volley JSON request fixed to POST. Before the superclass is built, it adds the phead to the
 * caller's params and sends the result as the body.
 */
package com.obraren.business.net;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON POST to the backend whose body carries the common request head under "phead". */
public class NetRequest extends JsonObjectRequest {

    public NetRequest(Context context, String url, JSONObject params,
                      Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, withPhead(context, params), listener, errorListener);
    }

    /**
     * Static because it runs inside the super(...) argument, before the object exists. The given
     * params object gets "phead" added in place. With null params, the body holds only phead.
     */
    private static JSONObject withPhead(Context context, JSONObject params) {
        JSONObject body = params != null ? params : new JSONObject();
        try {
            body.put("phead", NetParams.getPheadJson(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }
}
