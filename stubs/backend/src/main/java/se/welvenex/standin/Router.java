// Stand-in for the backends' HTTP front: matches the app's Retrofit paths (api/...) after one of the
// prefixes /beproud/doeapi/, /doeapi/, /beproud/, /static/ or /, checks BPAuth on the routes the app
// calls through its authed client, and writes JSON (Gson, field names as keys) or plain text.
package se.welvenex.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Router {

    interface Handler { Object handle(Req r) throws Exception; }

    /** Thrown by handlers to answer with a status other than 200; the body is JSON. */
    static final class HttpError extends RuntimeException {
        final int status;
        final JsonElement body;
        HttpError(int status, JsonElement body) { super("HTTP " + status); this.status = status; this.body = body; }
        HttpError(int status, String message) { this(status, Json.o("message", message, "code", status)); }
    }

    /** A raw answer: status, content type, bytes and an optional Location header. */
    static final class Res {
        final int status; final String type; final byte[] bytes; final String location;
        Res(int status, String type, byte[] bytes, String location) { this.status = status; this.type = type; this.bytes = bytes; this.location = location; }
        static Res text(String s) { return new Res(200, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8), null); }
        static Res html(String s) { return new Res(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8), null); }
        static Res redirect(String to) { return new Res(303, "text/plain", new byte[0], to); }
    }

    static final class Req {
        final String method;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> query;
        final byte[] body;
        final HttpExchange ex;
        final String base;
        Store.Member member;

        Req(HttpExchange ex, byte[] body, String base) {
            this.ex = ex; this.method = ex.getRequestMethod().toUpperCase(); this.body = body; this.base = base;
            this.query = parseForm(ex.getRequestURI().getRawQuery());
        }
        String p(String name) { return params.get(name); }
        String q(String name) { return query.get(name); }
        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        String text() { return new String(body, StandardCharsets.UTF_8); }
        Map<String, String> form() { return parseForm(text()); }
        JsonElement jsonAny() {
            String t = text().trim();
            if (t.isEmpty()) return JsonNull.INSTANCE;
            try { return JsonParser.parseString(t); } catch (RuntimeException e) { throw new HttpError(400, "Body is not JSON"); }
        }
        JsonObject json() {
            JsonElement e = jsonAny();
            if (e.isJsonObject()) return e.getAsJsonObject();
            throw new HttpError(400, "Body must be a JSON object");
        }
    }

    private record Route(String method, String[] parts, boolean authed, boolean deletedToo, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private final Gson gson = Json.GSON;

    Router(Store store) { this.store = store; }

    /** A route the app calls through its non-authed client. */
    void open(String method, String path, Handler h) { routes.add(new Route(method, path.split("/"), false, false, h)); }

    /** A route the app calls through its authed client: BPAuth must name a known member. */
    void authed(String method, String path, Handler h) { routes.add(new Route(method, path.split("/"), true, false, h)); }

    /** An authed route a member still reaches once the account is deleted: the app asks for the deletion survey afterwards. */
    void authedAfterDelete(String method, String path, Handler h) { routes.add(new Route(method, path.split("/"), true, true, h)); }

    void handle(HttpExchange ex) throws IOException {
        try (ex) {
            byte[] body = ex.getRequestBody().readAllBytes();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host != null ? "http://" + host + "/" : store.base;
            Req req = new Req(ex, body, base);
            Res res;
            try {
                res = dispatch(req, ex.getRequestURI().getRawPath());
            } catch (HttpError e) {
                res = toRes(e);
            } catch (Exception e) {
                e.printStackTrace();
                res = toRes(new HttpError(500, String.valueOf(e)));
            }
            write(ex, res);
        }
    }

    private Res dispatch(Req req, String rawPath) throws Exception {
        String path = rawPath;
        for (String prefix : new String[]{"/beproud/doeapi/", "/doeapi/", "/beproud/", "/static/", "/"}) {
            if (path.startsWith(prefix)) { path = path.substring(prefix.length()); break; }
        }
        String[] parts = path.split("/");
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = match(route.parts, parts);
            if (params == null) continue;
            pathKnown = true;
            if (!route.method.equals(req.method)) continue;
            req.params.putAll(params);
            synchronized (store) {
                if (route.authed) req.member = store.authenticate(req.header("BPAuth"), params.get("m"), route.deletedToo);
                // Serialised under the lock, so the order clock can't change what is being written.
                return toRes(route.handler.handle(req));
            }
        }
        throw new HttpError(pathKnown ? 405 : 404, "No route for " + req.method + " " + rawPath);
    }

    private static Map<String, String> match(String[] template, String[] parts) {
        if (template.length != parts.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < template.length; i++) {
            String t = template[i];
            String v = URLDecoder.decode(parts[i], StandardCharsets.UTF_8);
            if (t.startsWith("{")) params.put(t.substring(1, t.length() - 1), v);
            else if (!t.equalsIgnoreCase(v)) return null;
        }
        return params;
    }

    private Res toRes(Object out) {
        if (out instanceof Res r) return r;
        if (out instanceof HttpError e) return new Res(e.status, "application/json", gson.toJson(e.body).getBytes(StandardCharsets.UTF_8), null);
        if (out instanceof Boolean || out instanceof String) return Res.text(String.valueOf(out));
        return new Res(200, "application/json", (out == null ? "{}" : gson.toJson(out)).getBytes(StandardCharsets.UTF_8), null);
    }

    private void write(HttpExchange ex, Res res) throws IOException {
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        if (res.location != null) ex.getResponseHeaders().set("Location", res.location);
        // A body is always sent (never 204), so Gson and the scalar converter always get input.
        ex.sendResponseHeaders(res.status, res.bytes.length == 0 ? -1 : res.bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(res.bytes); }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }
}
