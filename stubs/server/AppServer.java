// Stand-in for the app's own API server (the backend behind api_base_url), for runs and tests on
// this machine: an HTTP server on 127.0.0.1 that answers the paths of the app's Retrofit
// interfaces from the data in AppServer.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's server. Routes are added with {@link #route}: a method, a path (a trailing "/*"
 * matches every path below it) and a handler that answers a {@link Request} from {@link #data}.
 * Strings in the data may hold "{base}", which is answered as this server's own address.
 * While data.shutdown is true, every request is answered 503 (the service shut down for now).
 *
 * <p>To add an area's endpoints: add a static method like {@link #appRoutes} and call it from the
 * constructor, and put the data it serves under a new key of AppServer.json.
 */
public final class AppServer {

    /** Answers one request. */
    public interface Handler {
        Response handle(Request request) throws IOException;
    }

    /** A received request: method, path, query and form parameters, headers and body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, List<String>> headers;
        public final String body;

        Request(String method, String path, Map<String, String> query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        /** The JSON body, or an empty object when there is none. */
        public JsonObject json() {
            if (body == null || body.trim().isEmpty()) {
                return new JsonObject();
            }
            return JsonParser.parseString(body).getAsJsonObject();
        }

        /** The last path segment, e.g. the id of "/items/42". */
        public String lastSegment() {
            return path.substring(path.lastIndexOf('/') + 1);
        }
    }

    /** An answer: status, content type and body bytes. */
    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(int status, JsonElement body) {
            return new Response(status, "application/json; charset=utf-8",
                    new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        public static Response json(JsonElement body) {
            return json(200, body);
        }

        /** The plain answer of many requests (BasicResponse): res and returnCode, and description. */
        public static Response basic(int res, String description) {
            JsonObject o = new JsonObject();
            o.addProperty("returnCode", res);
            o.addProperty("res", res);
            o.addProperty("description", description);
            return json(o);
        }

        /** An error answer in the app's error shape: returnCode and description. */
        public static Response error(int status, int returnCode, String description) {
            JsonObject o = new JsonObject();
            o.addProperty("returnCode", returnCode);
            o.addProperty("description", description);
            return json(status, o);
        }
    }

    static final class Route {
        final String method;
        final String path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }

        boolean matches(String m, String p) {
            if (!method.equalsIgnoreCase(m)) {
                return false;
            }
            if (path.endsWith("/*")) {
                return p.startsWith(path.substring(0, path.length() - 1));
            }
            return path.equals(p);
        }
    }

    /** The data the server answers from; tests may change it while the server runs. */
    public final JsonObject data;
    public final List<Route> routes = new ArrayList<>();
    public final HttpServer http;

    /** A server on 127.0.0.1:port answering from the given data (see {@link #loadData}). */
    public AppServer(int port, JsonObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::dispatch);
        AuthRoutes auth = AuthRoutes.install(this);
        AccountRoutes.install(this, auth);
        FundsRoutes.install(this, auth);
        appRoutes(this, auth);
    }

    public AppServer(int port) throws IOException {
        this(port, loadData(null));
    }

    /** Adds a route; later routes for the same path win. */
    public synchronized AppServer route(String method, String path, Handler handler) {
        routes.add(0, new Route(method, path, handler));
        return this;
    }

    public AppServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** This server's address, "http://127.0.0.1:port/". */
    public String base() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** A copy of data[key] with every "{base}" replaced by this server's address. */
    public JsonElement section(String key) {
        JsonElement e = data.get(key);
        if (e == null) {
            return null;
        }
        String json = new Gson().toJson(e).replace("{base}", base());
        return JsonParser.parseString(json);
    }

    /**
     * The data file: the given path; else the class-path resource /server/AppServer.json; else
     * stubs/server/AppServer.json under the working directory.
     */
    public static JsonObject loadData(Path file) throws IOException {
        if (file == null) {
            InputStream in = AppServer.class.getResourceAsStream("/server/AppServer.json");
            if (in != null) {
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                }
            }
            file = Paths.get("stubs", "server", "AppServer.json");
        }
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // The app's own endpoints (MAIN): its config, the update package and the casino bet history.
    static void appRoutes(final AppServer server, final AuthRoutes auth) {
        server.route("GET", "/app/config", new Handler() {
            @Override
            public Response handle(Request request) {
                JsonElement config = server.section("config");
                return config == null ? Response.error(404, 404, "No config") : Response.json(config);
            }
        });
        // The casino lobby and the app's web pages (terms ...): HTML from data.pages by path.
        Handler page = new Handler() {
            @Override
            public Response handle(Request request) {
                JsonObject pages = server.data.getAsJsonObject("pages");
                String key = request.path.substring(1);
                if (pages == null || !pages.has(key)) {
                    return Response.error(404, 404, "No page " + key);
                }
                return new Response(200, "text/html; charset=utf-8",
                        pages.get(key).getAsString().getBytes(StandardCharsets.UTF_8));
            }
        };
        server.route("GET", "/casino/lobby", page);
        server.route("GET", "/casino/game/*", page);
        server.route("GET", "/web/*", page);
        server.route("POST", "/casino/history", new Handler() {
            @Override
            public Response handle(Request request) {
                return casinoHistory(server, auth, request);
            }
        });
        server.route("GET", "/download/*", new Handler() {
            @Override
            public Response handle(Request request) {
                JsonObject downloads = server.data.getAsJsonObject("downloads");
                String name = request.lastSegment();
                if (downloads == null || !downloads.has(name)) {
                    return Response.error(404, 404, "No such file");
                }
                return new Response(200, "application/vnd.android.package-archive",
                        downloads.get(name).getAsString().getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    /**
     * The casino bet history: the bets of the customer named in the body, newest first, in the
     * range [from, to] (both ISO times, "Z" or a numeric offset; no "to" means now), at most
     * page_size of them, with "more" set when older ones are left. The bearer token must be a
     * signed-in session of that customer (AuthRoutes' sessions, or data.sessions: token -> id).
     */
    static Response casinoHistory(AppServer server, AuthRoutes auth, Request request) {
        String header = request.header("authorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
        JsonObject body = request.json();
        String customer = body.has("customer_id") ? body.get("customer_id").getAsString() : null;
        String owner = null;
        if (token != null && auth != null && auth.sessions.containsKey(token)) {
            owner = auth.sessions.get(token).get("userId").getAsString();
        } else if (token != null && server.data.has("sessions") && server.data.getAsJsonObject("sessions").has(token)) {
            owner = server.data.getAsJsonObject("sessions").get(token).getAsString();
        }
        if (owner == null || !owner.equals(customer)) {
            return Response.error(401, 1004, "Session expired");
        }
        java.time.Instant from = body.has("from") && !body.get("from").isJsonNull()
                ? parseTime(body.get("from").getAsString()) : java.time.Instant.EPOCH;
        java.time.Instant to = body.has("to") && !body.get("to").isJsonNull()
                ? parseTime(body.get("to").getAsString()) : java.time.Instant.now();
        int pageSize = body.has("page_size") ? body.get("page_size").getAsInt() : 10;
        JsonObject history = server.data.getAsJsonObject("casinoHistory");
        List<JsonObject> bets = new ArrayList<>();
        if (history != null && history.has(customer)) {
            for (JsonElement e : history.getAsJsonArray(customer)) {
                java.time.Instant time = parseTime(e.getAsJsonObject().get("time").getAsString());
                if (!time.isBefore(from) && !time.isAfter(to)) {
                    bets.add(e.getAsJsonObject());
                }
            }
        }
        if (bets.isEmpty()) {
            return Response.error(404, 404, "No bets");
        }
        bets.sort((a, b) -> parseTime(b.get("time").getAsString()).compareTo(parseTime(a.get("time").getAsString())));
        com.google.gson.JsonArray page = new com.google.gson.JsonArray();
        for (int i = 0; i < Math.min(pageSize, bets.size()); i++) {
            page.add(bets.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("bets", page);
        answer.addProperty("more", bets.size() > pageSize);
        return Response.json(answer);
    }

    /** An ISO time with "Z" (optionally with millis) or a numeric offset such as +0100. */
    static java.time.Instant parseTime(String text) {
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS][XX][X]");
        return java.time.OffsetDateTime.parse(text, f).toInstant();
    }

    void dispatch(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] raw = readAll(exchange.getRequestBody());
            String body = new String(raw, StandardCharsets.UTF_8);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                query.putAll(parseQuery(body));
            }
            Route found = null;
            boolean shutdown = data.has("shutdown") && data.get("shutdown").getAsBoolean();
            synchronized (this) {
                for (Route r : routes) {
                    if (r.matches(method, path)) {
                        found = r;
                        break;
                    }
                }
            }
            Response response = shutdown
                    ? Response.error(503, 503, "The service is shut down for now")
                    : found == null
                    ? Response.error(404, 404, "No route for " + method + " " + path)
                    : found.handler.handle(new Request(method, path, query, exchange.getRequestHeaders(), body));
            exchange.getResponseHeaders().set("Content-Type", response.contentType);
            exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body);
            }
        } catch (RuntimeException | IOException e) {
            byte[] msg = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, msg.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(msg);
            }
        } finally {
            exchange.close();
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the server: AppServer PORT [DATA_FILE]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8095;
        JsonObject data = loadData(args.length > 1 ? Paths.get(args[1]) : null);
        AppServer server = new AppServer(port, data).start();
        System.out.println("AppServer on " + server.base());
    }
}
