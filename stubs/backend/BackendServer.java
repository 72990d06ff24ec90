// Stand-in for the app's backend server (what IdiomActivityServiceNetModel talks to), which can't be
// had: a small HTTP server on 127.0.0.1. It answers from a data file ("{base}" in it becomes the
// server's own base URL) and from what requests wrote: each user, keyed by the request head's
// deviceId, has coins, starts and a bound WeChat account. Pages under "pages" are served by GET.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class BackendServer {

    private final HttpServer server;
    private final JSONObject data;
    private final Map<String, JSONObject> users = new HashMap<>();

    /** Starts on 127.0.0.1 at the port given, or a free one for 0. */
    public static BackendServer start(File dataFile, int port) throws IOException {
        return new BackendServer(dataFile, port);
    }

    private BackendServer(File dataFile, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        data = JSON.parseObject(text.replace("{base}", baseUrl()));
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String page = data.getJSONObject("pages").getString(path);
        if (page != null) {
            send(exchange, 200, "text/html; charset=utf-8", page);
            return;
        }
        JSONObject body = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (body == null || body.getJSONObject("phead") == null) {
            send(exchange, 400, "application/json", "{\"msg\":\"phead missing\"}");
            return;
        }
        Object answer;
        synchronized (users) {
            answer = answer(path, body, users.computeIfAbsent(
                    String.valueOf(body.getJSONObject("phead").getString("deviceId")), k -> new JSONObject()));
        }
        if (answer == null) {
            send(exchange, 404, "application/json", "{\"msg\":\"unknown call " + path + "\"}");
        } else if (answer instanceof String) {
            send(exchange, 400, "application/json", new JSONObject().fluentPut("msg", answer).toJSONString());
        } else {
            send(exchange, 200, "application/json", new JSONObject().fluentPut("data", answer).toJSONString());
        }
    }

    /** The data of the answer, a String for a refused request, or null for an unknown call. */
    private Object answer(String path, JSONObject body, JSONObject user) {
        int newUserCoin = data.getIntValue("newUserCoin");
        switch (path) {
            case "/user/newUserCoinInfo":
                return new JSONObject().fluentPut("coin", newUserCoin).fluentPut("received", user.getIntValue("starts") > 0);
            case "/app/start":
                if (user.getIntValue("starts") == 0) {
                    user.put("coin", user.getIntValue("coin") + newUserCoin);
                }
                user.put("starts", user.getIntValue("starts") + 1);
                return new JSONObject().fluentPut("starts", user.get("starts")).fluentPut("coin", user.getIntValue("coin"));
            case "/app/info":
                return ((JSONObject) data.getJSONObject("app").clone()).fluentPut("coin", user.getIntValue("coin"))
                        .fluentPut("account", user.get("account"));
            case "/app/qiniuConfig":
                return data.get("qiniu");
            case "/coin/award":
                user.put("coin", user.getIntValue("coin") + body.getIntValue("coin"));
                return new JSONObject().fluentPut("award", body.getIntValue("coin")).fluentPut("coin", user.getIntValue("coin"));
            case "/module/tab":
                return data.get("tabs");
            case "/module/mine":
                return data.get("mine");
            case "/withdraw/bindWechat":
            case "/withdraw/updateAccount":
                if (body.getString("openid") == null) {
                    return "no WeChat account";
                }
                body.remove("phead");
                user.put("account", body);
                return new JSONObject().fluentPut("account", body);
            default:
                return null;
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
