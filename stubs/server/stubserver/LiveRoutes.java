package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.State.array;
import static stubserver.State.day;
import static stubserver.State.fmt;
import static stubserver.State.id;
import static stubserver.State.l;
import static stubserver.State.n;
import static stubserver.State.o;
import static stubserver.State.page;
import static stubserver.State.pages;
import static stubserver.State.s;
import static stubserver.State.since;

/**
 * LiveApi and the MQTT connection (ChatMqttApi): live list, room info and streams, chat, gifts and
 * combos, rankings, guesses, room managers and mutes, report, share. What others in the room see
 * goes out on the room's topic live/room/ROOMNO; floating gifts on live/all (every room's marquee).
 */
final class LiveRoutes {

    /** Mute lengths of LiveChatFragment's list: 30 min, 2 h, 1, 3, 7, 30 days, for good. */
    static final long[] BAN_MINUTES = {30, 120, 1440, 4320, 10080, 43200, 52560000};

    static void register(StubServer srv) {
        srv.on("/app/live/list", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : c.st.liveRooms()) {
                JsonObject card = c.st.card(r);
                card.addProperty("isProphecy", openRound(c.st, s(r, "roomNo")) != null ? 1 : 0);
                rows.add(card);
            }
            return o("total", pages(rows.size(), 4), "rows", array(page(rows, c.i("pageNum", 1), 4)));
        });
        // operationType 1 follows, 0 unfollows; a follow from a live room is announced there.
        srv.on("/app/follow/user/op", c -> {
            JsonObject me = c.user();
            JsonObject anchor = c.st.user((int) c.num("userId", 0));
            if (id(anchor) == id(me)) {
                throw new StubServer.Fail(1916, "不能关注自己");
            }
            boolean on = c.i("operationType", 1) == 1;
            boolean was = c.st.follows(id(me), id(anchor));
            c.st.follow(id(me), id(anchor), on);
            String roomNo = c.str("roomNo");
            if (on && !was && c.i("sourceType", 0) == 1 && roomNo != null && c.st.rooms.containsKey(roomNo)) {
                JsonObject r = c.st.rooms.get(roomNo);
                c.st.publishLive(roomNo, "FOLLOW_ANCHOR", o("user", c.st.chatUser(me, r), "content", "关注了主播"));
            }
            return on ? "关注成功" : "取关成功";
        });
        srv.on("/app/live/anchor/info", c -> {
            JsonObject me = c.userOrNull();
            JsonObject r = c.st.room(c.str("roomNo"));
            JsonObject a = c.st.user(n(r, "anchorId"));
            JsonObject open = openRound(c.st, s(r, "roomNo"));
            boolean guesses = false;
            for (JsonObject g : c.st.rounds) {
                guesses |= s(r, "roomNo").equals(s(g, "roomNo"));
            }
            return o("anchorId", id(a), "liveId", n(r, "liveId"), "liveStatus", n(r, "liveStatus"), "hotNum", n(r, "hotNum"),
                    "fansNum", c.st.fans(id(a)), "level", n(a, "level"),
                    "isFollow", me != null && c.st.follows(id(me), id(a)) ? 1 : 0, "isProphecy", open != null ? 1 : 0,
                    "hasGuessRole", guesses ? 1 : 0, "roomNo", s(r, "roomNo"), "title", s(r, "title"),
                    "nickname", s(a, "nickName"), "avatar", s(a, "avatar"), "sportType", s(r, "sportType"),
                    "prophesyTitle", open != null ? s(open, "topic") : "");
        });
        srv.on("/app/live/url/pull", c -> {
            JsonObject r = c.st.room(c.str("roomNo"));
            if (n(r, "liveStatus") != 1 || r.getAsJsonArray("pullUrls").size() == 0) {
                throw new StubServer.Fail(1405, "主播暂未开播");
            }
            return o("list", r.get("pullUrls"));
        });
        srv.on("/app/live/anchor/sendEnterRoomCmd", c -> {
            JsonObject me = c.user();
            JsonObject r = c.st.room(c.str("roomNo"));
            me.addProperty("liveRoom", s(r, "roomNo"));
            r.addProperty("hotNum", n(r, "hotNum") + 1);
            c.st.publishLive(s(r, "roomNo"), "ENTER_CHAT", o("user", c.st.chatUser(me, r), "content", "进入了直播间"));
            return "ok";
        });
        srv.on("/app/live/hot/calculate", c -> {
            JsonObject me = c.user();
            String roomNo = s(me, "liveRoom");
            if (roomNo != null) {
                JsonObject r = c.st.room(roomNo);
                r.addProperty("hotNum", n(r, "hotNum") + Math.max(1, c.i("type", 1)));
            }
            return "ok";
        });
        srv.on("/app/chat/pullMessage", c -> {
            JsonObject r = c.st.room(c.str("roomNo"));
            JsonArray chat = r.getAsJsonArray("chat");
            List<JsonObject> list = new ArrayList<>();
            for (int i = Math.max(0, chat.size() - 20); i < chat.size(); i++) {
                JsonObject m = chat.get(i).getAsJsonObject();
                list.add(o("user", c.st.chatUser(c.st.user(n(m, "userId")), r), "content", s(m, "content")));
            }
            return list;
        });
        srv.on("/app/chat/message", c -> {
            JsonObject me = c.user();
            JsonObject r = c.st.room(c.str("roomNo"));
            String text = c.str("content");
            long until = l(r.getAsJsonObject("bans"), String.valueOf(id(me)));
            if (until > System.currentTimeMillis()) {
                throw new StubServer.Fail(99999, "您已被禁言至" + fmt(until));
            }
            if (text == null || text.trim().isEmpty()) {
                throw new StubServer.Fail(99999, "消息不能为空");
            }
            JsonArray chat = r.getAsJsonArray("chat");
            chat.add(o("userId", id(me), "content", text));
            if (chat.size() > 200) {
                chat.remove(0);
            }
            c.st.publishLive(s(r, "roomNo"), "SEND_CHAT_MESSAGE", o("user", c.st.chatUser(me, r), "content", text));
            return "发送成功";
        });
        srv.on("/app/room/gift/list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : c.st.gifts.values()) {
                list.add(o("theGiftId", s(g, "giftId"), "giftName", s(g, "giftName"), "defaultGraphUrl", s(g, "defaultGraphUrl"),
                        "dynamicGraphUrl", s(g, "dynamicGraphUrl"), "playEffectUrl", s(g, "playEffectUrl"),
                        "giftPrice", l(g, "giftPrice"), "giftType", n(g, "giftType"), "floatingStatus", n(g, "floatingStatus"),
                        "doubleHit", n(g, "doubleHit")));
            }
            return list;
        });
        srv.on("/app/room/gift/send", c -> {
            JsonObject me = c.user(400);
            JsonObject anchor = c.st.user(c.i("anchorId", 0));
            JsonObject r = c.st.room(c.st.roomOfAnchor(id(anchor)));
            JsonObject g = gift(c.st, c.str("giftId"));
            int num = Math.max(1, c.i("num", 1));
            long cost = l(g, "giftPrice") * num;
            if (l(me, "coins") < cost) {
                throw new StubServer.Fail(1904, "余额不足");
            }
            me.addProperty("coins", l(me, "coins") - cost);
            c.st.giftLog.add(o("userId", id(me), "anchorId", id(anchor), "roomNo", s(r, "roomNo"), "coins", cost,
                    "time", System.currentTimeMillis()));
            r.addProperty("hotNum", l(r, "hotNum") + cost);
            JsonObject msg = o("user", c.st.chatUser(me, r), "anchor", o("uid", s(r, "roomNo"), "nickName", s(anchor, "nickName")),
                    "gift", o("giftId", s(g, "giftId"), "name", s(g, "giftName"), "icon", s(g, "defaultGraphUrl"),
                            "playEffectUrl", s(g, "playEffectUrl"), "dynamicGraphUrl", s(g, "dynamicGraphUrl"), "quantity", num,
                            "giftType", n(g, "giftType"), "doubleHit", n(g, "doubleHit"), "floatingStatus", n(g, "floatingStatus"),
                            "floatingType", n(g, "floatingType")));
            publishGift(c.st, r, g, "GIVE_GIFT", msg);
            return "赠送成功";
        });
        // The end of a combo: each hit was already paid through /app/room/gift/send.
        srv.on("/app/room/gift/doubleHit", c -> {
            JsonObject me = c.user(400);
            JsonObject anchor = c.st.user(c.i("anchorId", 0));
            JsonObject r = c.st.room(c.st.roomOfAnchor(id(anchor)));
            JsonObject g = gift(c.st, c.str("giftId"));
            JsonObject msg = o("user", c.st.chatUser(me, r), "anchor", o("uid", s(r, "roomNo"), "nickName", s(anchor, "nickName")),
                    "gift", o("giftId", s(g, "giftId"), "name", s(g, "giftName"), "icon", s(g, "defaultGraphUrl"),
                            "floatingStatus", n(g, "floatingStatus")), "num", Math.max(1, c.i("num", 1)));
            publishGift(c.st, r, g, "GIFT_DOUBLE", msg);
            return "ok";
        });
        // rankType 1 today, 2 this week, 3 all time; the top-level fields are the caller's own row.
        srv.on("/app/room/gift/rank", c -> {
            JsonObject me = c.userOrNull();
            JsonObject r = c.st.room(c.str("roomNo"));
            int type = c.i("rankType", 1);
            long from = type == 1 ? since(0) : type == 2 ? since(7) : 0;
            Map<Integer, Long> sums = new LinkedHashMap<>();
            for (JsonObject g : c.st.giftLog) {
                if (s(r, "roomNo").equals(s(g, "roomNo")) && l(g, "time") >= from) {
                    sums.merge(n(g, "userId"), l(g, "coins"), Long::sum);
                }
            }
            List<Map.Entry<Integer, Long>> sorted = new ArrayList<>(sums.entrySet());
            sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            JsonArray rank = new JsonArray();
            for (Map.Entry<Integer, Long> e : page(sorted, 1, 10)) {
                JsonObject u = c.st.user(e.getKey());
                rank.add(o("userId", id(u), "level", n(u, "level"), "avatar", s(u, "avatar"), "nickname", s(u, "nickName"),
                        "contribution", String.valueOf(e.getValue())));
            }
            Long mine = me == null ? null : sums.get(id(me));
            return o("avatar", me == null ? "" : s(me, "avatar"), "nickname", me == null ? "" : s(me, "nickName"),
                    "contribution", String.valueOf(mine == null ? 0 : mine), "level", me == null ? 0 : n(me, "level"),
                    "rankList", rank);
        });
        srv.on("/app/room/manager/user/card", c -> {
            JsonObject me = c.userOrNull();
            JsonObject r = c.st.room(c.str("roomNo"));
            JsonObject u = c.st.user(c.i("userId", 0));
            return o("userId", id(u), "nickname", s(u, "nickName"), "avatar", s(u, "avatar"), "level", n(u, "level"),
                    "fansNum", c.st.fans(id(u)), "isFollow", me != null && c.st.follows(id(me), id(u)) ? 1 : 0,
                    "isManager", c.st.isManager(r, id(u)) ? 1 : 0);
        });
        srv.on("/app/room/manager/check", c -> {
            JsonObject r = c.st.room(c.str("roomNo"));
            int userId = c.i("userId", 0);
            return n(r, "anchorId") == userId || c.st.isManager(r, userId);
        });
        srv.on("/app/room/manager/add", c -> {
            JsonObject r = anchorsRoom(c);
            JsonObject u = c.st.user(c.i("userId", 0));
            if (id(u) == n(r, "anchorId")) {
                throw new StubServer.Fail(99999, "不能任命主播为房管");
            }
            if (!c.st.isManager(r, id(u))) {
                r.getAsJsonArray("managers").add(id(u));
            }
            c.st.publishLive(s(r, "roomNo"), "COMMISSION_ROOM_MANAGER", o("user", c.st.chatUser(u, r)));
            return true;
        });
        srv.on("/app/room/manager/remove", c -> {
            JsonObject r = anchorsRoom(c);
            JsonObject u = c.st.user(c.i("userId", 0));
            JsonArray managers = r.getAsJsonArray("managers");
            for (int i = managers.size() - 1; i >= 0; i--) {
                if (managers.get(i).getAsInt() == id(u)) {
                    managers.remove(i);
                }
            }
            c.st.publishLive(s(r, "roomNo"), "DISMISS_ROOM_MANAGER", o("user", c.st.chatUser(u, r)));
            return true;
        });
        // Anchor or managers mute userId for the timeType-th length of BAN_MINUTES.
        srv.on("/app/room/manager/ban", c -> {
            JsonObject me = c.user(400);
            JsonObject r = c.st.room(c.str("roomNo"));
            if (n(r, "anchorId") != id(me) && !c.st.isManager(r, id(me))) {
                throw new StubServer.Fail(99999, "没有禁言权限");
            }
            JsonObject u = c.st.user(c.i("userId", 0));
            if (id(u) == n(r, "anchorId")) {
                throw new StubServer.Fail(99999, "不能禁言主播");
            }
            long minutes = BAN_MINUTES[Math.max(0, Math.min(BAN_MINUTES.length - 1, c.i("timeType", 0)))];
            r.getAsJsonObject("bans").addProperty(String.valueOf(id(u)), System.currentTimeMillis() + minutes * 60_000L);
            c.st.publishLive(s(r, "roomNo"), "BAN_TALK", o("user", c.st.chatUser(u, r), "time", String.valueOf(minutes)));
            return true;
        });
        srv.on("/app/room/manager/ban/check", c -> {
            JsonObject r = c.st.room(c.str("roomNo"));
            long until = l(r.getAsJsonObject("bans"), String.valueOf(c.i("userId", 0)));
            boolean banned = until > System.currentTimeMillis();
            return o("isBan", banned, "time", banned ? fmt(until) : "");
        });
        // Live rooms (bizType 1) and voice rooms (bizType 2) are reported here.
        srv.on("/app/report/add", c -> {
            JsonObject me = c.user();
            String roomNo = c.str("roomNo");
            if (c.i("bizType", 1) == 2 ? !c.st.voice.containsKey(roomNo) : !c.st.rooms.containsKey(roomNo)) {
                throw new StubServer.Fail(99999, "房间不存在");
            }
            if (c.str("type") == null) {
                throw new StubServer.Fail(99999, "请选择举报类型");
            }
            c.st.reports.add(o("reporter", id(me), "roomNo", roomNo, "bizType", c.i("bizType", 1), "type", c.str("type"),
                    "content", c.str("content"), "userId", c.i("userId", 0), "time", fmt(System.currentTimeMillis())));
            return true;
        });
        srv.on("/app/share/room", c -> {
            JsonObject me = c.user(400);
            JsonObject r = c.st.room(c.str("shareId"));
            JsonObject a = c.st.user(n(r, "anchorId"));
            c.st.publishLive(s(r, "roomNo"), "SHARE_LIVE", o("user", c.st.chatUser(me, r)));
            return o("title", s(r, "title"), "content", s(a, "nickName") + "正在直播，快来围观", "imageUrl", s(r, "cover"),
                    "website", c.st.url + "/share/room/" + s(r, "roomNo"));
        });
        srv.on("/app/dict/dictDetail/REPORT_TYPE", c -> c.st.seed.get("reportTypes"));
        srv.on("/app/guess/coin/panel", c -> {
            c.user(400);
            return o("coinPanels", c.st.seed.get("coinPanels"));
        });
        srv.on("/app/guess/hall/list", c -> {
            String roomNo = s(c.st.room(c.str("roomNo")), "roomNo");
            List<JsonObject> list = new ArrayList<>();
            for (int i = c.st.rounds.size() - 1; i >= 0 && list.size() < 5; i--) {
                JsonObject r = c.st.rounds.get(i);
                if (roomNo.equals(s(r, "roomNo"))) {
                    list.add(hallItem(c.st, r));
                }
            }
            list.sort((a, b) -> n(a, "status") - n(b, "status"));
            return list;
        });
        srv.on("/app/guess/join", c -> {
            JsonObject me = c.user(400);
            JsonObject r = c.st.round((int) c.num("topicItemId", 0));
            if (n(r, "status") != 0) {
                throw new StubServer.Fail(99999, "本轮预言已停止");
            }
            String option = c.str("optionValue");
            JsonObject chosen = null;
            for (JsonElement e : r.getAsJsonArray("options")) {
                if (s(e.getAsJsonObject(), "optionItem").equals(option)) {
                    chosen = e.getAsJsonObject();
                }
            }
            if (chosen == null) {
                throw new StubServer.Fail(99999, "选项不存在");
            }
            long coin = c.num("coin", 0);
            if (coin <= 0) {
                throw new StubServer.Fail(99999, "请选择金币数");
            }
            if (l(me, "coins") < coin) {
                throw new StubServer.Fail(1904, "余额不足");
            }
            me.addProperty("coins", l(me, "coins") - coin);
            c.st.bets.add(o("userId", id(me), "topItemId", n(r, "topItemId"), "topic", s(r, "topic"), "option", option,
                    "odds", s(chosen, "odds"), "coin", coin, "trade", 0, "status", 0, "time", System.currentTimeMillis()));
            return "参与成功";
        });
        // All of the caller's guesses, grouped by day (its start as the date), newest first (one page: lastId 0).
        srv.on("/app/guess/history/list", c -> {
            JsonObject me = c.user(400);
            Map<String, JsonArray> days = new LinkedHashMap<>();
            if (c.num("lastId", 0) <= 0) {
                for (int i = c.st.bets.size() - 1; i >= 0; i--) {
                    JsonObject b = c.st.bets.get(i);
                    if (n(b, "userId") == id(me)) {
                        int status = n(b, "topItemId") > 0 ? n(c.st.round(n(b, "topItemId")), "status") : n(b, "status");
                        long trade = l(b, "trade");
                        days.computeIfAbsent(day(l(b, "time")), k -> new JsonArray()).add(o("topic", s(b, "topic"),
                                "result", s(b, "option"), "odds", s(b, "odds"), "bet", String.valueOf(l(b, "coin")),
                                "tradeCoin", (trade >= 0 ? "+" : "") + trade, "status", status));
                    }
                }
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, JsonArray> e : days.entrySet()) {
                list.add(o("date", e.getKey() + " 00:00:00", "list", e.getValue()));
            }
            list.sort((a, b) -> s(b, "date").compareTo(s(a, "date")));
            return list;
        });
        srv.on("/app/guess/topic/result", c -> {
            JsonObject me = c.user(400);
            JsonObject r = c.st.round(c.i("topicItemId", 0));
            if (n(r, "status") != 2) {
                throw new StubServer.Fail(99999, "本轮预言尚未公布结果");
            }
            String win = State.winner(r);
            // the coins the caller got back from this round ("恭喜你在主播预言中获得N个鹰币")
            long won = 0;
            for (JsonObject b : c.st.bets) {
                if (n(b, "topItemId") == n(r, "topItemId") && n(b, "userId") == id(me) && l(b, "trade") > 0) {
                    won += l(b, "trade") + l(b, "coin");
                }
            }
            return o("totalNum", won, "resultDTOList", State.list(o("topic", s(r, "topic"), "result", win, "num", won)));
        });
        // bizType 0: who won most, 1: who lost most (income negative); dateType 0 today, 1 this week.
        srv.on("/app/user/rank", c -> {
            c.user(400);
            boolean profit = c.i("bizType", 0) == 0;
            long from = since(c.i("dateType", 0) == 0 ? 0 : 7);
            Map<Integer, Long> net = new LinkedHashMap<>();
            for (JsonObject b : c.st.bets) {
                int status = n(b, "topItemId") > 0 ? n(c.st.round(n(b, "topItemId")), "status") : n(b, "status");
                if (status == 2 && l(b, "time") >= from) {
                    net.merge(n(b, "userId"), l(b, "trade"), Long::sum);
                }
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : net.entrySet()) {
                if (profit ? e.getValue() > 0 : e.getValue() < 0) {
                    JsonObject u = c.st.user(e.getKey());
                    list.add(o("avatar", s(u, "avatar"), "nickname", s(u, "nickName"), "level", n(u, "level"),
                            "income", e.getValue()));
                }
            }
            list.sort((a, b) -> Long.compare(Math.abs(l(b, "income")), Math.abs(l(a, "income"))));
            return page(list, 1, 10);
        });
        // Connection settings of the broker, Base64 JSON as the rooms decode it; a login of its own each time.
        srv.on("/app/emq/config/connect", c -> {
            JsonObject me = c.userOrNull();
            String user = "app" + c.st.nextId();
            String password = c.st.secret();
            c.st.broker.allow(user, password);
            JsonObject conf = o("serverUri", c.st.broker.url(), "username", user, "password", password,
                    "clientId", "app-" + (me == null ? "guest" : String.valueOf(id(me))) + "-" + c.st.nextId());
            return Base64.getEncoder().encodeToString(conf.toString().getBytes(StandardCharsets.UTF_8));
        });
        srv.on("/app/chat/live/topic", c -> {
            String roomNo = s(c.st.room(c.str("roomNo")), "roomNo");
            return o("topicUrls", State.list("live/room/" + roomNo, "live/all"));
        });
    }

    /** The room of the caller, who must be its anchor. */
    private static JsonObject anchorsRoom(StubServer.Call c) {
        JsonObject me = c.user(400);
        JsonObject r = c.st.room(c.str("roomNo"));
        if (n(r, "anchorId") != id(me)) {
            throw new StubServer.Fail(99999, "只有主播可以设置房管");
        }
        return r;
    }

    private static JsonObject gift(State st, String giftId) {
        JsonObject g = giftId == null ? null : st.gifts.get(giftId);
        if (g == null) {
            throw new StubServer.Fail(99999, "礼物不存在");
        }
        return g;
    }

    /** Floating gifts go to every room (their marquee), the others to their own room. */
    private static void publishGift(State st, JsonObject r, JsonObject g, String cmd, JsonObject msg) {
        if (n(g, "floatingStatus") == 1) {
            st.broker.publish("live/all", cmd, msg);
        } else {
            st.publishLive(s(r, "roomNo"), cmd, msg);
        }
    }

    static JsonObject openRound(State st, String roomNo) {
        for (JsonObject r : st.rounds) {
            if (roomNo.equals(s(r, "roomNo")) && n(r, "status") == 0) {
                return r;
            }
        }
        return null;
    }

    /** GuessList of round r: status 0 open, 1 stopped, 2 settled; betCoins are all coins on an option. */
    private static JsonObject hallItem(State st, JsonObject r) {
        JsonArray options = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("options")) {
            String item = s(e.getAsJsonObject(), "optionItem");
            long sum = 0;
            for (JsonObject b : st.bets) {
                if (n(b, "topItemId") == n(r, "topItemId") && item.equals(s(b, "option"))) {
                    sum += l(b, "coin");
                }
            }
            String result = n(r, "status") != 2 ? "" : item.equals(State.winner(r)) ? "胜" : "败";
            options.add(o("optionItem", item, "odds", s(e.getAsJsonObject(), "odds"), "betCoins", String.valueOf(sum), "result", result));
        }
        return o("topItemId", n(r, "topItemId"), "remainTime", fmt(l(r, "endAt")), "topic", s(r, "topic"),
                "status", n(r, "status"), "options", options);
    }

    private LiveRoutes() {
    }
}
