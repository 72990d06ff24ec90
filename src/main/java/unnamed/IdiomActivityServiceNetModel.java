/*
 * Sends backend calls as POSTs through one lazily built Volley queue. Each public method names a
 * path and an optional body bean. post serialises the bean with fastjson into a JSONObject, joins
 * the base URL and the path, and queues a NetRequest that answers on the given listeners.
 * getInstance and post are synchronized, so only one queue is built per application context even
 * when calls come from several threads. Methods that return the NetRequest let the caller keep it;
 * the others drop it.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.obraren.business.net.NetRequest;
import com.obraren.business.utils.AppContextHolder;
import com.obraren.main.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The backend calls, one POST each. The base URL is the system property {@link #BASE_URL_PROPERTY}
 * when set (runs and tests point it at the local server), else the string resource backend_base_url.
 */
public final class IdiomActivityServiceNetModel {

    /**
     * Read on every post, so setting it at runtime redirects later requests without rebuilding
     * anything.
     */
    public static final String BASE_URL_PROPERTY = "backend.baseUrl";

    /**
     * Created on the first getInstance and never reset.
     */
    private static IdiomActivityServiceNetModel instance;

    /**
     * The context the current queue was built for, compared by identity to detect a different
     * Application instance.
     */
    private Context queueContext;
    private RequestQueue queue;

    private IdiomActivityServiceNetModel() {
    }

    public static synchronized IdiomActivityServiceNetModel getInstance() {
        if (instance == null) {
            instance = new IdiomActivityServiceNetModel();
        }
        return instance;
    }

    public void newUserCoinInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("/user/newUserCoinInfo", null, listener, errorListener);
    }

    public NetRequest appStart(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        return post("/app/start", null, listener, errorListener);
    }

    public NetRequest appInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        return post("/app/info", null, listener, errorListener);
    }

    public void getQiNiuConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("/app/qiniuConfig", null, listener, errorListener);
    }

    /**
     * The award bean goes out as the JSON body; the calls that pass null send no body.
     */
    public void giveCoinAward(CoinAward coinAward, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("/coin/award", coinAward, listener, errorListener);
    }

    public void withModuleTab(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("/module/tab", null, listener, errorListener);
    }

    public void moduleMine(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("/module/mine", null, listener, errorListener);
    }

    public void withdrawUpdateAccount(WeixinLoginBean weixinLoginBean, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("/withdraw/updateAccount", weixinLoginBean, listener, errorListener);
    }

    /** A null bean sends no account; the backend answers that with an error. */
    public void withdrawBindWechat(WeixinLoginBean weixinLoginBean, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post("/withdraw/bindWechat", weixinLoginBean, listener, errorListener);
    }

    private synchronized NetRequest post(String path, Object bean, Response.Listener<JSONObject> listener,
                                         Response.ErrorListener errorListener) {
        Context context = AppContextHolder.getApplicationContext();
        // The queue belongs to the running Application; a new one gets a new queue.
        if (queue == null || queueContext != context) {
            // The old queue is stopped before it is replaced, so its dispatcher threads do not
            // outlive it.
            if (queue != null) {
                queue.stop();
            }
            queueContext = context;
            // Built directly: Volley.newRequestQueue also links the Apache HTTP stack, which is gone.
            queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            // start() launches the dispatchers; requests added to a queue that has not been
            // started are never sent.
            queue.start();
        }
        JSONObject params = null;
        try {
            // If the serialised bean is not a JSON object, JSONException is caught below and the
            // request goes out with null params.
            params = bean == null ? null : new JSONObject(JSON.toJSONString(bean));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When the property is set, the path (for example /coin/award) is appended to its value;
        // otherwise it is appended to the string resource.
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, context.getString(R.string.backend_base_url));
        NetRequest request = new NetRequest(context, baseUrl + path, params, listener, errorListener);
        queue.add(request);
        // The same object the queue runs, so the caller holds the live request.
        return request;
    }
}
