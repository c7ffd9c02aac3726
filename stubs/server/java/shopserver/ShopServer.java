// Stand-in for the shop's server: HTTP on 127.0.0.1:8089, routing, params, session, reply envelope, paging and images.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class ShopServer {
    public static final int PORT = 8089;
    public static final String BASE_URL = "http://127.0.0.1:" + PORT + "/";
    private static final String SEED_FILE = "stubs/server/seed.json";
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** One endpoint: returns the reply's data, or throws a Refusal (code 1). */
    public interface Handler {
        JsonElement handle(Request r) throws Refusal;
    }

    /** A refused request; the message is shown to the user. */
    public static class Refusal extends Exception {
        public Refusal(String message) {
            super(message);
        }
    }

    /** One call: its params (query string and form body) and the user its token names. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final String userId;

        Request(String method, String path, Map<String, String> params, String userId) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.userId = userId;
        }

        /** The param, or null when missing or empty. */
        public String param(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        public String need(String name) throws Refusal {
            String value = param(name);
            if (value == null) {
                throw new Refusal("缺少参数" + name);
            }
            return value;
        }

        public Integer intParam(String name) throws Refusal {
            String value = param(name);
            if (value == null) {
                return null;
            }
            try {
                return Integer.valueOf(value.trim());
            } catch (NumberFormatException e) {
                throw new Refusal("参数错误" + name);
            }
        }

        public int intParam(String name, int def) throws Refusal {
            Integer value = intParam(name);
            return value == null ? def : value;
        }

        /** The logged-in user, or null. */
        public JsonObject user() {
            return userId == null ? null : findUser(userId);
        }

        public JsonObject needUser() throws Refusal {
            JsonObject user = user();
            if (user == null) {
                throw new Refusal("请先登录");
            }
            return user;
        }
    }

    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static final Map<String, String> TOKENS = new HashMap<>();
    private static final Map<String, byte[]> UPLOADS = new HashMap<>();
    private static final Object LOCK = new Object();
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern OFFSET = Pattern.compile("([+-])(\\d+)([dhm])");
    private static HttpServer sServer;
    private static JsonObject sDb;
    private static int sNextId;

    static {
        // Each area registers its endpoints; a new area adds its line here.
        UserApi.register();
        CoinApi.register();
        ProductApi.register();
        UpgradeApi.register();
        HomeApi.register();
        CommunityApi.register();
        AccountApi.register();
        MeApi.register();
        AddressApi.register();
        CatalogApi.register();
        CartApi.register();
        GroupApi.register();
        OrderApi.register();
    }

    private ShopServer() {
    }

    public static void route(String path, Handler handler) {
        ROUTES.put(path, handler);
    }

    public static synchronized void start() {
        if (sServer != null) {
            return;
        }
        try {
            synchronized (LOCK) {
                sDb = loadSeed();
                TOKENS.clear();
                sNextId = 1000;
                for (JsonElement e : sDb.getAsJsonArray("users")) {
                    String token = str(e.getAsJsonObject(), "token");
                    if (token != null) {
                        TOKENS.put(token, str(e.getAsJsonObject(), "id"));
                    }
                }
            }
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT), 0);
            server.createContext("/", ShopServer::serve);
            server.start();
            sServer = server;
            log("started on " + BASE_URL);
        } catch (IOException e) {
            throw new IllegalStateException("shop server could not start", e);
        }
    }

    public static synchronized void stop() {
        if (sServer != null) {
            sServer.stop(0);
            sServer = null;
            log("stopped");
        }
    }

    public static void main(String[] args) {
        // The server's dispatcher thread keeps the JVM running.
        start();
    }

    // ---- state helpers for the areas (call them from handlers only, which run under the lock) ----

    public static JsonObject db() {
        return sDb;
    }

    public static JsonArray table(String name) {
        return sDb.getAsJsonArray(name);
    }

    public static JsonObject find(JsonArray array, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : array) {
            if (value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public static JsonObject findUser(String id) {
        return find(table("users"), "id", id);
    }

    /** A copy of the named fields that src has. */
    public static JsonObject pick(JsonObject src, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (src.has(f)) {
                out.add(f, src.get(f).deepCopy());
            }
        }
        return out;
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static long num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    public static int integer(JsonObject o, String field) {
        return (int) num(o, field);
    }

    public static JsonArray array(JsonObject o, String field) {
        if (!o.has(field) || !o.get(field).isJsonArray()) {
            o.add(field, new JsonArray());
        }
        return o.getAsJsonArray(field);
    }

    public static String now() {
        return new SimpleDateFormat(DATE_FORMAT).format(new Date());
    }

    public static String newId(String prefix) {
        return prefix + "-" + (++sNextId);
    }

    /** Serves the uploaded picture at img/name from now on; returns its URL. */
    public static String putImage(String name, byte[] bytes) {
        UPLOADS.put("img/" + name, bytes);
        return BASE_URL + "img/" + name;
    }

    public static String issueToken(String userId) {
        String token = newId("tk") + "-" + Long.toHexString(System.nanoTime());
        TOKENS.put(token, userId);
        return token;
    }

    /** The paged reply: {list, page, totalPage, total, ex}; reads page (1) and pageSize (10). */
    public static JsonObject paged(List<JsonElement> all, Request r, JsonElement ex) throws Refusal {
        int page = Math.max(1, r.intParam("page", 1));
        int pageSize = r.intParam("pageSize", 10);
        if (pageSize < 1) {
            pageSize = 10;
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < all.size() && i < page * pageSize; i++) {
            list.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("page", page);
        out.addProperty("totalPage", (all.size() + pageSize - 1) / pageSize);
        out.addProperty("total", all.size());
        out.add("ex", ex == null ? JsonNull.INSTANCE : ex);
        return out;
    }

    public static void log(String line) {
        System.out.println("[server] " + line);
    }

    // ---- HTTP ----

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            if (path.startsWith("img/")) {
                log(method + " " + path);
                byte[] upload = UPLOADS.get(path);
                send(ex, "image/png", upload != null ? upload : image(path));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            if ("POST".equals(method)) {
                parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            }
            String token = ex.getRequestHeaders().getFirst("token");
            JsonObject reply = new JsonObject();
            synchronized (LOCK) {
                String userId = token == null ? null : TOKENS.get(token);
                Map<String, String> shown = new TreeMap<>(params);
                if (shown.containsKey("password")) {
                    shown.put("password", "***");
                }
                if (shown.containsKey("image")) {
                    shown.put("image", "(" + shown.get("image").length() + " chars)");
                }
                log(method + " " + path + " " + shown + (userId == null ? "" : " user=" + userId));
                Handler handler = ROUTES.get(path);
                try {
                    if (handler == null) {
                        throw new Refusal("接口不存在");
                    }
                    JsonElement data = handler.handle(new Request(method, path, params, userId));
                    reply.addProperty("code", 0);
                    reply.addProperty("message", "ok");
                    reply.add("data", data == null ? new JsonObject() : strip(data));
                } catch (Refusal refusal) {
                    log("refused " + path + ": " + refusal.getMessage());
                    reply.addProperty("code", 1);
                    reply.addProperty("message", refusal.getMessage());
                    reply.add("data", JsonNull.INSTANCE);
                }
            }
            send(ex, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, "application/json; charset=utf-8",
                    "{\"code\":1,\"message\":\"服务器错误\",\"data\":null}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(name, value);
        }
    }

    /** A deep copy without the internal fields, those whose name starts with "_". */
    private static JsonElement strip(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (!entry.getKey().startsWith("_")) {
                    out.add(entry.getKey(), strip(entry.getValue()));
                }
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(strip(item));
            }
            return out;
        }
        return e.deepCopy();
    }

    /** A 120x120 PNG in one colour taken from the name. */
    private static byte[] image(String name) throws IOException {
        float hue = (name.hashCode() & 0xffff) / 65535f;
        int rgb = Color.HSBtoRGB(hue, 0.45f, 0.9f);
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 120; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- seed ----

    private static JsonObject loadSeed() throws IOException {
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(SEED_FILE)), StandardCharsets.UTF_8)) {
            JsonObject seed = new JsonParser().parse(in).getAsJsonObject();
            resolveDates(seed, System.currentTimeMillis());
            return seed;
        }
    }

    /** Seed dates may be written "@now", "@now-3d", "@now+30d-2h+15m": they become dates relative to the start. */
    private static void resolveDates(JsonElement e, long now) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                JsonElement v = entry.getValue();
                if (isNowString(v)) {
                    entry.setValue(new JsonPrimitive(relativeDate(v.getAsString(), now)));
                } else {
                    resolveDates(v, now);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                if (isNowString(array.get(i))) {
                    array.set(i, new JsonPrimitive(relativeDate(array.get(i).getAsString(), now)));
                } else {
                    resolveDates(array.get(i), now);
                }
            }
        }
    }

    private static boolean isNowString(JsonElement v) {
        return v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("@now");
    }

    private static String relativeDate(String spec, long now) {
        long t = now;
        Matcher m = OFFSET.matcher(spec.substring(4));
        while (m.find()) {
            long unit = "d".equals(m.group(3)) ? 86400000L : "h".equals(m.group(3)) ? 3600000L : 60000L;
            t += ("-".equals(m.group(1)) ? -1 : 1) * Long.parseLong(m.group(2)) * unit;
        }
        return new SimpleDateFormat(DATE_FORMAT).format(new Date(t));
    }

    /** Copies the elements of a JSON array into a list (for sorting and paging). */
    public static List<JsonElement> listOf(JsonArray array) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e);
        }
        return out;
    }
}
