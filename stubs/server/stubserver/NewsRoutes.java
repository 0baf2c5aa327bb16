package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.State.fmt;
import static stubserver.State.id;
import static stubserver.State.l;
import static stubserver.State.n;
import static stubserver.State.o;
import static stubserver.State.s;

/** NewsApi: article detail, comments (cursor = last recordId), likes of articles and comments, share. */
final class NewsRoutes {

    static void register(StubServer srv) {
        srv.on("/app/information/detail", c -> {
            JsonObject me = c.userOrNull();
            JsonObject n = news(c.st, c.str("infoId"));
            return o("id", l(n, "id"), "title", s(n, "title"), "author", s(n, "author"), "sourceName", s(n, "sourceName"),
                    "content", s(n, "content"), "publishTime", s(n, "publishTime"), "commentNum", commentNum(c.st, n),
                    "likeNum", likeNum(c.st, n), "isLike", me != null && c.st.likes.contains(like(1, l(n, "id"), id(me))) ? 1 : 0);
        });
        srv.on("/app/comment/list", c -> {
            JsonObject me = c.userOrNull();
            long newsId = c.num("commentId", 0);
            long lastId = c.num("lastId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (int i = c.st.comments.size() - 1; i >= 0 && list.size() < 10; i--) {
                JsonObject cm = c.st.comments.get(i);
                if (l(cm, "newsId") == newsId && (lastId <= 0 || n(cm, "recordId") < lastId)) {
                    JsonObject u = c.st.user(n(cm, "userId"));
                    int likes = n(cm, "likeNum") + count(c.st, like(2, n(cm, "recordId"), 0));
                    list.add(o("recordId", n(cm, "recordId"), "avatar", s(u, "avatar"), "nickname", s(u, "nickName"),
                            "comment", s(cm, "comment"), "createTime", s(cm, "createTime"), "likeNum", likes,
                            "isLike", me != null && c.st.likes.contains(like(2, n(cm, "recordId"), id(me))) ? 1 : 0));
                }
            }
            return list;
        });
        srv.on("/app/comment/add", c -> {
            JsonObject me = c.user();
            JsonObject n = news(c.st, String.valueOf(c.num("commentId", 0)));
            String text = c.str("content");
            if (text == null || text.trim().isEmpty() || text.length() > 300) {
                throw new StubServer.Fail(99999, "评论内容为1-300个字符");
            }
            c.st.comments.add(o("recordId", c.st.nextId(), "newsId", l(n, "id"), "userId", id(me), "comment", text.trim(),
                    "createTime", fmt(System.currentTimeMillis()), "likeNum", 0));
            return "评论成功";
        });
        // likeType 1 article, 2 comment; opType 1 like, 0 unlike.
        srv.on("/app/like/op", c -> {
            JsonObject me = c.user();
            int type = c.i("likeType", 1);
            long target = c.num("likeId", 0);
            if (type == 1) {
                news(c.st, String.valueOf(target));
            }
            String key = like(type, target, id(me));
            if (c.i("opType", 1) == 1) {
                c.st.likes.add(key);
                return "点赞成功";
            }
            c.st.likes.remove(key);
            return "取消点赞成功";
        });
        srv.on("/app/share/news", c -> {
            c.user();
            JsonObject n = news(c.st, c.str("shareId"));
            n.addProperty("shares", n(n, "shares") + 1);
            String text = s(n, "content").replaceAll("<[^>]*>", "");
            return o("title", s(n, "title"), "content", text.length() > 60 ? text.substring(0, 60) : text,
                    "imageUrl", s(n, "cover"), "website", c.st.url + "/share/news/" + l(n, "id"));
        });
    }

    static JsonObject news(State st, String id) {
        JsonObject n = null;
        try {
            n = st.news.get(Long.parseLong(id));
        } catch (RuntimeException ignored) {
            // not a number: no such article
        }
        if (n == null) {
            throw new StubServer.Fail(1108, "资讯不存在或已下架");
        }
        return n;
    }

    /** NewsListBean of n. */
    static JsonObject item(State st, JsonObject n) {
        return o("id", l(n, "id"), "infoId", s(n, "infoId"), "title", s(n, "title"), "cover", s(n, "cover"),
                "publishTime", s(n, "publishTime"), "commentNum", commentNum(st, n), "likeNum", likeNum(st, n));
    }

    static int commentNum(State st, JsonObject n) {
        int c = 0;
        for (JsonObject cm : st.comments) {
            if (l(cm, "newsId") == l(n, "id")) {
                c++;
            }
        }
        return c;
    }

    static int likeNum(State st, JsonObject n) {
        return n(n, "likeNum") + count(st, like(1, l(n, "id"), 0));
    }

    /** The key of a like; userId 0 gives the prefix shared by all likes of the item. */
    static String like(int type, long target, int userId) {
        return type + ":" + target + ":" + (userId == 0 ? "" : String.valueOf(userId));
    }

    private static int count(State st, String prefix) {
        int c = 0;
        for (String k : st.likes) {
            if (k.startsWith(prefix)) {
                c++;
            }
        }
        return c;
    }

    private NewsRoutes() {
    }
}
