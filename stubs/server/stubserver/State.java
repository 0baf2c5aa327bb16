package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stub backend's in-memory state, seeded from seed.json ("${host}" there becomes the server's
 * URL), with the lookups and bean shapes the routes share. Callers hold its monitor.
 */
final class State {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String BUCKET = "stub-oss";
    static final long ACCESS_TTL = 2 * 3600_000L;
    static final long REFRESH_TTL = 30 * 24 * 3600_000L;

    final String url;
    final Broker broker;
    final JsonObject seed;
    final SecureRandom random = new SecureRandom();

    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> rooms = new LinkedHashMap<>();
    final Map<String, JsonObject> voice = new LinkedHashMap<>();
    final Map<Long, JsonObject> news = new LinkedHashMap<>();
    final Map<String, JsonObject> gifts = new LinkedHashMap<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> follows = new ArrayList<>();
    final List<JsonObject> giftLog = new ArrayList<>();
    final List<JsonObject> rounds = new ArrayList<>();
    final List<JsonObject> bets = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final Set<String> likes = new HashSet<>();
    final Map<String, JsonObject> sms = new HashMap<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    final Map<String, Integer> bindings = new HashMap<>();
    private int seq = 100000;

    State(String url, Broker broker) {
        this.url = url;
        this.broker = broker;
        seed = load(url);
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(u.get("userId").getAsInt(), u);
        }
        for (JsonElement e : seed.getAsJsonArray("liveRooms")) {
            JsonObject r = e.getAsJsonObject();
            r.add("chat", new JsonArray());
            r.add("bans", new JsonObject());
            if (!r.has("managers")) {
                r.add("managers", new JsonArray());
            }
            rooms.put(r.get("roomNo").getAsString(), r);
        }
        for (JsonElement e : seed.getAsJsonArray("chat")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject r = rooms.get(m.get("roomNo").getAsString());
            r.getAsJsonArray("chat").add(o("userId", m.get("userId").getAsInt(), "content", m.get("content").getAsString()));
        }
        for (JsonElement e : seed.getAsJsonArray("voiceRooms")) {
            JsonObject v = e.getAsJsonObject();
            JsonArray seats = new JsonArray();
            for (int i = 1; i <= 10; i++) {
                seats.add(o("sequence", i, "userId", 0, "isLock", 0, "isBan", 0));
            }
            v.add("seats", seats);
            v.add("audience", new JsonArray());
            v.add("messages", new JsonArray());
            v.addProperty("openedAt", now - v.get("openMinutes").getAsLong() * 60_000L);
            v.addProperty("ownerOnline", v.get("open").getAsBoolean());
            voice.put(v.get("roomNo").getAsString(), v);
        }
        for (JsonElement e : seed.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            news.put(n.get("id").getAsLong(), n);
            if (n.has("comments")) {
                for (JsonElement c : n.getAsJsonArray("comments")) {
                    JsonObject cm = c.getAsJsonObject();
                    cm.addProperty("recordId", nextId());
                    cm.addProperty("newsId", n.get("id").getAsLong());
                    comments.add(cm);
                }
                n.remove("comments");
            }
        }
        for (JsonElement e : seed.getAsJsonArray("gifts")) {
            gifts.put(e.getAsJsonObject().get("giftId").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("follows")) {
            follow(e.getAsJsonArray().get(0).getAsInt(), e.getAsJsonArray().get(1).getAsInt(), true);
        }
        for (JsonElement e : seed.getAsJsonArray("giftLog")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject gift = gifts.get(g.get("giftId").getAsString());
            int anchor = g.get("anchorId").getAsInt();
            giftLog.add(o("userId", g.get("userId").getAsInt(), "anchorId", anchor, "roomNo", roomOfAnchor(anchor),
                    "coins", gift.get("giftPrice").getAsLong() * g.get("num").getAsInt(),
                    "time", now - g.get("minutesAgo").getAsLong() * 60_000L));
        }
        for (JsonElement e : seed.getAsJsonArray("betHistory")) {
            JsonObject b = e.getAsJsonObject();
            long coin = b.get("coin").getAsLong();
            long won = b.get("won").getAsBoolean() ? Math.round(coin * b.get("odds").getAsDouble()) - coin : -coin;
            bets.add(o("userId", b.get("userId").getAsInt(), "topItemId", 0, "topic", b.get("topic").getAsString(),
                    "option", b.get("option").getAsString(), "odds", b.get("odds").getAsString(), "coin", coin,
                    "trade", won, "status", 2, "time", now - b.get("minutesAgo").getAsLong() * 60_000L));
        }
        JsonArray guesses = seed.getAsJsonArray("guesses");
        for (int i = 0; i < guesses.size(); i++) {
            openRound(i, now);
        }
    }

    private static JsonObject load(String url) {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            String text = new String(out.toByteArray(), StandardCharsets.UTF_8).replace("${host}", url);
            return new JsonParser().parse(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    int nextId() {
        return ++seq;
    }

    String secret() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    /** A JsonObject of name/value pairs; values are turned into JSON by Gson. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static String s(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int n(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static long l(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static String fmt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /** Start of today (days 0) or of the week (days 7, Monday) in local time. */
    static long since(int days) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (days == 7) {
            c.setFirstDayOfWeek(Calendar.MONDAY);
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            if (c.getTimeInMillis() > System.currentTimeMillis()) {
                c.add(Calendar.DAY_OF_MONTH, -7);
            }
        }
        return c.getTimeInMillis();
    }

    /** Page pageNum (1-based) of size size out of list. */
    static <T> List<T> page(List<T> list, int pageNum, int size) {
        int from = Math.max(0, (Math.max(pageNum, 1) - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static int pages(int count, int size) {
        return (count + size - 1) / size;
    }

    static boolean matches(String text, String keyword) {
        return keyword == null || keyword.trim().isEmpty() || (text != null && text.toLowerCase().contains(keyword.trim().toLowerCase()));
    }

    // ---- users and sessions

    JsonObject user(int id) {
        JsonObject u = users.get(id);
        if (u == null) {
            throw new StubServer.Fail(99999, "用户不存在");
        }
        return u;
    }

    static int id(JsonObject u) {
        return u.get("userId").getAsInt();
    }

    JsonObject userOfToken(String token) {
        JsonObject t = tokens.get(token);
        if (t == null) {
            throw new StubServer.Fail(1301, "登录已失效，请重新登录");
        }
        if (l(t, "expires") < System.currentTimeMillis()) {
            tokens.remove(token);
            throw t.get("refresh").getAsBoolean() ? new StubServer.Fail(1301, "登录已失效，请重新登录")
                    : new StubServer.Fail(1303, "token已过期");
        }
        return user(n(t, "userId"));
    }

    /** Issues an access token and a refresh token (the app sends the latter once the first expires). */
    JsonObject login(int userId) {
        long now = System.currentTimeMillis();
        String access = secret();
        String refresh = secret();
        tokens.put(access, o("userId", userId, "expires", now + ACCESS_TTL, "refresh", false));
        tokens.put(refresh, o("userId", userId, "expires", now + REFRESH_TTL, "refresh", true));
        return o("accessToken", access, "refreshToken", refresh);
    }

    void logout(int userId) {
        tokens.values().removeIf(t -> n(t, "userId") == userId);
    }

    boolean isAnchor(JsonObject u) {
        int s = n(u, "authorStatus");
        return s == 1 || s == 3;
    }

    /** A picture URL: OSS keys become this server's object URLs. */
    String fileUrl(String keyOrUrl) {
        if (keyOrUrl == null || keyOrUrl.isEmpty() || keyOrUrl.startsWith("http")) {
            return keyOrUrl;
        }
        return url + "/" + BUCKET + "/" + keyOrUrl;
    }

    /** ChatResponse.UserBean of u as seen in the live room r (userType 0 viewer, 1 anchor, 2 manager). */
    JsonObject chatUser(JsonObject u, JsonObject r) {
        int id = id(u);
        int type = r != null && n(r, "anchorId") == id ? 1 : r != null && isManager(r, id) ? 2 : 0;
        return o("userId", String.valueOf(id), "nickName", s(u, "nickName"), "avatar", s(u, "avatar"),
                "userLevel", String.valueOf(n(u, "level")), "anchorLevel", String.valueOf(isAnchor(u) ? n(u, "level") : 0),
                "userType", type, "certifiedAnchorStatus", isAnchor(u) ? 1 : 0);
    }

    /** The {userId, nickName, avatar} shape of the voice-room beans. */
    static JsonObject dto(JsonObject u) {
        return o("userId", String.valueOf(id(u)), "nickName", s(u, "nickName"), "avatar", s(u, "avatar"));
    }

    // ---- follows

    boolean follows(int userId, int anchorId) {
        for (JsonObject f : follows) {
            if (n(f, "userId") == userId && n(f, "anchorId") == anchorId) {
                return true;
            }
        }
        return false;
    }

    void follow(int userId, int anchorId, boolean on) {
        if (on && !follows(userId, anchorId)) {
            follows.add(o("recordId", nextId(), "userId", userId, "anchorId", anchorId));
        } else if (!on) {
            follows.removeIf(f -> n(f, "userId") == userId && n(f, "anchorId") == anchorId);
        }
    }

    int fans(int anchorId) {
        int c = 0;
        for (JsonObject f : follows) {
            if (n(f, "anchorId") == anchorId) {
                c++;
            }
        }
        return c;
    }

    // ---- live rooms

    JsonObject room(String roomNo) {
        JsonObject r = roomNo == null ? null : rooms.get(roomNo);
        if (r == null) {
            throw new StubServer.Fail(99999, "直播间不存在");
        }
        return r;
    }

    String roomOfAnchor(int anchorId) {
        for (JsonObject r : rooms.values()) {
            if (n(r, "anchorId") == anchorId) {
                return s(r, "roomNo");
            }
        }
        return null;
    }

    boolean isManager(JsonObject r, int userId) {
        for (JsonElement e : r.getAsJsonArray("managers")) {
            if (e.getAsInt() == userId) {
                return true;
            }
        }
        return false;
    }

    List<JsonObject> liveRooms() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : rooms.values()) {
            if (n(r, "liveStatus") == 1) {
                list.add(r);
            }
        }
        list.sort((a, b) -> Long.compare(l(b, "hotNum"), l(a, "hotNum")));
        return list;
    }

    /** The room card shape shared by the Home, Live and search lists. */
    JsonObject card(JsonObject r) {
        JsonObject a = user(n(r, "anchorId"));
        return o("roomNo", s(r, "roomNo"), "title", s(r, "title"), "cover", s(r, "cover"), "avatar", s(a, "avatar"),
                "nickname", s(a, "nickName"), "hotNum", n(r, "hotNum"));
    }

    void publishLive(String roomNo, String cmd, Object payload) {
        broker.publish("live/room/" + roomNo, cmd, payload);
    }

    void publishVoice(String roomNo, String cmd, Object payload) {
        broker.publish("voice/room/" + roomNo, cmd, payload);
    }

    // ---- guesses: each seeded guess runs in rounds (open, stopped, settled, pause, next round)

    private void openRound(int seedIndex, long now) {
        JsonObject g = seed.getAsJsonArray("guesses").get(seedIndex).getAsJsonObject();
        int round = 0;
        for (JsonObject r : rounds) {
            if (n(r, "seedIndex") == seedIndex) {
                round++;
            }
        }
        JsonObject r = o("topItemId", nextId(), "seedIndex", seedIndex, "roomNo", s(g, "roomNo"), "topic", s(g, "topic"),
                "options", g.get("options"), "status", 0, "endAt", now + l(g, "openSeconds") * 1000,
                "settleAt", now + (l(g, "openSeconds") + l(g, "stopSeconds")) * 1000,
                "winner", (n(g, "winner") + round) % 2, "nextAt", 0);
        rounds.add(r);
        if (round > 0) {
            publishLive(s(g, "roomNo"), "GUESS_BEGIN", o("guessList", list(o("title", s(g, "topic")))));
        }
    }

    void tick(long now) {
        for (JsonObject r : new ArrayList<>(rounds)) {
            if (n(r, "status") == 0 && now >= l(r, "endAt")) {
                r.addProperty("status", 1);
            }
            if (n(r, "status") == 1 && now >= l(r, "settleAt")) {
                settle(r, now);
            }
            if (n(r, "status") == 2 && l(r, "nextAt") > 0 && now >= l(r, "nextAt")) {
                r.addProperty("nextAt", 0);
                openRound(n(r, "seedIndex"), now);
            }
        }
    }

    private void settle(JsonObject r, long now) {
        r.addProperty("status", 2);
        String win = winner(r);
        for (JsonObject b : bets) {
            if (n(b, "topItemId") == n(r, "topItemId")) {
                long coin = l(b, "coin");
                long trade = -coin;
                if (win.equals(s(b, "option"))) {
                    long payout = Math.round(coin * Double.parseDouble(s(b, "odds")));
                    JsonObject u = users.get(n(b, "userId"));
                    u.addProperty("coins", l(u, "coins") + payout);
                    trade = payout - coin;
                }
                b.addProperty("trade", trade);
                b.addProperty("status", 2);
            }
        }
        JsonObject g = seed.getAsJsonArray("guesses").get(n(r, "seedIndex")).getAsJsonObject();
        r.addProperty("nextAt", now + l(g, "pauseSeconds") * 1000);
        publishLive(s(r, "roomNo"), "GUESS_RESULT", o("itemId", String.valueOf(n(r, "topItemId"))));
    }

    static String winner(JsonObject r) {
        return s(r.getAsJsonArray("options").get(n(r, "winner")).getAsJsonObject(), "optionItem");
    }

    JsonObject round(int topItemId) {
        for (JsonObject r : rounds) {
            if (n(r, "topItemId") == topItemId) {
                return r;
            }
        }
        throw new StubServer.Fail(99999, "预言不存在");
    }

    static JsonArray list(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) {
            a.add(i instanceof JsonElement ? (JsonElement) i : GSON.toJsonTree(i));
        }
        return a;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }
}
