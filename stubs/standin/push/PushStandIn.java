// Stand-in for the push service the app's push SDK talks to (instance tokens, device records,
// message delivery, action/event/session reports, inbox). Runs on 127.0.0.1.
package standin.push;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A small push service. The app side registers for an instance token (POST /iid/v1/register),
 * then records its device with that token (POST /push/api/device/update) and polls
 * GET /push/api/device/messages for what was sent to it. Anyone (a test, an operator) sends a
 * message with POST /push/api/message/send to a device id, a user id or a token. Reports of
 * opens, deliveries, events, sessions and redeems are kept per device, and the inbox lists the
 * messages sent to a device with the unopened count as its badge; GET /push/inbox is the inbox
 * page the SDK's inbox screen shows (an inbox://action link per message, inbox://subscription and
 * inbox://close). GET /push/api/state shows it all.
 *
 * <p>Start with {@link #start(int)} (0 picks a free port) or run main with an optional port.
 */
public final class PushStandIn {

    /** One registered install. */
    public static final class Device {
        public final String id;
        public String token;
        public String appKey;
        public String userId = "";
        public String packageName;
        public String publicKey = "";
        public String subscription = "1";
        public final List<JSONObject> waiting = new ArrayList<>();
        public final List<JSONObject> sent = new ArrayList<>();
        public final List<String> delivered = new ArrayList<>();
        public final List<String> opened = new ArrayList<>();
        public final List<JSONObject> actions = new ArrayList<>();
        public final List<JSONObject> events = new ArrayList<>();
        public final List<JSONObject> sessions = new ArrayList<>();
        public final List<String> redeemed = new ArrayList<>();

        Device(String id) {
            this.id = id;
        }
    }

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    /** Issued tokens -> the package they were issued to. */
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private int nextDevice = 1;
    private int nextMessage = 1000;

    private PushStandIn(HttpServer server) {
        this.server = server;
    }

    public static PushStandIn start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        PushStandIn standIn = new PushStandIn(http);
        http.createContext("/", standIn::handle);
        http.start();
        return standIn;
    }

    public static void main(String[] args) throws IOException {
        PushStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8096);
        System.out.println("push stand-in on " + standIn.url());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base address the app's "server_url" setting takes. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized Device device(String id) {
        return devices.get(id);
    }

    public synchronized List<Device> devices() {
        return new ArrayList<>(devices.values());
    }

    /**
     * Queues a message for every device matching target ("device_id", "user_id" or "token").
     * The message gets a numeric id when it has none. Returns the message id, or null when no
     * device matched.
     */
    public synchronized String send(JSONObject target, JSONObject message) throws JSONException {
        List<Device> matches = new ArrayList<>();
        for (Device device : devices.values()) {
            if (target.has("device_id") && device.id.equals(target.getString("device_id"))
                    || target.has("user_id") && device.userId.equals(target.getString("user_id"))
                    || target.has("token") && target.getString("token").equals(device.token)) {
                if (!"0".equals(device.subscription)) {
                    matches.add(device);
                }
            }
        }
        if (matches.isEmpty()) {
            return null;
        }
        JSONObject copy = new JSONObject(message.toString());
        if (!copy.has("id")) {
            copy.put("id", String.valueOf(nextMessage++));
        }
        for (Device device : matches) {
            device.waiting.add(copy);
            device.sent.add(copy);
        }
        return copy.getString("id");
    }

    private void handle(HttpExchange exchange) throws IOException {
        if ("/push/inbox".equals(exchange.getRequestURI().getPath())) {
            String page;
            synchronized (this) {
                page = inboxPage(devices.get(query(exchange.getRequestURI().getRawQuery()).get("device_id")));
            }
            byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(page.isEmpty() ? 404 : 200, page.isEmpty() ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        int status = 200;
        JSONObject response;
        try {
            synchronized (this) {
                response = route(exchange);
            }
            if (response == null) {
                status = 404;
                response = error("no such endpoint");
            } else if (response.has("error")) {
                status = response.optInt("status", 400);
                response.remove("status");
            }
        } catch (JSONException e) {
            status = 400;
            response = error("bad json: " + e.getMessage());
        }
        byte[] bytes = response.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject error(String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("error", message);
        } catch (JSONException ignored) {
            // a string value under a string key cannot fail
        }
        return json;
    }

    private static JSONObject error(int status, String message) throws JSONException {
        return error(message).put("status", status);
    }

    private JSONObject route(HttpExchange exchange) throws IOException, JSONException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        String method = exchange.getRequestMethod();
        Map<String, String> query = query(uri.getRawQuery());
        JSONObject body = "POST".equals(method) ? body(exchange.getRequestBody()) : new JSONObject();
        switch (path) {
            case "/iid/v1/register":
                return register(body);
            case "/push/api/device/update":
                return updateDevice(body);
            case "/push/api/device/messages":
                return messages(query.get("device_id"));
            case "/push/api/message/send":
                return sendRequest(body);
            case "/push/api/message/delivered":
                return report(body, "delivered");
            case "/push/api/action/hit":
                return report(body, "action");
            case "/push/api/event/hit":
                return report(body, "event");
            case "/push/api/session/hit":
                return report(body, "session");
            case "/push/api/inapp/redeem":
                return report(body, "redeem");
            case "/push/api/inbox/list":
                return inbox(query.get("device_id"));
            case "/push/api/state":
                return state();
            default:
                return null;
        }
    }

    private JSONObject register(JSONObject body) throws JSONException {
        String packageName = body.optString("package", "");
        if (packageName.isEmpty()) {
            return error(400, "package missing");
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), packageName);
        return new JSONObject().put("token", token.toString());
    }

    private JSONObject updateDevice(JSONObject body) throws JSONException {
        String token = body.optString("token", "");
        if (!tokens.containsKey(token)) {
            return error(401, "unknown token");
        }
        if (body.optString("app_key", "").isEmpty()) {
            return error(400, "app_key missing");
        }
        Device device = devices.get(body.optString("device_id", ""));
        if (device == null) {
            for (Device d : devices.values()) {
                if (token.equals(d.token)) {
                    device = d;
                }
            }
        }
        if (device == null) {
            device = new Device(String.valueOf(nextDevice++));
            devices.put(device.id, device);
        }
        device.token = token;
        device.appKey = body.getString("app_key");
        device.packageName = tokens.get(token);
        device.userId = body.optString("user_id", device.userId);
        device.publicKey = body.optString("public_key", device.publicKey);
        device.subscription = body.optString("subscription", device.subscription);
        return new JSONObject().put("device_id", device.id);
    }

    private JSONObject messages(String deviceId) throws JSONException {
        Device device = devices.get(deviceId);
        if (device == null) {
            return error(404, "unknown device");
        }
        JSONArray list = new JSONArray();
        for (JSONObject message : device.waiting) {
            list.put(message);
        }
        device.waiting.clear();
        return new JSONObject().put("messages", list);
    }

    private JSONObject sendRequest(JSONObject body) throws JSONException {
        JSONObject message = body.optJSONObject("message");
        if (message == null) {
            return error(400, "message missing");
        }
        if (message.optString("text", "").isEmpty() && message.optString("title", "").isEmpty()
                && !message.has("inapp")) {
            return error(400, "message needs a title, a text or in-app content");
        }
        String id = send(body, message);
        if (id == null) {
            return error(404, "no such device");
        }
        return new JSONObject().put("id", id);
    }

    private JSONObject report(JSONObject body, String kind) throws JSONException {
        Device device = devices.get(body.optString("device_id", ""));
        if (device == null) {
            return error(404, "unknown device");
        }
        switch (kind) {
            case "delivered":
                device.delivered.add(body.getString("id"));
                break;
            case "action":
                device.actions.add(body);
                if (body.optInt("open", 0) == 1 && !device.opened.contains(body.optString("id"))) {
                    device.opened.add(body.optString("id"));
                }
                break;
            case "event":
                device.events.add(body);
                break;
            case "session":
                device.sessions.add(body);
                if (body.has("user_id")) {
                    device.userId = body.optString("user_id", device.userId);
                }
                break;
            default:
                device.redeemed.add(body.optString("action_id"));
        }
        return new JSONObject().put("status", "ok");
    }

    private JSONObject inbox(String deviceId) throws JSONException {
        Device device = devices.get(deviceId);
        if (device == null) {
            return error(404, "unknown device");
        }
        JSONArray list = new JSONArray();
        int unopened = 0;
        for (JSONObject message : device.sent) {
            boolean opened = device.opened.contains(message.optString("id"));
            list.put(new JSONObject(message.toString()).put("opened", opened));
            if (!opened) {
                unopened++;
            }
        }
        return new JSONObject().put("badge", unopened).put("inbox", list.toString());
    }

    /**
     * The inbox page of a device ("" for an unknown one): per message sent to it a link that hands
     * the message (id, title, text), its url and deeplink to the inbox screen, then the links that
     * stop or restart the messages and close the inbox.
     */
    private static String inboxPage(Device device) throws IOException {
        if (device == null) {
            return "";
        }
        StringBuilder page = new StringBuilder("<html><body><ul id=\"inbox\">");
        for (JSONObject message : device.sent) {
            JSONObject entry = new JSONObject();
            try {
                for (String key : new String[] {"id", "title", "text"}) {
                    entry.put(key, message.optString(key, ""));
                }
            } catch (JSONException e) {
                throw new IOException(e);
            }
            page.append("<li class=\"").append(device.opened.contains(message.optString("id")) ? "opened" : "new")
                    .append("\"><a href=\"inbox://action?message=").append(URLEncoder.encode(entry.toString(), "UTF-8"))
                    .append("&url=").append(URLEncoder.encode(message.optString("url", ""), "UTF-8"))
                    .append("&deeplink=").append(URLEncoder.encode(message.optString("deeplink", ""), "UTF-8"))
                    .append("\">").append(escape(message.optString("title", ""))).append(" ")
                    .append(escape(message.optString("text", ""))).append("</a></li>");
        }
        return page.append("</ul><a id=\"subscription\" href=\"inbox://subscription?status=")
                .append("0".equals(device.subscription) ? "1\">Get messages" : "0\">Stop messages")
                .append("</a> <a id=\"close\" href=\"inbox://close\">Close</a></body></html>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private JSONObject state() throws JSONException {
        JSONArray list = new JSONArray();
        for (Device device : devices.values()) {
            list.put(new JSONObject()
                    .put("device_id", device.id)
                    .put("user_id", device.userId)
                    .put("package", device.packageName)
                    .put("subscription", device.subscription)
                    .put("waiting", device.waiting.size())
                    .put("sent", device.sent.size())
                    .put("delivered", new JSONArray(device.delivered))
                    .put("opened", new JSONArray(device.opened))
                    .put("actions", device.actions.size())
                    .put("events", device.events.size())
                    .put("sessions", device.sessions.size()));
        }
        return new JSONObject().put("devices", list);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static JSONObject body(InputStream in) throws IOException, JSONException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        String text = out.toString("UTF-8").trim();
        return text.isEmpty() ? new JSONObject() : new JSONObject(text);
    }
}
