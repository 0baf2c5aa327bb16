package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.State.fmt;
import static stubserver.State.id;
import static stubserver.State.l;
import static stubserver.State.n;
import static stubserver.State.o;
import static stubserver.State.s;

/** UserApi: start-up configuration, profile and its edits, follows list, coins and recharge, OSS token. */
final class UserRoutes {

    static void register(StubServer srv) {
        // Each supplier entry travels as a JSON string (SplashActivity parses them one by one).
        srv.on("/app/supplier/config", c -> {
            if (!c.st.seed.has("supplier")) {
                throw new StubServer.Fail(99999, "未配置第三方参数");
            }
            JsonObject android = new JsonObject();
            for (Map.Entry<String, JsonElement> e : c.st.seed.getAsJsonObject("supplier").entrySet()) {
                android.addProperty(e.getKey(), e.getValue().toString());
            }
            return o("android", android);
        });
        srv.on("/app/index/module/hidden", c -> c.st.seed.get("moduleHidden"));
        srv.on("/app/guess/global", c -> c.st.seed.get("guessGlobal"));
        // The newest release against the version of the app this backend serves (appVersion): 1 none newer,
        // 2 a newer release, 3 a newer release that some newer release forces.
        srv.on("/app/index/checkAppUpdate", c -> {
            JsonObject update = c.st.seed.getAsJsonObject("update");
            String app = s(update, "appVersion");
            JsonObject latest = null;
            boolean force = false;
            for (JsonElement e : update.getAsJsonArray("releases")) {
                JsonObject r = e.getAsJsonObject();
                if (newer(s(r, "version"), app)) {
                    force |= r.get("force").getAsBoolean();
                    latest = latest == null || newer(s(r, "version"), s(latest, "version")) ? r : latest;
                }
            }
            return latest == null ? o("lastedVersion", app, "content", "当前已是最新版本", "needUpdate", 1)
                    : o("lastedVersion", s(latest, "version"), "content", s(latest, "content"),
                    "needUpdate", force ? 3 : 2, "downLoadUrl", s(latest, "downLoadUrl"));
        });
        srv.on("/user/api/getAreaList", c -> c.st.seed.get("areas"));
        srv.on("/app/user/profile", c -> {
            JsonObject u = c.user();
            String roomNo = c.st.roomOfAnchor(id(u));
            return o("userId", String.valueOf(id(u)), "nickName", s(u, "nickName"), "avatar", s(u, "avatar"),
                    "isAnchor", c.st.isAnchor(u) ? "1" : "0", "birth", s(u, "birth"), "province", s(u, "province"),
                    "city", s(u, "city"), "mobile", s(u, "mobile"), "roomId", roomNo == null ? "" : roomNo,
                    "gender", n(u, "gender"), "level", n(u, "level"), "fansNum", c.st.fans(id(u)));
        });
        // One endpoint for the five edits: only the fields sent are changed.
        srv.on("/app/user/edit", c -> {
            JsonObject u = c.user();
            String nick = c.str("nickName");
            if (nick != null) {
                nick = nick.trim();
                if (nick.isEmpty() || nick.length() > 10) {
                    throw new StubServer.Fail(1009, "昵称长度为1-10个字符");
                }
                for (JsonObject other : c.st.users.values()) {
                    if (other != u && nick.equals(s(other, "nickName"))) {
                        throw new StubServer.Fail(1009, "昵称已被使用");
                    }
                }
                u.addProperty("nickName", nick);
            }
            if (c.str("avatar") != null) {
                u.addProperty("avatar", c.st.fileUrl(c.str("avatar")));
            }
            if (c.body.has("gender")) {
                u.addProperty("gender", c.i("gender", 0));
            }
            for (String f : new String[]{"birth", "province", "city"}) {
                if (c.str(f) != null) {
                    u.addProperty(f, c.str(f));
                }
            }
            return "修改成功";
        });
        // Cursor: lastId is the recordId of the last row shown; newest follows first.
        srv.on("/app/follow/user/list", c -> {
            JsonObject me = c.user();
            long lastId = c.num("lastId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (int i = c.st.follows.size() - 1; i >= 0 && list.size() < 10; i--) {
                JsonObject f = c.st.follows.get(i);
                if (n(f, "userId") == id(me) && (lastId <= 0 || n(f, "recordId") < lastId)) {
                    JsonObject a = c.st.user(n(f, "anchorId"));
                    String roomNo = c.st.roomOfAnchor(id(a));
                    list.add(o("recordId", n(f, "recordId"), "anchorId", id(a), "roomNo", roomNo,
                            "nickname", s(a, "nickName"), "avatar", s(a, "avatar"), "followNum", c.st.fans(id(a)),
                            "liveStatus", roomNo == null ? 0 : n(c.st.rooms.get(roomNo), "liveStatus"), "isFollow", 1));
                }
            }
            return list;
        });
        srv.on("/app/user/remainingSum", c -> o("remainingSum", l(c.user(400), "coins")));
        srv.on("/app/user/charge/config", c -> {
            JsonObject charge = c.st.seed.getAsJsonObject("charge");
            return o("balance", String.valueOf(l(c.user(), "coins")), "rate", n(charge, "rate"),
                    "chargeItems", charge.get("chargeItems"));
        });
        // Creates an unpaid order; coins are credited only by a confirmed payment, which the
        // payment stand-ins never give.
        srv.on("/app/trade/recharge", c -> {
            JsonObject u = c.user();
            long amount = c.num("amount", 0);
            int payType = c.i("payType", 1);
            if (amount <= 0) {
                throw new StubServer.Fail(99999, "充值金额有误");
            }
            String orderId = "T" + System.currentTimeMillis() + c.st.nextId();
            long coins = amount * n(c.st.seed.getAsJsonObject("charge"), "rate");
            c.st.orders.add(o("orderId", orderId, "userId", id(u), "amount", amount, "coins", coins,
                    "payType", payType, "goodsName", c.str("goodsName"), "status", "unpaid", "time", fmt(System.currentTimeMillis())));
            if (payType == 2) {
                // The WeChat Pay parameters built here have no appid and no sign, unlike a real
                // WeChat Pay APP payment request, which carries both. The partner id is a fixed
                // value and the prepay id is only "wx" plus the order id, so the WeChat SDK cannot
                // complete a payment with them.
                return o("orderString", o("partnerid", "1900000109", "prepayid", "wx" + orderId, "package", "Sign=WXPay",
                        "noncestr", c.st.secret(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000)).toString());
            }
            String biz = o("out_trade_no", orderId, "total_amount", String.valueOf(amount), "subject", c.str("goodsName"),
                    "product_code", "QUICK_MSECURITY_PAY").toString();
            // The order string ends at biz_content and carries no sign or sign_type. A real Alipay
            // app-pay order string includes both, so the Alipay SDK would not accept this one as a
            // valid payment request.
            return o("orderString", "app_id=" + s(c.st.seed.getAsJsonObject("supplier").getAsJsonObject("ALI_PAY"), "appId")
                    + "&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + enc(fmt(System.currentTimeMillis()))
                    + "&version=1.0&biz_content=" + enc(biz));
        });
        // Temporary upload credentials for this server's own OSS endpoint.
        srv.on("/app/oss/getToken", c -> {
            JsonObject u = c.user();
            return o("accessKeyId", "STS.stub" + id(u), "accessKeySecret", c.st.secret(), "securityToken", c.st.secret(),
                    "endPoint", c.st.url, "bucketName", State.BUCKET,
                    "prefix", "user/" + id(u) + "/" + System.currentTimeMillis() + "/");
        });
    }

    /** Whether version a (dotted numbers) is above b. */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private UserRoutes() {
    }
}
