// Stand-in for the app's backend server (the one server root behind RetrofitClient and OkWrapper):
// a small working HTTP server on 127.0.0.1 that answers the app's endpoints from an in-memory store
// in the app's envelope {code, msg, data} (code 0 success; 99 unknown token, 98 token replaced by a
// later sign-in). Routes live in the *Routes classes; each registers method + path -> handler.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendStandIn {
    /** Answers a request with the envelope's data (any value Gson writes), a Raw body, or throws Fail. */
    public interface Handler { Object handle(Req r); }

    /** A non-zero envelope code with its message. */
    public static final class Fail extends RuntimeException {
        final int code;
        public Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** A body sent as is, outside the envelope (images, pages). */
    public record Raw(String contentType, byte[] bytes) {}

    /** One request: path values ({..} segments, in order), parameters (query, form or JSON object), the signed-in customer. */
    public record Req(List<String> args, JsonObject params, JsonObject customer, String token) {
        public String arg(int i) { return args.get(i); }
        public String str(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** One page of all as {current, size, total, pages, records, orders}: the page (from 1) and its size from the
         *  parameters page and sizeKey (size dflt when not given). */
        public JsonObject page(JsonArray all, String sizeKey, int dflt) {
            int page = Math.max(1, num("page", 1)), size = num(sizeKey, dflt);
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) records.add(all.get(i));
            JsonObject p = new JsonObject();
            p.addProperty("current", page);
            p.addProperty("size", size);
            p.addProperty("total", all.size());
            p.addProperty("pages", Math.max(1, (all.size() + size - 1) / size));
            p.add("records", records);
            p.add("orders", new JsonArray());
            return p;
        }

        private int num(String key, int dflt) {
            String s = str(key);
            return s == null || s.isEmpty() ? dflt : (int) Double.parseDouble(s);
        }
    }

    private record Route(String method, String[] segs, boolean auth, Handler handler) {}

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static BackendStandIn shared;

    final Store store;
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final List<Route> routes = new ArrayList<>();

    private BackendStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        store = new Store(root());
        server.createContext("/", this::serve);
        server.setExecutor(pool);
        SessionRoutes.register(this);
        MainRoutes.register(this);
        RecommendRoutes.register(this);
        SettingsRoutes.register(this);
        ServiceHomeRoutes.register(this);
        DiscoverRoutes.register(this);
        ServiceRoutes.register(this);
        ChatRoutes.register(this);
        ShopRoutes.register(this);
        VipRoutes.register(this);
        HealthRoutes.register(this);
        LoginRoutes.register(this);
        ArticleRoutes.register(this);
        AccountRoutes.register(this);
        RoomRoutes.register(this);
        reset();
    }

    public static BackendStandIn start() {
        try {
            BackendStandIn s = new BackendStandIn();
            s.server.start();
            System.out.println("[backend stand-in] listening on " + s.root());
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * One stand-in for the whole JVM (class loader): RetrofitClient binds its base url at its first use,
     * so every test of a run must talk to the same server.
     */
    public static synchronized BackendStandIn shared() {
        if (shared == null) shared = start();
        return shared;
    }

    public String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Puts the store back to its seeds (each test starts the app as a new install against a newly started server). */
    public void reset() {
        synchronized (store) {
            store.reset();
            ChatRoutes.joinGroups(store);
        }
    }

    /** The SMS code last sent to this phone (tests read it as a user reads the message). */
    public String smsCode(String phone) {
        synchronized (store) { return store.smsCode(phone); }
    }

    /** Registers a route; path segments written {name} match any one segment. Public routes need no token. */
    void get(String path, Handler h) { routes.add(new Route("GET", path.split("/"), true, h)); }
    void post(String path, Handler h) { routes.add(new Route("POST", path.split("/"), true, h)); }
    void any(String path, boolean auth, Handler h) { routes.add(new Route(null, path.split("/"), auth, h)); }
    void publicGet(String path, Handler h) { routes.add(new Route("GET", path.split("/"), false, h)); }
    void publicPost(String path, Handler h) { routes.add(new Route("POST", path.split("/"), false, h)); }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        int status = 200;
        Object out;
        try {
            out = dispatch(ex, method, path);
        } catch (Fail f) {
            out = envelope(f.code, f.getMessage(), null);
            if (f.code == 404) status = 404;
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = envelope(500, String.valueOf(e), null);
        }
        Raw raw = out instanceof Raw r ? r : new Raw("application/json;charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.contentType());
        ex.sendResponseHeaders(status, raw.bytes().length == 0 ? -1 : raw.bytes().length);
        try (var os = ex.getResponseBody()) { os.write(raw.bytes()); }
    }

    private Object dispatch(HttpExchange ex, String method, String path) throws IOException {
        String[] segs = path.split("/");
        for (Route route : routes) {
            if (route.method != null && !route.method.equals(method) || route.segs.length != segs.length) continue;
            List<String> args = new ArrayList<>();
            boolean match = true;
            for (int i = 0; i < segs.length && match; i++) {
                if (route.segs[i].startsWith("{")) args.add(decode(segs[i]));
                else match = route.segs[i].equals(segs[i]);
            }
            if (!match) continue;
            JsonObject params = params(ex);
            String token = ex.getRequestHeaders().getFirst("token");
            synchronized (store) {
                JsonObject customer = token == null || token.isEmpty() ? null : store.customerOfToken(token);
                if (route.auth && customer == null) {
                    if (token != null && store.wasReplaced(token)) throw new Fail(98, "您的账号已在其他设备登录");
                    throw new Fail(99, "身份已过期，请重新登录");
                }
                Object data = route.handler.handle(new Req(args, params, customer, token));
                return data instanceof Raw ? data : envelope(0, "success", data);
            }
        }
        System.out.println("[backend stand-in] no route: " + method + " " + path);
        throw new Fail(404, "no route: " + method + " " + path);
    }

    private static JsonObject params(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (body.isBlank()) return p;
        if (type.contains("json")) {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
            else p.add("body", json);
        } else if (type.contains("x-www-form-urlencoded")) {
            form(body, p);
        }
        return p;
    }

    private static void form(String s, JsonObject into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }
}
