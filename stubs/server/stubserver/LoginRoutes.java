package stubserver;

import com.google.gson.JsonObject;

import static stubserver.State.id;
import static stubserver.State.l;
import static stubserver.State.n;
import static stubserver.State.o;
import static stubserver.State.s;

/**
 * LoginApi: SMS codes (kept per phone and written to the log, as an SMS gateway would send them),
 * login by code or by a bound QQ/WeChat account, bind check, logout.
 */
final class LoginRoutes {

    static final long CODE_TTL = 5 * 60_000L;

    static void register(StubServer srv) {
        srv.on("/app/user/sms/send", c -> {
            String mobile = mobile(c.str("mobile"));
            if (!mobile.matches("1\\d{10}")) {
                throw new StubServer.Fail(1206, "手机号格式不正确");
            }
            long now = System.currentTimeMillis();
            JsonObject last = c.st.sms.get(mobile);
            int sent = last != null && now - l(last, "windowStart") < 3600_000L ? n(last, "sent") : 0;
            if (sent >= 10) {
                throw new StubServer.Fail(1207, "验证码发送过于频繁，请稍后再试");
            }
            String code = String.format("%06d", c.st.random.nextInt(1_000_000));
            c.st.sms.put(mobile, o("code", code, "sentAt", now, "sent", sent + 1,
                    "windowStart", sent == 0 ? now : l(last, "windowStart")));
            System.out.println("[stub sms] code for " + mobile + ": " + code);
            return "验证码已发送";
        });
        // loginType 0: SMS code; 1 QQ / 2 WeChat: with mobile and code it binds the account to the
        // phone's user, without them the account must be bound already.
        srv.on("/app/user/login", c -> {
            int type = c.i("loginType", 0);
            String uid = c.str("uid");
            String mobile = mobile(c.str("mobile"));
            String key = type + ":" + uid;
            if (type != 0 && (c.str("code") == null || c.str("code").isEmpty())) {
                Integer bound = c.st.bindings.get(key);
                if (bound == null) {
                    throw new StubServer.Fail(1025, "该账号未绑定手机号");
                }
                return c.st.login(bound);
            }
            JsonObject sent = c.st.sms.get(mobile);
            if (sent == null || s(sent, "code") == null || !s(sent, "code").equals(c.str("code"))) {
                throw new StubServer.Fail(1013, "验证码错误");
            }
            if (System.currentTimeMillis() - l(sent, "sentAt") > CODE_TTL) {
                throw new StubServer.Fail(1014, "验证码已过期");
            }
            sent.remove("code");
            JsonObject u = null;
            for (JsonObject x : c.st.users.values()) {
                if (mobile.equals(s(x, "mobile"))) {
                    u = x;
                }
            }
            if (u == null) {
                int userId = c.st.nextId();
                String nick = c.str("nickname");
                String icon = c.str("icon");
                u = o("userId", userId, "nickName", nick != null && !nick.isEmpty() ? nick : "用户" + mobile.substring(7),
                        "avatar", icon != null && !icon.isEmpty() ? icon : s(c.st.seed, "defaultAvatar"),
                        "mobile", mobile, "gender", "男".equals(c.str("gender")) ? 1 : "女".equals(c.str("gender")) ? 2 : 0,
                        "birth", "", "province", "", "city", "", "level", 1, "coins", 0, "authorStatus", -1);
                c.st.users.put(userId, u);
            }
            if (type != 0 && uid != null) {
                c.st.bindings.put(key, id(u));
                c.st.bindings.put("any:" + uid, id(u));
            }
            return c.st.login(id(u));
        });
        srv.on("/app/user/isBingThirdPart", c ->
                o("bingStatus", c.st.bindings.containsKey("any:" + c.str("uid")) ? 1 : 0));
        srv.on("/app/user/logout", c -> {
            c.st.logout(id(c.user(400)));
            return "退出成功";
        });
    }

    /** The digits of a phone number as typed ("138 0000 0000" gives "13800000000"). */
    static String mobile(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private LoginRoutes() {
    }
}
