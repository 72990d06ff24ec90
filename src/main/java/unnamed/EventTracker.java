package unnamed;

import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.obraren.business.utils.AppContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The content SDK's client for its server. The base URL is the setting "ttdp.server.url" (a
 * system property, set by whoever starts the server). Each request is a GET with query parameters
 * and the current token; the server answers JSON whose "ret" is 0 on success, with "msg" and the
 * answer's own fields. Results arrive on the UI thread.
 */
public class EventTracker {

    /**
     * The code for a server that is not set, can't be reached or gives no readable answer.
     */
    public static final int ERROR_NETWORK = 1;

    static final String SERVER_URL_SETTING = "ttdp.server.url";

    private static final EventTracker INSTANCE = new EventTracker();

    /** For a request whose answer is not awaited. */
    private static final ApiCallback<JSONObject> NOT_AWAITED = new ApiCallback<JSONObject>() {
        @Override
        public void onSuccess(JSONObject data) {
        }

        @Override
        public void onFailure(int code, String message, JSONObject data) {
        }
    };

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void fetchToken(ApiCallback<TokenResponse> callback) {
        Map<String, String> params = new HashMap<>();
        String did = Settings.Secure.getString(AppContextHolder.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Without a device id the server issues the token for a fallback id of its own.
        params.put("did", did == null ? "" : did);
        request("/api/token", params, TokenResponse.class, callback);
    }

    /**
     * The next page of the news feed for the params' category, scene and refresh type.
     */
    public void requestNews(ApiCallback<NewsResponse> callback, NewsRequestParams params) {
        request("/api/feed", params.params, NewsResponse.class, callback);
    }

    /**
     * Sends path with params and the current token (the feeds refuse a request without a valid
     * one), and parses the answer into type.
     */
    <T> void request(String path, Map<String, String> params, Class<T> type, ApiCallback<T> callback) {
        String base = System.getProperty(SERVER_URL_SETTING);
        if (TextUtils.isEmpty(base)) {
            callback.onFailure(ERROR_NETWORK, "no content server set in " + SERVER_URL_SETTING, null);
            return;
        }
        StringBuilder url = new StringBuilder(base).append(path).append('?');
        String token = TokenHelper.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                url.append(param.getKey()).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8")).append('&');
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        ThreadUtils.runInGlobalWorkThread(() -> {
            int code;
            String message;
            T data = null;
            try {
                String body = get(url.toString());
                JSONObject answer = JSON.parseObject(body);
                data = JSON.parseObject(body, type, Feature.SupportNonPublicField);
                code = answer.getIntValue("ret");
                message = answer.getString("msg");
            } catch (Exception e) {
                code = ERROR_NETWORK;
                message = String.valueOf(e);
            }
            int resultCode = code;
            String resultMessage = message;
            T result = data;
            ThreadUtils.runInUIThread(() -> {
                if (resultCode == 0) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(resultCode, resultMessage, result);
                }
            });
        });
    }

    /**
     * A page of the draw feed; refreshType "open" starts again at the top, "loadmore" goes on.
     */
    public void requestDraw(String refreshType, ApiCallback<VideoResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("feed", "draw");
        params.put("refresh_type", refreshType);
        request("/api/feed", params, VideoResponse.class, callback);
    }

    /**
     * The video of one item, by its item key.
     */
    public void requestItem(String category, String itemKey, ApiCallback<VideoResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("item_key", itemKey);
        request("/api/item", params, VideoResponse.class, callback);
    }

    public void like(String category, long groupId, ApiCallback<JSONObject> callback) {
        sendLike("like", groupId, callback);
    }

    public void unlike(String category, long groupId, ApiCallback<JSONObject> callback) {
        sendLike("unlike", groupId, callback);
    }

    /** A null callback: the answer is not awaited. */
    private void sendLike(String action, long groupId, ApiCallback<JSONObject> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", String.valueOf(groupId));
        params.put("action", action);
        request("/api/like", params, JSONObject.class, callback != null ? callback : NOT_AWAITED);
    }

    /** One statistics event of the SDK: its category, tag and parameters (as JSON). */
    public void sendLog(String category, String tag, Map<String, Object> params) {
        Map<String, String> query = new HashMap<>();
        query.put("category", category);
        query.put("tag", tag);
        query.put("params", JSON.toJSONString(params));
        request("/api/log", query, JSONObject.class, NOT_AWAITED);
    }

    private static String get(String url) throws java.io.IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
