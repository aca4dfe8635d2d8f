// Stands in for every backend the app calls: the legacy account API, the reservation API, the car-park
// search and NPS API ("salesforce"), the token endpoint, the config / CMS documents, the subscription
// wait list, the subscriptions backend and the parker portal. One HTTP server (JDK com.sun.net.httpserver + Gson)
// on 127.0.0.1, its state in memory, seeded from backend/seed.json (stubs/backend/seed.json). The app reaches it
// through the JVM system property indigo.backend.url = http://127.0.0.1:<port>/ (app.di.BackendUrl): each backend
// is served under its host name as the first path segment, e.g. POST /api.service.example/Login.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The backend stand-in. {@code new BackendServer(port).start()}, {@link #stop()}; port 0 picks a free one
 * ({@link #getPort()}). {@link #received()} lists the calls it got, for tests.
 */
public class BackendServer {
    static final Gson GSON = new Gson();

    private final HttpServer server;
    private final State state;
    private final Accounts accounts;
    private final Reservations reservations;
    private final CarParks carParks;
    private final Content content;
    private final Subscriptions subscriptions;
    private final List<Call> received = Collections.synchronizedList(new ArrayList<>());

    public BackendServer(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        state = new State(State.loadSeed());
        accounts = new Accounts(state);
        reservations = new Reservations(state);
        carParks = new CarParks(state);
        content = new Content(state);
        subscriptions = new Subscriptions(state);
        server.createContext("/", this::handle);
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The value for indigo.backend.url. */
    public String url() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public List<Call> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** Start command: {@code java backend.BackendServer [port]} (default 8080); runs until killed. */
    public static void main(String[] args) {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("Backend stand-in on " + server.url() + " (set -D" + "indigo.backend.url=" + server.url() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = Call.of(exchange);
            received.add(call);
            synchronized (state) {
                reply = route(call);
            }
        } catch (RuntimeException e) {
            reply = Reply.status(500, error("SERVER_ERROR", String.valueOf(e)));
        }
        byte[] body = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply route(Call call) {
        String path = call.path;
        if (call.host.equals("subscriptions.example") || call.host.equals("portal.example")) return subscriptions.handle(call);
        if (path.equals("token")) return accounts.token(call);
        if (path.startsWith("locations") || path.startsWith("nps/")) return carParks.handle(call);
        if (path.startsWith("waitlist/")) return content.waitList(call);
        if (path.endsWith("/settings") || path.endsWith("/config") || path.startsWith("subscribe_to_")) {
            return content.handle(call);
        }
        Reply reply = accounts.handle(call);
        if (reply == null) reply = reservations.handle(call);
        return reply != null ? reply : Reply.status(404, error("NOT_FOUND", call.method + " " + path));
    }

    static JsonObject error(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("type", "E");
        error.addProperty("code", code);
        error.addProperty("message", message);
        return error;
    }

    /** One request as received: method, backend host, path below it, query, headers, body. */
    public static final class Call {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, List<String>> headers;
        public final String body;

        Call(String method, String host, String path, Map<String, String> query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        static Call of(HttpExchange exchange) throws IOException {
            String raw = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
            int slash = raw.indexOf('/');
            String host = slash < 0 ? raw : raw.substring(0, slash);
            String path = slash < 0 ? "" : decode(raw.substring(slash + 1));
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Map<String, List<String>> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v));
            return new Call(exchange.getRequestMethod(), host, path, params(exchange.getRequestURI().getRawQuery()), headers, body);
        }

        static Map<String, String> params(String raw) {
            Map<String, String> map = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return map;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                map.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
            return map;
        }

        static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        public String header(String name) {
            List<String> values = headers.get(name.toLowerCase());
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        /** The JSON body as an object; an empty or non-object body gives an empty object. */
        public JsonObject json() {
            try {
                JsonElement element = JsonParser.parseString(body);
                return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        public Map<String, String> form() {
            return params(body);
        }

        public String cookie(String name) {
            String cookies = header("Cookie");
            if (cookies == null) return null;
            for (String part : cookies.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
            return null;
        }

        public String bearer() {
            String auth = header("Authorization");
            return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        }

        @Override
        public String toString() {
            return method + " /" + host + "/" + path + (body.isEmpty() ? "" : " " + body);
        }
    }

    /** A reply: status, content type, extra headers, body. */
    static final class Reply {
        final int status;
        final String contentType;
        final String body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        /** The legacy wrapping: {"d": "<payload as JSON>"}; a string, boolean or number payload as itself. */
        static Reply legacy(Object payload) {
            JsonObject wrapped = new JsonObject();
            if (payload instanceof Boolean || payload instanceof Number || payload instanceof String) {
                wrapped.add("d", GSON.toJsonTree(payload));
            } else {
                wrapped.add("d", new JsonPrimitive(GSON.toJson(payload)));
            }
            return json(wrapped);
        }

        /** A legacy API error, inside a 200 as the app looks for it (ApiException / ApiErrorInResponse). */
        static Reply legacyError(String code) {
            JsonObject error = new JsonObject();
            error.addProperty("AnErrorOccurred", true);
            error.addProperty("ErrorCode", code);
            return legacy(error);
        }

        static Reply json(Object body) {
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(body));
        }

        static Reply status(int status, Object body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body));
        }

        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html);
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** The in-memory state: the seed document (changed in place) and the sessions and tokens handed out. */
    static final class State {
        final JsonObject seed;
        final Map<String, JsonObject> sessions = new LinkedHashMap<>();
        final Map<String, JsonObject> refreshTokens = new LinkedHashMap<>();
        private final AtomicLong ids = new AtomicLong(100000);

        State(JsonObject seed) {
            this.seed = seed;
            for (JsonElement account : seed.getAsJsonArray("accounts")) {
                JsonObject a = account.getAsJsonObject();
                if (a.has("refreshToken")) refreshTokens.put(a.get("refreshToken").getAsString(), a);
            }
        }

        static JsonObject loadSeed() {
            try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
                if (in == null) throw new IllegalStateException("backend/seed.json is not on the classpath");
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        long nextId() {
            return ids.incrementAndGet();
        }

        String newToken() {
            return Long.toHexString(Double.doubleToLongBits(Math.random())) + Long.toHexString(nextId());
        }

        JsonObject accountByEmail(String email) {
            if (email == null) return null;
            for (JsonElement account : seed.getAsJsonArray("accounts")) {
                if (account.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email.trim())) {
                    return account.getAsJsonObject();
                }
            }
            return null;
        }

        /** The caller's account: by the body's Token, the session cookie or the bearer token. */
        JsonObject account(Call call, String bodyToken) {
            for (String token : new String[]{bodyToken, call.cookie("session"), call.bearer()}) {
                if (token != null && sessions.containsKey(token)) return sessions.get(token);
            }
            return null;
        }

        String session(JsonObject account) {
            String token = newToken();
            sessions.put(token, account);
            return token;
        }

        JsonObject carPark(String id) {
            if (id == null) return null;
            for (JsonElement carPark : seed.getAsJsonArray("carParks")) {
                JsonObject c = carPark.getAsJsonObject();
                if (id.equals(c.get("id").getAsString()) || id.equals(c.get("grsId").getAsString())) return c;
            }
            return null;
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String str(JsonObject o, String key, String fallback) {
        String s = str(o, key);
        return s == null ? fallback : s;
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}
