package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.State.array;
import static stubserver.State.dto;
import static stubserver.State.id;
import static stubserver.State.l;
import static stubserver.State.n;
import static stubserver.State.o;
import static stubserver.State.page;
import static stubserver.State.s;

/**
 * SquareApi and the voice topic: the square, voice rooms with ten seats (1-based sequence), room
 * chat, edits, follows. What the room sees goes out on voice/room/ROOMNO.
 */
final class SquareRoutes {

    static void register(StubServer srv) {
        srv.on("/voice/recommend/voice", c -> {
            JsonArray list = new JsonArray();
            for (int i = openRooms(c.st).size(); i > 0; i--) {
                list.add(new JsonObject());
            }
            return list;
        });
        srv.on("/voice/square/index", c -> {
            long now = System.currentTimeMillis();
            List<JsonObject> hot = new ArrayList<>();
            for (JsonObject v : openRooms(c.st)) {
                hot.add(o("roomNo", s(v, "roomNo"), "title", s(v, "title"), "nickName", s(owner(c.st, v), "nickName"),
                        "coverImage", s(v, "coverImage"), "hotNum", n(v, "hotNum"), "minute", (now - l(v, "openedAt")) / 60_000L));
            }
            return o("banners", c.st.seed.get("voiceBanners"),
                    "hotVoices", array(page(hot, c.i("pageNum", 1), Math.max(1, c.i("pageSize", 20)))));
        });
        // A user has one voice room: creating again reopens it with the new title and cover.
        srv.on("/voice/room/create", c -> {
            JsonObject me = c.user();
            String title = c.str("title");
            if (title == null || title.trim().isEmpty() || title.trim().length() > 15) {
                throw new StubServer.Fail(99999, "房间名称为1-15个字符");
            }
            JsonObject v = roomOf(c.st, id(me));
            if (v == null) {
                JsonArray seats = new JsonArray();
                for (int i = 1; i <= 10; i++) {
                    seats.add(o("sequence", i, "userId", 0, "isLock", 0, "isBan", 0));
                }
                String roomNo = "66" + c.st.nextId();
                v = o("roomNo", roomNo, "anchorId", id(me), "notice", "", "welcomeText", "欢迎来到" + title.trim(),
                        "backgroundImage", s(c.st.seed.getAsJsonArray("backgrounds").get(0).getAsJsonObject(), "url"),
                        "hotNum", 0, "seats", seats, "audience", new JsonArray(), "messages", new JsonArray());
                c.st.voice.put(roomNo, v);
            }
            v.addProperty("title", title.trim());
            // Without a new cover the room keeps the one imageAudit showed (the owner's avatar at first).
            String cover = c.str("coverImage");
            if (cover != null && !cover.isEmpty()) {
                v.addProperty("coverImage", c.st.fileUrl(cover));
            } else if (!v.has("coverImage")) {
                v.addProperty("coverImage", s(me, "avatar"));
            }
            open(c.st, v);
            return o("roomNo", s(v, "roomNo"));
        });
        srv.on("/voice/room/imageAudit", c -> {
            JsonObject me = c.user();
            JsonObject v = roomOf(c.st, id(me));
            return o("coverImageUrl", v != null ? s(v, "coverImage") : s(me, "avatar"), "statusName", "审核通过", "status", 1);
        });
        srv.on("/voice/room/enterRoom", c -> {
            JsonObject me = c.user();
            JsonObject v = voice(c.st, c.str("roomNo"));
            boolean isOwner = n(v, "anchorId") == id(me);
            if (!v.get("open").getAsBoolean()) {
                if (!isOwner) {
                    throw new StubServer.Fail(1611, "房间已关闭");
                }
                open(c.st, v);
                c.st.publishVoice(s(v, "roomNo"), "CHAT_ROOM_OPEN", new JsonObject());
            }
            if (isOwner) {
                v.addProperty("ownerOnline", true);
                c.st.publishVoice(s(v, "roomNo"), "ANCHOR_ON_LINE", dto(me));
            }
            if (!inAudience(v, id(me))) {
                v.getAsJsonArray("audience").add(id(me));
                v.addProperty("hotNum", n(v, "hotNum") + 1);
            }
            c.st.publishVoice(s(v, "roomNo"), "USER_ENTER_CHAT_ROOM", o("hotNum", n(v, "hotNum"), "userInfoDTO", dto(me)));
            return "ok";
        });
        srv.on("/voice/room/load", c -> roomLoad(c.st, voice(c.st, c.str("roomNo")), c.user()));
        srv.on("/voice/room/changeMicroPhoneSuccess", SquareRoutes::seatOperation);
        // type 5 locks, 6 unlocks every free seat.
        srv.on("/voice/room/oneKey", c -> {
            JsonObject v = ownRoom(c, voice(c.st, c.str("roomNo")));
            boolean lock = c.i("type", 5) == 5;
            JsonArray list = new JsonArray();
            for (JsonElement e : v.getAsJsonArray("seats")) {
                JsonObject seat = e.getAsJsonObject();
                if (n(seat, "userId") == 0) {
                    seat.addProperty("isLock", lock ? 1 : 0);
                }
                JsonObject item = seatItem(c.st, seat);
                item.addProperty("sequenceText", n(seat, "sequence") + "号麦");
                list.add(item);
            }
            c.st.publishVoice(s(v, "roomNo"), lock ? "OWNER_CLOSE_ALL_MICROPHONE" : "OWNER_OPEN_ALL_MICROPHONE",
                    o("microPhones", o("list", list)));
            return "ok";
        });
        srv.on("/voice/room/close", c -> {
            JsonObject v = ownRoom(c, byItem(c.st, c.i("voiceItemId", 0)));
            close(c.st, v);
            return "ok";
        });
        srv.on("/voice/room/exit", c -> {
            JsonObject me = c.user();
            JsonObject v = voice(c.st, c.str("roomNo"));
            leaveSeat(c.st, v, id(me));
            JsonArray audience = v.getAsJsonArray("audience");
            for (int i = audience.size() - 1; i >= 0; i--) {
                if (audience.get(i).getAsInt() == id(me)) {
                    audience.remove(i);
                    v.addProperty("hotNum", Math.max(0, n(v, "hotNum") - 1));
                }
            }
            if (n(v, "anchorId") == id(me)) {
                v.addProperty("ownerOnline", false);
                c.st.publishVoice(s(v, "roomNo"), "ANCHOR_OFF_LINE", dto(me));
            }
            c.st.publishVoice(s(v, "roomNo"), "USER_EXIT_CHAT_ROOM", o("hotNum", n(v, "hotNum"), "userInfoDTO", dto(me)));
            return "ok";
        });
        // After an abnormal exit the owner either takes his open room back or closes it.
        srv.on("/voice/room/anchor/cancelConnect", c -> {
            JsonObject v = roomOf(c.st, id(c.user()));
            if (v != null && v.get("open").getAsBoolean()) {
                close(c.st, v);
            }
            return "ok";
        });
        srv.on("/voice/room/anchor/reconnect", c -> {
            JsonObject me = c.user();
            JsonObject v = roomOf(c.st, id(me));
            if (v == null || !v.get("open").getAsBoolean()) {
                throw new StubServer.Fail(99999, "房间已关闭");
            }
            v.addProperty("ownerOnline", true);
            c.st.publishVoice(s(v, "roomNo"), "ANCHOR_ON_LINE", dto(me));
            return roomLoad(c.st, v, me);
        });
        srv.on("/voice/room/exception/check", c -> {
            JsonObject v = roomOf(c.st, id(c.user()));
            boolean open = v != null && v.get("open").getAsBoolean();
            return o("exceptionResult", open ? 1 : 0, "voiceItemId", open ? n(v, "voiceItemId") : 0,
                    "roomNo", open ? s(v, "roomNo") : "", "anchorId", open ? String.valueOf(n(v, "anchorId")) : "");
        });
        // Only the fields sent change; the room sees them at once.
        srv.on("/voice/room/edit", c -> {
            JsonObject v = ownRoom(c, byItem(c.st, c.i("voiceItemId", 0)));
            String title = c.str("title");
            String welcome = c.str("welcomeText");
            if (title != null && (title.trim().isEmpty() || title.trim().length() > 15)) {
                throw new StubServer.Fail(99999, "房间名称为1-15个字符");
            }
            if (welcome != null && welcome.length() > 50) {
                throw new StubServer.Fail(99999, "欢迎语不能超过50个字符");
            }
            if (title != null) {
                v.addProperty("title", title.trim());
            }
            if (welcome != null) {
                v.addProperty("welcomeText", welcome);
            }
            if (c.str("notice") != null) {
                v.addProperty("notice", c.str("notice"));
            }
            if (c.str("backgroundImage") != null) {
                v.addProperty("backgroundImage", c.st.fileUrl(c.str("backgroundImage")));
            }
            c.st.publishVoice(s(v, "roomNo"), "CHAT_ROOM_INFO_SYNC", o("title", s(v, "title"), "notice", s(v, "notice"),
                    "welcomeText", s(v, "welcomeText"), "backGroundImage", s(v, "backgroundImage")));
            return "修改成功";
        });
        // type 1: the room's owner (announced in the rooms the caller is in), 0: another user.
        srv.on("/voice/room/focusUser", c -> {
            JsonObject me = c.user();
            JsonObject u = c.st.user(c.i("anchorId", 0));
            if (id(u) == id(me)) {
                throw new StubServer.Fail(99999, "不能关注自己");
            }
            c.st.follow(id(me), id(u), true);
            if (c.i("type", 0) == 1) {
                for (JsonObject v : c.st.voice.values()) {
                    if (n(v, "anchorId") == id(u) && inAudience(v, id(me))) {
                        c.st.publishVoice(s(v, "roomNo"), "CHAT_ROOM_FOCUS_ANCHOR", o("hotNum", n(v, "hotNum"), "userInfoDTO", dto(me)));
                    }
                }
            }
            return "关注成功";
        });
        srv.on("/voice/room/userFocus", c -> {
            JsonObject me = c.user();
            JsonObject u = c.st.user(c.i("userId", 0));
            JsonObject info = dto(u);
            info.addProperty("uid", String.valueOf(id(u)));
            return o("fansCount", c.st.fans(id(u)), "isFans", c.st.follows(id(me), id(u)) ? 1 : 0, "userInfo", info);
        });
        // Listeners not on a seat (whom the owner can invite).
        srv.on("/voice/room/users", c -> {
            c.user();
            JsonObject v = voice(c.st, c.str("roomNo"));
            List<JsonObject> users = new ArrayList<>();
            for (JsonElement e : v.getAsJsonArray("audience")) {
                if (e.getAsInt() != n(v, "anchorId") && seatOf(v, e.getAsInt()) == null) {
                    users.add(dto(c.st.user(e.getAsInt())));
                }
            }
            return o("users", array(page(users, c.i("pageNum", 1), Math.max(1, c.i("pageSize", 20)))));
        });
        srv.on("/voice/room/loadBackgroundImage", c -> {
            JsonObject v = roomOf(c.st, id(c.user()));
            JsonArray list = new JsonArray();
            for (JsonElement e : c.st.seed.getAsJsonArray("backgrounds")) {
                JsonObject b = e.getAsJsonObject();
                list.add(o("name", s(b, "name"), "url", s(b, "url"), "select", v != null && s(b, "url").equals(s(v, "backgroundImage"))));
            }
            return o("list", list);
        });
        srv.on("/voice/message/send", c -> {
            JsonObject me = c.user();
            JsonObject v = voice(c.st, c.str("roomNo"));
            String text = c.str("content");
            if (text == null || text.trim().isEmpty()) {
                throw new StubServer.Fail(99999, "消息不能为空");
            }
            JsonObject seat = seatOf(v, id(me));
            JsonObject m = o("content", text, "isAnchor", n(v, "anchorId") == id(me) ? 1 : 0,
                    "sequence", seat == null ? -1 : n(seat, "sequence"), "userInfoDTO", dto(me));
            JsonArray messages = v.getAsJsonArray("messages");
            messages.add(o("voiceItemId", n(v, "voiceItemId"), "message", m));
            if (messages.size() > 200) {
                messages.remove(0);
            }
            c.st.publishVoice(s(v, "roomNo"), "CHAT_ROOM_TEXT", m);
            return "发送成功";
        });
        srv.on("/voice/message/pull", c -> {
            JsonObject v = voice(c.st, c.str("roomNo"));
            int item = c.i("voiceItemId", n(v, "voiceItemId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : v.getAsJsonArray("messages")) {
                if (n(e.getAsJsonObject(), "voiceItemId") == item) {
                    list.add(e.getAsJsonObject().getAsJsonObject("message"));
                }
            }
            return list.size() > 50 ? list.subList(list.size() - 50, list.size()) : list;
        });
        srv.on("/app/chat/voice/topic", c -> {
            String roomNo = s(voice(c.st, c.str("roomNo")), "roomNo");
            return o("topicUrls", State.list("voice/room/" + roomNo, "voice/all"));
        });
    }

    /**
     * Seat operations (operationType.type): 1 take a seat (initiator 0: by invitation), 2 leave (or be
     * removed by the owner), 3/4 ban/lift the seat's mic, 5/6 lock/unlock a seat, 7 invite to a seat,
     * 8 invite to the first free seat. 1609 seat taken, 1610 all seats full, 1612 already seated.
     */
    private static Object seatOperation(StubServer.Call c) {
        JsonObject me = c.user();
        JsonObject v = voice(c.st, c.str("roomNo"));
        JsonObject op = c.obj("operationType");
        int type = n(op, "type");
        int initiator = op.has("initiator") && !op.get("initiator").isJsonNull() ? op.get("initiator").getAsInt() : 0;
        int seq = c.i("sequence", -1);
        int target = c.i("userId", 0);
        String roomNo = s(v, "roomNo");
        if (type == 1) {
            if (seatOf(v, id(me)) != null) {
                throw new StubServer.Fail(1612, "你已在麦上");
            }
            JsonObject seat = seq >= 1 && seq <= 10 ? seat(v, seq) : freeSeat(v);
            if (seat == null) {
                throw new StubServer.Fail(1610, "麦位已满");
            }
            if (n(seat, "userId") != 0) {
                throw new StubServer.Fail(1609, "该麦位已有人");
            }
            if (n(seat, "isLock") == 1) {
                throw new StubServer.Fail(99999, "该麦位已锁定");
            }
            seat.addProperty("userId", id(me));
            seat.addProperty("isBan", 0);
            publishSeat(c.st, roomNo, initiator == 0 ? "OWNER_GIVE_OTHER_CONNECTED_MICROPHONE" : "USER_CONNECTED_MICROPHONE", seat, id(me));
            return "ok";
        }
        if (type == 2) {
            int who = initiator == 1 ? id(me) : target;
            if (who != id(me)) {
                ownRoom(c, v);
            }
            if (!leaveSeat(c.st, v, who, initiator == 1 ? "USER_DISCONNECTED_MICROPHONE" : "OWNER_GIVE_OTHER_DISCONNECTED_MICROPHONE")) {
                throw new StubServer.Fail(99999, "该用户不在麦上");
            }
            return "ok";
        }
        ownRoom(c, v);
        if (type == 7 || type == 8) {
            JsonObject u = c.st.user(target);
            if (seatOf(v, id(u)) != null) {
                throw new StubServer.Fail(1612, "对方已在麦上");
            }
            JsonObject seat = type == 7 && seq >= 1 && seq <= 10 ? seat(v, seq) : freeSeat(v);
            if (seat == null) {
                c.st.publishVoice(roomNo, "OWNER_WAIT_INVITE", o("userMicroPhoneDTO", o("userInfoDTO", null, "sequence", -1,
                        "isLock", 0, "isConnected", 0, "isBan", 0), "targetUserId", String.valueOf(id(u))));
                return "ok";
            }
            if (n(seat, "userId") != 0 || n(seat, "isLock") == 1) {
                throw new StubServer.Fail(1609, "该麦位已有人");
            }
            publishSeat(c.st, roomNo, "OWNER_INVITE_OTHER_MICROPHONE", seat, id(u));
            return "ok";
        }
        JsonObject seat = seat(v, seq);
        if (seat == null) {
            throw new StubServer.Fail(99999, "麦位不存在");
        }
        if (type == 3 || type == 4) {
            if (n(seat, "userId") == 0) {
                throw new StubServer.Fail(99999, "该麦位没有人");
            }
            seat.addProperty("isBan", type == 3 ? 1 : 0);
            publishSeat(c.st, roomNo, type == 3 ? "OWNER_BAN_MICROPHONE" : "OWNER_LIFT_BAN_MICROPHONE", seat, n(seat, "userId"));
        } else if (type == 5 || type == 6) {
            if (type == 5 && n(seat, "userId") != 0) {
                throw new StubServer.Fail(1609, "该麦位已有人");
            }
            seat.addProperty("isLock", type == 5 ? 1 : 0);
            publishSeat(c.st, roomNo, type == 5 ? "OWNER_CLOSE_MICROPHONE" : "OWNER_OPEN_MICROPHONE", seat, 0);
        } else {
            throw new StubServer.Fail(99999, "不支持的操作");
        }
        return "ok";
    }

    private static void publishSeat(State st, String roomNo, String cmd, JsonObject seat, int target) {
        st.publishVoice(roomNo, cmd, o("userMicroPhoneDTO", seatItem(st, seat), "targetUserId", String.valueOf(target)));
    }

    /** The seat as the seat events carry it (userInfoDTO null on an empty seat). */
    private static JsonObject seatItem(State st, JsonObject seat) {
        int user = n(seat, "userId");
        return o("userInfoDTO", user == 0 ? null : dto(st.user(user)), "sequence", n(seat, "sequence"),
                "isLock", n(seat, "isLock"), "isConnected", user == 0 ? 0 : 1, "isBan", n(seat, "isBan"));
    }

    private static boolean leaveSeat(State st, JsonObject v, int userId) {
        return leaveSeat(st, v, userId, "USER_DISCONNECTED_MICROPHONE");
    }

    private static boolean leaveSeat(State st, JsonObject v, int userId, String cmd) {
        JsonObject seat = seatOf(v, userId);
        if (seat == null) {
            return false;
        }
        seat.addProperty("userId", 0);
        seat.addProperty("isBan", 0);
        publishSeat(st, s(v, "roomNo"), cmd, seat, userId);
        return true;
    }

    static JsonObject roomLoad(State st, JsonObject v, JsonObject me) {
        JsonObject owner = owner(st, v);
        JsonArray mics = new JsonArray();
        for (JsonElement e : v.getAsJsonArray("seats")) {
            JsonObject seat = e.getAsJsonObject();
            JsonObject item = seatItem(st, seat);
            item.addProperty("isMe", n(seat, "userId") == id(me) ? 1 : 0);
            item.addProperty("volume", 0);
            item.addProperty("sequenceText", n(seat, "sequence") + "号麦");
            mics.add(item);
        }
        return o("isOwner", id(owner) == id(me) ? 1 : 0, "isFocus", st.follows(id(me), id(owner)) ? 1 : 0,
                "roomInfo", o("anchorId", String.valueOf(id(owner)), "nickName", s(owner, "nickName"), "avatar", s(owner, "avatar"),
                        "title", s(v, "title"), "notice", s(v, "notice"), "welcomeText", s(v, "welcomeText"),
                        "coverImage", s(v, "coverImage"), "backgroundImage", s(v, "backgroundImage"),
                        "voiceItemId", n(v, "voiceItemId"), "hotNum", n(v, "hotNum")),
                "microPhones", mics);
    }

    private static void open(State st, JsonObject v) {
        v.addProperty("open", true);
        v.addProperty("voiceItemId", st.nextId());
        v.addProperty("openedAt", System.currentTimeMillis());
        v.addProperty("ownerOnline", false);
    }

    private static void close(State st, JsonObject v) {
        v.addProperty("open", false);
        v.addProperty("ownerOnline", false);
        v.addProperty("hotNum", 0);
        for (JsonElement e : v.getAsJsonArray("seats")) {
            e.getAsJsonObject().addProperty("userId", 0);
            e.getAsJsonObject().addProperty("isBan", 0);
        }
        v.add("audience", new JsonArray());
        st.publishVoice(s(v, "roomNo"), "CHAT_ROOM_CLOSE", new JsonObject());
    }

    private static List<JsonObject> openRooms(State st) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : st.voice.values()) {
            if (v.get("open").getAsBoolean()) {
                list.add(v);
            }
        }
        list.sort((a, b) -> n(b, "hotNum") - n(a, "hotNum"));
        return list;
    }

    static JsonObject voice(State st, String roomNo) {
        JsonObject v = roomNo == null ? null : st.voice.get(roomNo);
        if (v == null) {
            throw new StubServer.Fail(99999, "房间不存在");
        }
        return v;
    }

    private static JsonObject byItem(State st, int voiceItemId) {
        for (JsonObject v : st.voice.values()) {
            if (n(v, "voiceItemId") == voiceItemId) {
                return v;
            }
        }
        throw new StubServer.Fail(99999, "房间不存在");
    }

    /** v, whose owner must be the caller. */
    private static JsonObject ownRoom(StubServer.Call c, JsonObject v) {
        if (n(v, "anchorId") != id(c.user())) {
            throw new StubServer.Fail(99999, "只有房主可以操作");
        }
        return v;
    }

    private static JsonObject roomOf(State st, int userId) {
        for (JsonObject v : st.voice.values()) {
            if (n(v, "anchorId") == userId) {
                return v;
            }
        }
        return null;
    }

    private static JsonObject owner(State st, JsonObject v) {
        return st.user(n(v, "anchorId"));
    }

    private static boolean inAudience(JsonObject v, int userId) {
        for (JsonElement e : v.getAsJsonArray("audience")) {
            if (e.getAsInt() == userId) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject seat(JsonObject v, int seq) {
        JsonArray seats = v.getAsJsonArray("seats");
        return seq >= 1 && seq <= seats.size() ? seats.get(seq - 1).getAsJsonObject() : null;
    }

    private static JsonObject seatOf(JsonObject v, int userId) {
        if (userId <= 0) {
            return null;
        }
        for (JsonElement e : v.getAsJsonArray("seats")) {
            if (n(e.getAsJsonObject(), "userId") == userId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject freeSeat(JsonObject v) {
        for (JsonElement e : v.getAsJsonArray("seats")) {
            JsonObject seat = e.getAsJsonObject();
            if (n(seat, "userId") == 0 && n(seat, "isLock") == 0) {
                return seat;
            }
        }
        return null;
    }

    private SquareRoutes() {
    }
}
