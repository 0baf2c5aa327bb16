package stubserver;

import com.google.gson.JsonObject;

import static stubserver.State.n;
import static stubserver.State.o;
import static stubserver.State.s;

/**
 * AuthorApi: anchor verification. An application waits for review (type 0); verified anchors are
 * type 1, rejected ones type 2 with the reason. (/app/oss/getToken is served by UserRoutes.)
 */
final class AuthorRoutes {

    static void register(StubServer srv) {
        srv.on("/app/user/authorize/status", c -> {
            JsonObject u = c.user();
            int type = u.has("authorStatus") ? n(u, "authorStatus") : -1;
            return o("type", type, "reason", type == 2 ? s(u, "reason") : "");
        });
        srv.on("/app/user/authorize", c -> {
            JsonObject u = c.user();
            int status = n(u, "authorStatus");
            if (status == 1 || status == 3) {
                throw new StubServer.Fail(1017, "您已是认证主播");
            }
            if (status == 0) {
                throw new StubServer.Fail(1018, "认证资料审核中，请勿重复提交");
            }
            String name = c.str("realName");
            String idCard = c.str("idCard");
            if (name == null || name.trim().isEmpty()) {
                throw new StubServer.Fail(1010, "请填写真实姓名");
            }
            if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
                throw new StubServer.Fail(1011, "身份证号码格式不正确");
            }
            for (String photo : new String[]{"idCardFront", "idCardBack", "idCardHand"}) {
                if (c.str(photo) == null || c.str(photo).isEmpty()) {
                    throw new StubServer.Fail(1012, "请上传完整的身份证照片");
                }
            }
            u.addProperty("authorStatus", 0);
            u.add("authorApplication", o("realName", name.trim(), "idCard", idCard,
                    "idCardFront", c.st.fileUrl(c.str("idCardFront")), "idCardBack", c.st.fileUrl(c.str("idCardBack")),
                    "idCardHand", c.st.fileUrl(c.str("idCardHand")), "time", State.fmt(System.currentTimeMillis())));
            return "提交成功";
        });
    }

    private AuthorRoutes() {
    }
}
