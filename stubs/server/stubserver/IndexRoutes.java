package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.State.array;
import static stubserver.State.id;
import static stubserver.State.l;
import static stubserver.State.matches;
import static stubserver.State.n;
import static stubserver.State.o;
import static stubserver.State.page;
import static stubserver.State.pages;
import static stubserver.State.s;

/** IndexApi: Home (banners, hot, recommended, followed lives, news) and search. */
final class IndexRoutes {

    private static int recommendCalls;

    static void register(StubServer srv) {
        srv.on("/app/index/banners", c -> {
            JsonArray anchors = new JsonArray();
            for (JsonObject u : c.st.users.values()) {
                String roomNo = c.st.roomOfAnchor(id(u));
                if (roomNo != null) {
                    anchors.add(o("roomNo", roomNo, "avatar", s(u, "avatar"), "nickname", s(u, "nickName"),
                            "liveStatus", n(c.st.rooms.get(roomNo), "liveStatus")));
                }
            }
            return o("banners", c.st.seed.get("banners"), "anchors", anchors);
        });
        srv.on("/app/index/populars", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : c.st.liveRooms()) {
                JsonObject card = c.st.card(r);
                JsonArray urls = r.getAsJsonArray("pullUrls");
                card.addProperty("pullUrl", urls.size() > 0 ? s(urls.get(0).getAsJsonObject(), "pullUrl") : null);
                list.add(card);
            }
            return page(list, 1, 5);
        });
        // "换一批": each call answers the next six live rooms (with six or fewer: the same ones, rotated by one).
        srv.on("/app/index/recommends", c -> {
            List<JsonObject> live = c.st.liveRooms();
            List<JsonObject> list = new ArrayList<>();
            int start = live.isEmpty() ? 0 : (recommendCalls++ * (live.size() > 6 ? 6 : 1)) % live.size();
            for (int i = 0; i < Math.min(6, live.size()); i++) {
                list.add(c.st.card(live.get((start + i) % live.size())));
            }
            return list;
        });
        // The app sends a page number (0 or 1 for the first page) in lastId; total is the page count.
        srv.on("/app/index/follow/list", c -> {
            JsonObject me = c.user();
            List<JsonObject> online = new ArrayList<>();
            boolean any = false;
            for (JsonObject r : c.st.liveRooms()) {
                if (c.st.follows(id(me), n(r, "anchorId"))) {
                    online.add(c.st.card(r));
                }
            }
            for (JsonObject f : c.st.follows) {
                any |= n(f, "userId") == id(me);
            }
            return o("total", pages(online.size(), 4), "state", any ? 1 : 0,
                    "onLine", page(online, (int) c.num("lastId", 1), 4));
        });
        srv.on("/app/index/follow/recommends", c -> {
            JsonObject me = c.userOrNull();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : c.st.liveRooms()) {
                if (me == null || (!c.st.follows(id(me), n(r, "anchorId")) && n(r, "anchorId") != id(me))) {
                    rows.add(c.st.card(r));
                }
            }
            return o("rows", page(rows, 1, 6));
        });
        // Newest first; lastId is the id of the last item shown (0 for the first page).
        srv.on("/app/information/list", c -> {
            long lastId = c.num("lastId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : c.st.news.values()) {
                if ((lastId <= 0 || l(n, "id") < lastId) && list.size() < 10) {
                    list.add(NewsRoutes.item(c.st, n));
                }
            }
            return list;
        });
        srv.on("/app/search", c -> {
            JsonObject me = c.userOrNull();
            String kw = c.str("keyword");
            int type = c.i("type", 0);
            int pageNum = c.i("pageNum", 1);
            int size = type == 0 ? 3 : 10;
            List<JsonObject> anchors = new ArrayList<>();
            for (JsonObject u : c.st.users.values()) {
                String roomNo = c.st.roomOfAnchor(id(u));
                if (roomNo != null && (matches(s(u, "nickName"), kw) || matches(roomNo, kw))) {
                    anchors.add(anchor(c.st, u, me));
                }
            }
            List<JsonObject> lives = new ArrayList<>();
            for (JsonObject r : c.st.liveRooms()) {
                JsonObject card = c.st.card(r);
                if (matches(s(r, "title"), kw) || matches(s(card, "nickname"), kw) || matches(s(r, "sportType"), kw)) {
                    lives.add(card);
                }
            }
            List<JsonObject> infos = new ArrayList<>();
            for (JsonObject n : c.st.news.values()) {
                if (matches(s(n, "title"), kw)) {
                    JsonObject i = NewsRoutes.item(c.st, n);
                    i.remove("id");
                    infos.add(i);
                }
            }
            return o("anchors", section(anchors, type == 0 || type == 1, pageNum, size),
                    "lives", section(lives, type == 0 || type == 2, pageNum, size),
                    "information", section(infos, type == 0 || type == 3, pageNum, size));
        });
        srv.on("/app/search/recommend", c -> {
            JsonObject me = c.userOrNull();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : c.st.users.values()) {
                if (c.st.roomOfAnchor(id(u)) != null) {
                    list.add(anchor(c.st, u, me));
                }
            }
            list.sort((a, b) -> n(b, "fansNum") - n(a, "fansNum"));
            return page(list, 1, 5);
        });
    }

    private static JsonObject section(List<JsonObject> all, boolean asked, int pageNum, int size) {
        return o("total", all.size(), "result", asked ? array(page(all, pageNum, size)) : new JsonArray());
    }

    /** SearchBean.AnchorsBean.ResultBean of the anchor u. */
    static JsonObject anchor(State st, JsonObject u, JsonObject me) {
        String roomNo = st.roomOfAnchor(id(u));
        return o("anchorId", id(u), "roomNo", roomNo, "avatar", s(u, "avatar"), "nickname", s(u, "nickName"),
                "fansNum", st.fans(id(u)), "isFollow", me != null && st.follows(id(me), id(u)) ? 1 : 0,
                "liveStatus", n(st.rooms.get(roomNo), "liveStatus"));
    }

    private IndexRoutes() {
    }
}
