// Stand-in for the content SDK's server, which can't be had: a small HTTP server on 127.0.0.1.
// It issues tokens (kept in memory), serves the draw and news feeds page by page from a data file
// (data.json here), an item's video by item key, an item's comment page (the draw comment panel's
// web page) and report page (the draw report panel's), and keeps the likes and reports that requests
// send. Every answer but the two pages is JSON with "ret" (0 = success) and "msg".
package contentserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ContentServer {

    private static final class Session {
        final long expiresAt;
        final Map<String, Integer> cursors = new HashMap<>();
        final Set<Long> liked = new HashSet<>();

        Session(long expiresAt) {
            this.expiresAt = expiresAt;
        }
    }

    private final HttpServer http;
    private final JSONObject data;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> uids = new HashMap<>();
    private final Map<Long, Integer> addedLikes = new HashMap<>();
    private final Map<Long, List<String>> reports = new HashMap<>();
    private final List<JSONObject> received = new ArrayList<>();

    private ContentServer(HttpServer http, JSONObject data) {
        this.http = http;
        this.data = data;
    }

    /** Serves on 127.0.0.1:port (0 picks a free port) from the given data file. */
    public static ContentServer start(int port, File dataFile) throws IOException {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ContentServer server = new ContentServer(http, data);
        http.createContext("/api/", server::handle);
        http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The statistics events received (/api/log), in order: category, tag and params. */
    public synchronized List<JSONObject> received() {
        return new ArrayList<>(received);
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        String path = exchange.getRequestURI().getPath();
        boolean page = path.equals("/api/comment") || path.equals("/api/report");
        Object answer = !page ? answer(path, query)
                : path.equals("/api/comment") ? commentPage(query.get("group_id")) : reportPage(query);
        byte[] body = answer == null ? new byte[0] : (page ? answer.toString()
                : ((JSONObject) answer).toJSONString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JSONObject answer(String path, Map<String, String> query) {
        if (path.equals("/api/token")) {
            return token(query.getOrDefault("did", ""));
        }
        Session session = sessions.get(query.get("token"));
        if (session == null || session.expiresAt < System.currentTimeMillis()) {
            return result(2, "invalid token");
        }
        switch (path) {
            case "/api/log": // a statistics event of the SDK, kept
                received.add(new JSONObject().fluentPut("category", query.get("category"))
                        .fluentPut("tag", query.get("tag")).fluentPut("params", JSON.parseObject(query.get("params"))));
                return result(0, "success");
            case "/api/feed":
                return feed(session, query);
            case "/api/item":
                return item(query.get("item_key"));
            case "/api/like":
                return like(session, query);
            default:
                return null;
        }
    }

    /** A new token for the device; one without an id gets a fallback "uuid_" id. */
    private JSONObject token(String did) {
        if (did.isEmpty()) {
            did = "uuid_" + UUID.randomUUID().toString().replace("-", "");
        }
        JSONObject settings = data.getJSONObject("token");
        long expiresIn = settings.getLongValue("expires_in");
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(System.currentTimeMillis() + expiresIn * 1000L));
        String uid = uids.computeIfAbsent(did, d -> String.valueOf(settings.getLongValue("first_uid") + uids.size()));
        JSONObject tokenData = new JSONObject();
        tokenData.put("token", token);
        tokenData.put("expires_in", expiresIn);
        tokenData.put("uid", uid);
        tokenData.put("user_type", settings.getIntValue("user_type"));
        return result(0, "success").fluentPut("did", did).fluentPut("data", tokenData);
    }

    /**
     * The next page of feed "draw" or "news", filtered by category where given. Each device keeps
     * its place per feed and category; "open" starts at the top, and the end wraps to the top.
     */
    private JSONObject feed(Session session, Map<String, String> query) {
        JSONArray all = data.getJSONArray(query.getOrDefault("feed", ""));
        if (all == null) {
            return result(3, "no such feed");
        }
        String category = query.getOrDefault("category", "");
        JSONArray matching = new JSONArray();
        for (Object entry : all) {
            JSONObject item = (JSONObject) entry;
            if (category.isEmpty() || category.equals(item.getString("category"))) {
                matching.add(item);
            }
        }
        String place = query.get("feed") + '|' + category;
        int cursor = "open".equals(query.get("refresh_type")) ? 0 : session.cursors.getOrDefault(place, 0);
        int count = Math.min(matching.size(), data.getIntValue("page_size"));
        JSONArray page = new JSONArray();
        for (int i = 0; i < count; i++) {
            JSONObject item = (JSONObject) matching.getJSONObject((cursor + i) % matching.size()).clone();
            long groupId = item.getLongValue("group_id");
            item.put("like_count", item.getIntValue("like_count") + addedLikes.getOrDefault(groupId, 0));
            item.put("is_liked", session.liked.contains(groupId));
            page.add(item);
        }
        session.cursors.put(place, matching.isEmpty() ? 0 : (cursor + count) % matching.size());
        return result(0, "success").fluentPut("req_id", UUID.randomUUID().toString()).fluentPut("data", page);
    }

    private JSONObject item(String itemKey) {
        JSONObject item = find("item_key", itemKey);
        return item == null ? result(3, "no such item") : result(0, "success").fluentPut("video", item.get("video"));
    }

    /** action "like" or "unlike" for group_id; each device counts once. */
    private JSONObject like(Session session, Map<String, String> query) {
        JSONObject item = find("group_id", query.get("group_id"));
        if (item == null) {
            return result(3, "no such item");
        }
        long groupId = item.getLongValue("group_id");
        boolean like = "like".equals(query.get("action"));
        if (like ? session.liked.add(groupId) : session.liked.remove(groupId)) {
            addedLikes.merge(groupId, like ? 1 : -1, Integer::sum);
        }
        return result(0, "success").fluentPut("like_count",
                item.getIntValue("like_count") + addedLikes.getOrDefault(groupId, 0));
    }

    /** A plain HTML page with the item's title and comment count, or null for no such item. */
    private synchronized String commentPage(String groupId) {
        JSONObject item = groupId == null ? null : find("group_id", groupId);
        return item == null ? null : "<html><body><h3>" + item.getString("title").replace("<", "&lt;") + "</h3><p>"
                + item.getIntValue("comment_count") + " comments</p></body></html>";
    }

    /**
     * An item's report page, plain HTML: its title, the reports kept for it and a form that sends a
     * reason back here (group_id and reason), which is kept; null for no such item.
     */
    private synchronized String reportPage(Map<String, String> query) {
        JSONObject item = find("group_id", query.get("group_id"));
        if (item == null) {
            return null;
        }
        List<String> kept = reports.computeIfAbsent(item.getLongValue("group_id"), id -> new ArrayList<>());
        if (query.containsKey("reason")) {
            kept.add(query.get("reason"));
        }
        StringBuilder html = new StringBuilder("<html><body><h3>").append(item.getString("title").replace("<", "&lt;")).append("</h3>");
        for (String reason : kept) {
            html.append("<p>已举报：").append(reason.replace("<", "&lt;")).append("</p>");
        }
        html.append("<form action=\"/api/report\"><input type=\"hidden\" name=\"group_id\" value=\"")
                .append(item.getLongValue("group_id")).append("\"><select name=\"reason\">");
        for (Object reason : data.getJSONArray("report_reasons")) {
            html.append("<option>").append(reason).append("</option>");
        }
        return html.append("</select><button>提交</button></form></body></html>").toString();
    }

    private JSONObject find(String key, String value) {
        for (String feed : new String[]{"draw", "news"}) {
            for (Object entry : data.getJSONArray(feed)) {
                if (((JSONObject) entry).getString(key).equals(value)) {
                    return (JSONObject) entry;
                }
            }
        }
        return null;
    }

    private static JSONObject result(int ret, String msg) {
        return new JSONObject().fluentPut("ret", ret).fluentPut("msg", msg);
    }
}
