/*
 * Stand-in for the app's backend: a small HTTP server (com.sun.net.httpserver + Gson) over an
 * in-memory store seeded from stubs/server/seed.json. Every answer is the envelope
 * {"code","msg","errorCode","data"}; code "1" is success, errorCode "10001" asks for a new login.
 * Tests and the start command run it in-process; `main` runs it alone.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    /** One endpoint: reads the request, answers the envelope's data (or throws Fail). */
    public interface Handler {
        Object handle(Req req) throws Fail;
    }

    /** A failed call: the envelope's msg, and errorCode "10001" when a login is needed. */
    public static class Fail extends Exception {
        final String errorCode;

        public Fail(String msg) {
            this(msg, null);
        }

        Fail(String msg, String errorCode) {
            super(msg);
            this.errorCode = errorCode;
        }
    }

    /** A page for the app's WebViews (the html_* addresses), answered as text/html. */
    public static class Html {
        final String body;

        public Html(String body) {
            this.body = body;
        }
    }

    /** The request: query and JSON body params, multipart parts, and the caller's token. */
    public class Req {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        final String token;

        Req(String path, String token) {
            this.path = path;
            this.token = token;
        }

        public String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public String need(String key, String msg) throws Fail {
            String v = get(key);
            if (v.isEmpty()) {
                throw new Fail(msg);
            }
            return v;
        }

        public int page() {
            return parseInt(get("page"), 1);
        }

        public int pageSize() {
            return parseInt(get("pageSize"), 10);
        }

        /** The logged-in user of this token, or the "log in again" failure. */
        public JsonObject user() throws Fail {
            JsonObject user = token == null ? null : store.userByToken(token);
            if (user == null) {
                throw new Fail("请先登录", "10001");
            }
            return user;
        }
    }

    public final Store store;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer server;

    public StubServer(Store store) {
        this.store = store;
        Apis.register(this);
    }

    public void on(String name, Handler handler) {
        handlers.put(name, handler);
    }

    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String name = uri.getPath().substring(uri.getPath().lastIndexOf('/') + 1);
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req req = new Req(uri.getPath(), ex.getRequestHeaders().getFirst("x-auth-token"));
            readQuery(uri.getRawQuery(), req.params);
            readBody(ex, req);
            Handler h = handlers.get(name);
            if (h == null && uri.getPath().startsWith("/files/")) {
                out = store.files.get(name);
                type = "application/octet-stream";
                if (out == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
            } else if (h == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            } else {
                Object data = h.handle(req);
                if (data instanceof Html) {
                    out = ("<html><head><meta charset=\"utf-8\"></head><body>" + ((Html) data).body + "</body></html>").getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                } else {
                    out = envelope("1", "成功", null, data);
                }
            }
        } catch (Fail f) {
            out = envelope("0", f.getMessage(), f.errorCode, null);
        } catch (RuntimeException e) {
            out = envelope("0", "服务器错误: " + e, null, null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private byte[] envelope(String code, String msg, String errorCode, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("errorCode", errorCode);
        o.add("data", data == null ? null : (data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data)));
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void readQuery(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private void readBody(HttpExchange ex, Req req) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) {
            return;
        }
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        if (ctype != null && ctype.startsWith("multipart/form-data")) {
            Multipart.parse(body, ctype.substring(ctype.indexOf("boundary=") + 9), req.params, req.files);
        } else if (ctype != null && ctype.startsWith("application/x-www-form-urlencoded")) {
            readQuery(new String(body, StandardCharsets.UTF_8), req.params);
        } else {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    req.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        new StubServer(Store.load()).start(port);
        System.out.println("backend stand-in listening on http://localhost:" + port + "/");
    }
}
