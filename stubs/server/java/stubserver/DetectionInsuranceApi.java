/*
 * Backend stand-in endpoints of vehicle inspection and insurance: station times, insurance goods, agents, rebate applications.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.page;
import static stubserver.Store.str;

final class DetectionInsuranceApi {

    private DetectionInsuranceApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
        s.on("shop_getYysj", req -> {
            JsonObject shop = shop(db, req.get("id"), "03");
            if (shop == null) {
                throw new StubServer.Fail("店铺不存在");
            }
            JsonObject data = new JsonObject();
            for (String k : new String[]{"clyyswkssj", "clyyswjssj", "clyyxwkssj", "clyyxwjssj"}) {
                data.addProperty(k, str(shop, k));
            }
            return data;
        });
        s.on("html_info_jcz", req -> {
            JsonObject shop = shop(db, req.get("id"), "03");
            if (shop == null) {
                return new StubServer.Html("<p>店铺不存在</p>");
            }
            StringBuilder b = shopHtml(db, shop);
            b.append("<p>上午 ").append(str(shop, "clyyswkssj")).append(" - ").append(str(shop, "clyyswjssj"))
                    .append("，下午 ").append(str(shop, "clyyxwkssj")).append(" - ").append(str(shop, "clyyxwjssj")).append("</p><h4>服务项目</h4>");
            for (JsonObject g : db.where("goods", r -> str(shop, "id").equals(str(r, "dpid")))) {
                b.append("<p><a href=\"?type=09&id=").append(str(g, "id")).append("\">").append(str(g, "spflmc"))
                        .append(" ¥").append(str(g, "sphdjg")).append("</a></p>");
            }
            return new StubServer.Html(b.toString());
        });
        s.on("html_info_dls", req -> {
            JsonObject shop = shop(db, req.get("id"), "04");
            if (shop == null) {
                return new StubServer.Html("<p>店铺不存在</p>");
            }
            StringBuilder b = shopHtml(db, shop).append("<h4>代理险种</h4>");
            for (JsonObject g : db.where("insurance", r -> str(shop, "id").equals(str(r, "dpid")))) {
                b.append("<p>").append(str(g, "spflmc")).append(" ").append(str(g, "spfm")).append(" 返点").append(str(g, "fd")).append("%</p>");
            }
            return new StubServer.Html(b.toString());
        });
        // One entry per insurance kind on sale, with the highest rebate any agent gives for it.
        s.on("findAllBx", req -> {
            Map<String, JsonObject> kinds = new LinkedHashMap<>();
            for (JsonObject g : db.where("insurance", r -> "01".equals(str(r, "sfsj")))) {
                JsonObject k = kinds.get(str(g, "spfl"));
                if (k == null || HomeApi.num(str(g, "fd")) > HomeApi.num(str(k, "fd"))) {
                    kinds.put(str(g, "spfl"), g);
                }
            }
            return page(new ArrayList<>(kinds.values()), req.page(), req.pageSize());
        });
        // The agents selling the kind spfl, each with its rebate for it and its count of rebate applications.
        s.on("bxdlspage", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : db.where("insurance", r -> "01".equals(str(r, "sfsj")) && str(r, "spfl").equals(req.get("spfl")))) {
                JsonObject shop = db.byId("shops", str(g, "dpid"));
                if (shop != null && "04".equals(str(shop, "lylx")) && HomeApi.inRegion(shop, req)) {
                    JsonObject row = HomeApi.located(shop, req);
                    row.addProperty("fd", str(g, "fd"));
                    rows.add(rebates(db, row));
                }
            }
            if ("06".equals(req.get("pxfs"))) {
                rows.sort((a, b) -> Double.compare(HomeApi.num(str(b, "fd")), HomeApi.num(str(a, "fd"))));
            } else if ("02".equals(req.get("pxfs"))) {
                rows.sort((a, b) -> Double.compare(HomeApi.num(str(a, "jl")), HomeApi.num(str(b, "jl"))));
            }
            return page(rows, req.page(), req.pageSize());
        });
        // The rebate code (flm) an agent handed out is claimed once, by the applying user.
        s.on("rebate_apply", req -> {
            JsonObject user = req.user();
            String flm = req.need("flm", "请填写返利码");
            String czxm = req.need("czxm", "请填写车主姓名");
            synchronized (db) {
                List<JsonObject> codes = db.where("rebateCodes", r -> flm.equals(str(r, "flm")));
                if (codes.isEmpty()) {
                    throw new StubServer.Fail("返利码无效");
                }
                if (!db.where("rebates", r -> flm.equals(str(r, "flm"))).isEmpty()) {
                    throw new StubServer.Fail("返利码已使用");
                }
                JsonObject shop = db.byId("shops", str(codes.get(0), "dpid"));
                JsonObject row = new JsonObject();
                row.addProperty("userId", str(user, "id"));
                row.addProperty("dpid", str(codes.get(0), "dpid"));
                row.addProperty("dpmc", shop == null ? "" : str(shop, "dpmc"));
                row.addProperty("flm", flm);
                row.addProperty("czxm", czxm);
                row.addProperty("cph", req.get("cph"));
                row.addProperty("sqsj", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                row.addProperty("flzt", "01");
                return db.add("rebates", row);
            }
        });
    }

    /** Adds the agent's count of rebate applications (lqflrs) and its highest rebate among its goods on sale (maxfd). */
    static JsonObject rebates(Store db, JsonObject agent) {
        agent.addProperty("lqflrs", String.valueOf(db.where("rebates", r -> str(agent, "id").equals(str(r, "dpid"))).size()));
        String maxfd = "";
        for (JsonObject g : db.where("insurance", r -> "01".equals(str(r, "sfsj")) && str(agent, "id").equals(str(r, "dpid")))) {
            maxfd = maxfd.isEmpty() || HomeApi.num(str(g, "fd")) > HomeApi.num(maxfd) ? str(g, "fd") : maxfd;
        }
        agent.addProperty("maxfd", maxfd);
        return agent;
    }

    /** The shop of this id and kind (lylx), or null. */
    private static JsonObject shop(Store db, String id, String lylx) {
        JsonObject shop = db.byId("shops", id);
        return shop != null && lylx.equals(str(shop, "lylx")) ? shop : null;
    }

    /** The head of a shop page: name, address, and the links the detail screens parse (ads, route, call, comments). */
    private static StringBuilder shopHtml(Store db, JsonObject shop) {
        StringBuilder b = new StringBuilder("<h3>").append(str(shop, "dpmc")).append("</h3><p>").append(str(shop, "dpdz")).append("</p>");
        for (JsonObject ad : db.where("ads", r -> str(shop, "id").equals(str(r, "dpid")))) {
            b.append("<p><a href=\"?type=02&id=").append(str(ad, "id")).append("\">").append(str(ad, "ggmc")).append("</a></p>");
        }
        b.append("<p><a href=\"?type=03&gps=").append(str(shop, "gps")).append("\">到这里去</a> <a href=\"?type=04&tel=")
                .append(str(shop, "sjh")).append("\">拨打电话</a> <a href=\"?type=07&id=").append(str(shop, "id")).append("\">查看评论</a></p>");
        return b;
    }
}
