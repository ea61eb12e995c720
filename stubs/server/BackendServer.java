package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend server, which can't be had: the api_name hosts
 * (api.app / api.service / api.consult / api.counseling / api.backend / api.testapp .example,
 * form posts with an api_name) and the Ctrl/action paths of ApiService under
 * www.backend.example/soul/index.php/ (Login/verify, User/status, Order/respond ...).
 * A small in-memory server on the JDK's HttpServer, seeded from stubs/server/seed.json; the app
 * reaches it when the system property soul.server points at it (retrofit/CustomerInterceptor).
 * Signatures (sign/key) are not checked. This file: HTTP, routing, form parsing, token check,
 * state and JSON helpers; the areas are Accounts, Counselors, Orders and Content.
 */
public class BackendServer {

    /** One call: the handler gets the parsed request and answers a JSON value. */
    interface Handler {
        JsonElement handle(Req r) throws Exception;
    }

    /** A parsed request: form/query fields (arrays keep every value), uploaded files, the caller. */
    static class Req {
        final String name;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String base;        // http://host:port of this server, for file urls
        JsonObject user;    // the logged-in caller, or null

        Req(String name) {
            this.name = name;
        }

        String s(String k) {
            List<String> v = params.get(k);
            return v == null || v.isEmpty() || v.get(0) == null ? "" : v.get(0).trim();
        }

        int i(String k, int def) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        List<String> all(String k) {
            List<String> v = params.get(k);
            return v == null ? new ArrayList<>() : v;
        }

        int uid() {
            return user == null ? 0 : user.get("user_id").getAsInt();
        }

        void add(String k, String v) {
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, Handler> APIS = new HashMap<>();
    static final Map<String, Handler> PATHS = new HashMap<>();
    static final Map<String, Boolean> LOGIN = new HashMap<>();
    /** Tables of the seed (users, orders, articles ...), each a list of JSON objects. */
    static final Map<String, List<JsonObject>> DB = new HashMap<>();
    /** Objects of the seed that are not tables (config, version ...). */
    static JsonObject seed;
    /** Uploaded files by name, served at /files/name. */
    static final Map<String, byte[]> FILES = new HashMap<>();

    static {
        Accounts.register();
        Counselors.register();
        Orders.register();
        Content.register();
        ImApi.register();
    }

    /** Registers an api_name call. */
    static void api(String name, boolean needLogin, Handler h) {
        APIS.put(name, h);
        LOGIN.put("api:" + name, needLogin);
    }

    /** Registers a Ctrl/action path (relative to soul/index.php/). */
    static void path(String path, boolean needLogin, Handler h) {
        PATHS.put(path.toLowerCase(), h);
        LOGIN.put("path:" + path.toLowerCase(), needLogin);
    }

    /**
     * Starts the server on port (0 = a free port) in a daemon thread; returns the port. Each start
     * begins again from the seed.
     */
    public static synchronized int start(int port) {
        try {
            load();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", BackendServer::exchange);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            int p = server.getAddress().getPort();
            System.out.println("[server] listening on http://127.0.0.1:" + p);
            return p;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8980);
        Thread.currentThread().join();
    }

    /** Reads the seed: -Dsoul.seed, else stubs/server/seed.json, else the class path. */
    public static synchronized void load() throws IOException {
        String prop = System.getProperty("soul.seed");
        File f = new File(prop != null ? prop : "stubs/server/seed.json");
        Reader in;
        if (f.exists()) {
            in = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8);
        } else {
            InputStream res = BackendServer.class.getResourceAsStream("/server/seed.json");
            if (res == null) {
                throw new IOException("seed.json not found (set -Dsoul.seed)");
            }
            in = new InputStreamReader(res, StandardCharsets.UTF_8);
        }
        try (Reader r = in) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        DB.clear();
        FILES.clear();
        Accounts.SMS.clear();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement el : e.getValue().getAsJsonArray()) {
                    if (el.isJsonObject()) {
                        rows.add(el.getAsJsonObject());
                    }
                }
                DB.put(e.getKey(), rows);
            }
        }
        FILES.put("tone.wav", tone(2));
    }

    /** A short 440 Hz tone (8 kHz, 8-bit mono WAV): the sound behind the seed's audio items. */
    static byte[] tone(int seconds) {
        int n = 8000 * seconds;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1)
                .putShort((short) 8).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) {
            b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
        }
        return b.array();
    }

    // ---------------------------------------------------------------- HTTP

    private static void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
        if (path.startsWith("/soul/index.php")) {
            path = path.substring("/soul/index.php".length());
        }
        path = path.replaceAll("^/+|/+$", "");
        byte[] body = readAll(ex.getRequestBody());
        Req probe = new Req("");
        parseForm(ex.getRequestURI().getRawQuery(), probe);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type, probe);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), probe);
        }
        if (path.startsWith("files/")) {
            byte[] file;
            synchronized (BackendServer.class) {
                file = FILES.get(path.substring(6));
            }
            send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
            return;
        }
        String key;
        Handler h;
        String name;
        if (path.isEmpty()) {
            name = probe.s("api_name");
            key = "api:" + name;
            h = APIS.get(name);
        } else {
            name = path;
            key = "path:" + path.toLowerCase();
            h = PATHS.get(path.toLowerCase());
        }
        Req r = new Req(name);
        r.params.putAll(probe.params);
        r.files.putAll(probe.files);
        r.fileNames.putAll(probe.fileNames);
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host");
        JsonElement out;
        synchronized (BackendServer.class) {
            r.user = userByToken(r.s("token"));
            if (h == null) {
                System.out.println("[server] unknown call: " + name + " " + r.params.keySet());
                out = reply("001", "unknown api_name or path: " + name);
            } else if (r.user == null && Boolean.TRUE.equals(LOGIN.get(key))) {
                out = relogin();
            } else {
                try {
                    out = h.handle(r);
                } catch (Exception e) {
                    e.printStackTrace();
                    out = reply("001", String.valueOf(e.getMessage()));
                }
            }
        }
        String code = out.isJsonObject() && out.getAsJsonObject().has("code")
                ? out.getAsJsonObject().get("code").getAsString() : "-";
        System.out.println("[server] " + name + " user=" + r.uid() + " -> " + code);
        send(ex, 200, GSON.toJson(out).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseForm(String s, Req r) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            r.add(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts become fields, parts with a filename become files. */
    static void parseMultipart(byte[] body, String type, Req r) {
        String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2;   // skip the CRLF after the boundary
            int next = indexOf(body, sep, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = head.replaceAll("(?s).*[; ]name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=\"")) {
                    r.files.put(name, content);
                    r.fileNames.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                } else {
                    r.add(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- state

    static List<JsonObject> table(String name) {
        return DB.computeIfAbsent(name, k -> new ArrayList<>());
    }

    static JsonObject byId(String table, String idKey, int id) {
        for (JsonObject o : table(table)) {
            if (o.has(idKey) && o.get(idKey).getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    static int nextId(String table, String idKey) {
        int max = 0;
        for (JsonObject o : table(table)) {
            if (o.has(idKey)) {
                max = Math.max(max, o.get(idKey).getAsInt());
            }
        }
        return max + 1;
    }

    static JsonObject user(int id) {
        return byId("users", "user_id", id);
    }

    static JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (JsonObject u : table("users")) {
            if (token.equals(str(u, "token"))) {
                return u;
            }
        }
        return null;
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Keeps a file and answers its url on this server. */
    static String saveFile(Req r, byte[] bytes, String fileName) {
        String name = newToken().substring(0, 12) + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "");
        FILES.put(name, bytes);
        return r.base + "/files/" + name;
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject reply(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject ok() {
        return reply("002", "成功");
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    static JsonObject fail(String msg) {
        return reply("001", msg);
    }

    /** The reply to a call that needs a login and has no valid token. */
    static JsonObject relogin() {
        return reply("6666", "用户标识失效，请重新登陆");
    }

    /** "005": nothing (more) to show. */
    static JsonObject none() {
        return reply("005", "暂无数据");
    }

    static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static int num(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** A deep copy without the given keys. */
    static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String k : drop) {
            c.remove(k);
        }
        return c;
    }

    /** Rows of one page (page counts from 1). */
    static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(page - 1, 0) * Math.max(size, 1);
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }
}
