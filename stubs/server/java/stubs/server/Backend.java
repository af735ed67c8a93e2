package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

/**
 * Backend and chat stand-in: one MockWebServer on 127.0.0.1 answers every ApiService endpoint from
 * an in-memory store seeded by stubs/data/seed.json, and relays the chat WebSocket at /chat.
 * Tests change or read the store under synchronized (backend).
 */
public class Backend extends Dispatcher {
    static final Gson G = new Gson();
    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());
    private static Backend instance;
    /** The store: seed.json's tables plus everything requests changed. */
    public final JsonObject db;
    /** While true every request fails as if the network were down. */
    public volatile boolean offline;
    final String base;
    final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Routes api;
    private final MockWebServer server = new MockWebServer();
    private final Map<String, List<Member>> members = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** Starts the server once per JVM and points System property "api.url" at it. */
    public static synchronized Backend start() {
        if (instance == null) {
            try {
                instance = new Backend();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    private Backend() throws IOException {
        QUIET.setLevel(Level.WARNING);
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        base = "http://127.0.0.1:" + server.getPort() + "/";
        String seed = new String(Files.readAllBytes(Paths.get("stubs/data/seed.json")), StandardCharsets.UTF_8);
        db = JsonParser.parseString(seed.replace("{base}", base)).getAsJsonObject();
        db.getAsJsonObject("config").getAsJsonObject("site_live").addProperty("chatserver", "ws://127.0.0.1:" + server.getPort() + "/chat");
        long now = now();
        for (String t : new String[]{"giftlog", "ledger", "orders"})
            for (JsonObject e : list(t)) e.addProperty("time", now - num(e, "ago") * 86400L);
        for (String t : new String[]{"matches", "articles"})
            for (JsonObject e : list(t)) e.addProperty("date", day(now + num(e, "day") * 86400L));
        for (JsonObject e : list("quizzes")) e.addProperty("created", now - num(e, "ago_min") * 60L);
        for (JsonObject e : list("rooms")) e.addProperty("starttime", now - num(e, "ago_min") * 60L);
        api = new Routes(this);
        System.setProperty("api.url", base);
    }

    /** Base URL of the API, ending in "/". */
    public String url() {
        return base;
    }

    /** The last verify code sent to phone, or null. */
    public synchronized String lastCode(String phone) {
        JsonObject c = db.getAsJsonObject("codes").getAsJsonObject(phone);
        return c == null ? null : str(c, "code");
    }

    /** Adds a PC login QR code valid for the given seconds (negative: already expired) and returns its uuid. */
    public synchronized String newQrCode(long validSeconds) {
        String uuid = UUID.randomUUID().toString();
        db.getAsJsonArray("qrcodes").add(o("uuid", uuid, "expires", now() + validSeconds));
        return uuid;
    }

    /** Sends one frame to every chat member of the room liveuid. */
    public synchronized void pushToRoom(String liveuid, String json) {
        for (Member m : members.getOrDefault(liveuid, new ArrayList<>())) m.ws.send(json);
    }

    /** The rows of a store table, live. */
    public List<JsonObject> list(String table) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) l.add(e.getAsJsonObject());
        return l;
    }

    /** The first row of table whose key reads as value, or null. */
    public JsonObject find(String table, String key, Object value) {
        for (JsonObject e : list(table)) if (str(e, key).equals(String.valueOf(value))) return e;
        return null;
    }

    @Override
    public MockResponse dispatch(RecordedRequest rq) {
        if (offline) return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
        HttpUrl url = rq.getRequestUrl();
        String path = url.encodedPath().substring(1);
        if (path.equals("chat")) return new MockResponse().withWebSocketUpgrade(new Member(url));
        if (files.containsKey(path)) return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(files.get(path)));
        if (path.matches("live/\\w+\\.(m3u8|flv)")) return stream(path.substring(5, path.indexOf('.')));
        if (path.equals("h5/analyse")) return analyse(url.queryParameter("match_id"));
        if (path.startsWith("img/")) return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png(path.hashCode() & 0xFFFFFF)));
        Map<String, String> p = new HashMap<>();
        for (String n : url.queryParameterNames()) p.put(n, url.queryParameter(n));
        String body = rq.getBody().clone().readUtf8();
        if (!body.isEmpty()) {
            HttpUrl form = HttpUrl.get("http://form/?" + body);
            for (String n : form.queryParameterNames()) p.put(n, form.queryParameter(n));
        }
        boolean legacy = path.equals("appapi/");
        Function<Req, Object> h = routes.get(rq.getMethod() + " " + (legacy ? "appapi/" + p.get("service") : path));
        if (h == null) return new MockResponse().setResponseCode(404);
        JsonObject out = new JsonObject();
        synchronized (this) {
            String token = rq.getHeader("Authorization");
            JsonObject user = userByToken(p.containsKey("token") ? p.get("token") : token);
            api.settle();
            try {
                JsonElement data = G.toJsonTree(h.apply(new Req(p, user)));
                out.addProperty(legacy ? "ret" : "code", "200");
                out.addProperty(legacy ? "msg" : "message", "success");
                out.add("data", data);
            } catch (Fail f) {
                out.addProperty(legacy ? "ret" : "code", f.code);
                out.addProperty(legacy ? "msg" : "message", f.getMessage());
            }
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(out.toString());
    }

    /** A live room's stream: a playlist while its anchor is live, else 404. */
    private synchronized MockResponse stream(String stream) {
        if (num(find("rooms", "stream", stream), "islive") != 1) return new MockResponse().setResponseCode(404);
        return new MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl").setBody("#EXTM3U\n#EXT-X-TARGETDURATION:2\n");
    }

    /** A match's analysis page: its row in the store as plain HTML, else 404 like any missing page. */
    private synchronized MockResponse analyse(String matchId) {
        JsonObject m = find("matches", "id", matchId);
        if (m == null) return new MockResponse().setResponseCode(404);
        String status = new String[]{"未开始", "进行中", "已结束"}[num(m, "match_status")];
        String html = "<html><body><h3>" + api.league(m) + " " + str(m, "date") + " " + str(m, "time")
                + "</h3><p>" + str(m, "home_name") + " " + str(m, "home_score") + " : " + str(m, "away_score") + " " + str(m, "away_name")
                + "</p><p>" + status + "</p></body></html>";
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
    }

    JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (JsonObject u : list("users")) if (has(arr(u, "tokens"), token.replaceFirst("^\\S+ ", ""))) return u;
        return null;
    }

    /** Keeps an uploaded file and returns its URL. */
    String keep(byte[] data) {
        String path = "upload/" + (files.size() + 1) + ".jpg";
        files.put(path, data);
        return base + path;
    }

    /** Uids connected to the room's chat, in order of arrival. */
    synchronized List<String> online(String liveuid) {
        List<String> l = new ArrayList<>();
        for (Member m : members.getOrDefault(liveuid, new ArrayList<>())) if (!l.contains(m.uid)) l.add(m.uid);
        return l;
    }

    /**
     * Relays a member's frame to the room's other members; mutes and kicks drop chat, chat goes to the history.
     * A gift goes to every member, the sender too, filled in from the gift its token names.
     */
    private synchronized void relay(Member from, String text) {
        JsonObject f = JsonParser.parseString(text).getAsJsonObject();
        String method = str(f, "method");
        if (method.equals("fakefans")) return;
        if (method.equals("gift")) {
            JsonObject g = str(f, "gifttoken").isEmpty() ? null : find("giftlog", "token", str(f, "gifttoken"));
            if (g == null) return;
            JsonObject gift = find("gifts", "id", str(g, "gift_id"));
            f.addProperty("giftName", str(gift, "giftname"));
            f.addProperty("giftIcon", str(gift, "gifticon"));
            f.addProperty("giftCount", str(g, "count"));
            pushToRoom(from.room, f.toString());
            return;
        }
        JsonObject room = find("rooms", "uid", from.room);
        if (room != null && (method.equals("chat") || method.equals("danmu"))) {
            if (has(arr(room, "shut"), from.uid) || has(arr(room, "kick"), from.uid)) return;
            JsonArray chat = arr(room, "chat");
            chat.add(o("content", str(f, "content"), "uid", str(f, "id"), "nick_name", str(f, "userNiceName"),
                    "level", n(str(f, "level")), "msg_type", n(str(f, "type")), "user_type", n(str(f, "userType"))));
            if (chat.size() > 50) chat.remove(0);
        }
        for (Member m : members.getOrDefault(from.room, new ArrayList<>())) if (m != from) m.ws.send(text);
    }

    private static String n(String s) {
        return s.isEmpty() ? "0" : s;
    }

    /** One chat connection: ?liveuid=&stream=&uid=&token= */
    private class Member extends WebSocketListener {
        final String room;
        final String uid;
        WebSocket ws;

        Member(HttpUrl u) {
            room = String.valueOf(u.queryParameter("liveuid"));
            uid = String.valueOf(u.queryParameter("uid"));
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (Backend.this) {
                ws = webSocket;
                members.computeIfAbsent(room, k -> new ArrayList<>()).add(this);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            relay(this, text);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            leave();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            leave();
        }

        private void leave() {
            synchronized (Backend.this) {
                members.getOrDefault(room, new ArrayList<>()).remove(this);
            }
        }
    }

    /** A request: query and form fields merged, and the user its token names (null for a guest). */
    static class Req {
        final Map<String, String> p;
        final JsonObject user;

        Req(Map<String, String> p, JsonObject user) {
            this.p = p;
            this.user = user;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        JsonObject me() {
            if (user == null) throw new Fail("700", "请先登录");
            return user;
        }
    }

    /** An error answer: code and message. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        return j;
    }

    static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    static int num(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? 0 : o.get(k).getAsInt();
    }

    static void add(JsonObject o, String k, int d) {
        o.addProperty(k, num(o, k) + d);
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static boolean has(JsonArray a, Object v) {
        for (JsonElement e : a) if (e.getAsString().equals(String.valueOf(v))) return true;
        return false;
    }

    /** Adds v to a, or removes it; true when v is now in a. */
    static boolean toggle(JsonArray a, int v) {
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).getAsInt() == v) {
                a.remove(i);
                return false;
            }
        }
        a.add(v);
        return true;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t * 1000));
    }

    static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t * 1000));
    }

    /** A 16x16 PNG of one colour, for every image URL under img/. */
    private static byte[] png(int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            raw.write(0);
            for (int x = 0; x < 16; x++) raw.writeBytes(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(8).putInt(data.length).put(t).array());
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
