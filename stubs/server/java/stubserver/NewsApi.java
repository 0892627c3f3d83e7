/*
 * Backend stand-in endpoints of news: list, article, comments in two levels (lylx 07 news, pllx
 * 01 comment, 02 reply), likes of articles (lylx 07) and comments (08), and the article's page.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static stubserver.Store.page;
import static stubserver.Store.str;

final class NewsApi {

    private NewsApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
        s.on("news_list", req -> {
            List<JsonObject> rows = db.where("news", r -> true);
            rows.sort((a, b) -> str(b, "createtime").compareTo(str(a, "createtime")));
            return page(rows, req.page(), req.pageSize());
        });
        s.on("news_get", req -> {
            JsonObject news = find(db, "news", req.get("id"));
            String userId = userId(db, req.token);
            synchronized (db) {
                news.addProperty("yds", String.valueOf(StubServer.parseInt(str(news, "yds"), 0) + 1));
            }
            JsonObject out = news.deepCopy();
            out.addProperty("nrtxt", str(news, "nr").replaceAll("<[^>]*>", ""));
            out.add("xwtp", news.get("tpObj"));
            out.addProperty("scs", String.valueOf(db.where("collects", r -> "07".equals(str(r, "lylx")) && str(news, "id").equals(str(r, "lyid"))).size()));
            out.addProperty("sfysc", MineApi.sfsc(db, req, "07", str(news, "id")));
            out.addProperty("sfydz", liked(db, userId, "07", str(news, "id")) ? "1" : "0");
            return out;
        });
        s.on("news_dz", req -> {
            String userId = str(req.user(), "id");
            String lylx = req.need("lylx", "缺少点赞类型");
            JsonObject target = find(db, "08".equals(lylx) ? "comments" : "news", req.get("lyid"));
            boolean on = "1".equals(req.get("sfdz"));
            synchronized (db) {
                if (on != liked(db, userId, lylx, str(target, "id"))) {
                    if (on) {
                        JsonObject like = new JsonObject();
                        like.addProperty("userId", userId);
                        like.addProperty("lylx", lylx);
                        like.addProperty("lyid", str(target, "id"));
                        db.add("likes", like);
                    } else {
                        db.table("likes").removeIf(r -> userId.equals(str(r, "userId")) && lylx.equals(str(r, "lylx")) && str(target, "id").equals(str(r, "lyid")));
                    }
                    target.addProperty("dzs", String.valueOf(StubServer.parseInt(str(target, "dzs"), 0) + (on ? 1 : -1)));
                }
            }
            return null;
        });
        s.on("news_addpl", req -> {
            if (!req.get("ddid").isEmpty()) {
                return OrderApi.orderComment(db, req);
            }
            JsonObject user = req.user();
            String plnr = req.need("plnr", "请输入评论内容");
            JsonObject news = find(db, "news", req.get("lyid"));
            boolean reply = "02".equals(req.get("pllx"));
            if (reply) {
                find(db, "comments", req.get("ssplid"));
            }
            JsonObject row = new JsonObject();
            for (String k : new String[]{"lylx", "lyid", "pllx", "ssplid", "bhfplid", "bhfrid"}) {
                row.addProperty(k, req.get(k));
            }
            row.addProperty("plnr", plnr);
            row.addProperty("plrid", str(user, "id"));
            row.addProperty("plrxm", str(user, "nc"));
            row.add("tx", user.get("yhtx"));
            row.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            row.addProperty("dzs", "0");
            synchronized (db) {
                db.add("comments", row);
                news.addProperty("pls", String.valueOf(StubServer.parseInt(str(news, "pls"), 0) + 1));
            }
            return row;
        });
        s.on("news_pldetail", req -> {
            JsonObject comment = find(db, "comments", req.get("id"));
            String userId = userId(db, req.token);
            JsonObject out = comment.deepCopy();
            out.addProperty("sfydz", liked(db, userId, "08", str(comment, "id")) ? "1" : "0");
            out.add("hfList", Store.array(db.where("comments", r -> str(comment, "id").equals(str(r, "ssplid")))));
            return out;
        });
        s.on("html_detail_news", req -> {
            JsonObject news = db.byId("news", req.get("id"));
            if (news == null) {
                return new StubServer.Html("<p>资讯不存在</p>");
            }
            StringBuilder b = new StringBuilder("<h3>" + str(news, "bt") + "</h3><p>" + str(news, "zz") + " " + str(news, "showtime") + "</p>" + str(news, "nr"));
            for (JsonObject ad : db.where("ads", r -> "03".equals(str(r, "xswz")))) {
                b.append(str(ad, "wzlj").isEmpty() ? "<a href=\"?type=02&id=" + str(ad, "id") + "\">" : "<a href=\"?type=20&url=" + str(ad, "wzlj") + "\">");
                b.append(str(ad, "ggmc")).append("</a>");
            }
            if (!req.get("share").equals("1") && db.userByToken(req.get("token")) == null) {
                b.append("<p><a href=\"?type=-1\">登录后参与评论</a></p>");
            }
            return new StubServer.Html(b + comments(db, "07", str(news, "id")));
        });
        s.on("html_detail_commentList", req -> new StubServer.Html(comments(db, req.get("lylx").isEmpty() ? "07" : req.get("lylx"), req.get("id"))));
    }

    /** The first-level comments of a record, each linking to its replies (type=16&id=). */
    static String comments(Store db, String lylx, String lyid) {
        StringBuilder b = new StringBuilder("<ul>");
        for (JsonObject c : db.where("comments", r -> lylx.equals(str(r, "lylx")) && lyid.equals(str(r, "lyid")) && !"02".equals(str(r, "pllx")))) {
            int replies = db.where("comments", r -> str(c, "id").equals(str(r, "ssplid"))).size();
            b.append("<li>").append(str(c, "plrxm")).append(": ").append(str(c, "plnr"))
                    .append(" <a href=\"?type=16&id=").append(str(c, "id")).append("\">").append(replies).append("条回复</a></li>");
        }
        return b.append("</ul>").toString();
    }

    static JsonObject find(Store db, String table, String id) throws StubServer.Fail {
        JsonObject row = db.byId(table, id);
        if (row == null) {
            throw new StubServer.Fail("comments".equals(table) ? "评论不存在" : "资讯不存在");
        }
        return row;
    }

    static String userId(Store db, String token) {
        JsonObject user = token == null ? null : db.userByToken(token);
        return user == null ? null : str(user, "id");
    }

    static boolean liked(Store db, String userId, String lylx, String lyid) {
        return userId != null && !db.where("likes", r -> userId.equals(str(r, "userId")) && lylx.equals(str(r, "lylx")) && lyid.equals(str(r, "lyid"))).isEmpty();
    }
}
