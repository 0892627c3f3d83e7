/*
 * Backend stand-in endpoints of shops and their goods: agencies and maintenance shops, categories, one shop, one item to order.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Store.page;
import static stubserver.Store.str;

final class ShopApi {

    private ShopApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
        s.on("flxxlist", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : db.where("categories", r -> str(r, "fflid").equals(req.get("fflid")))) {
                JsonObject row = c.deepCopy();
                if ("1".equals(req.get("sfbhzj"))) {
                    row.add("zjflList", Store.array(db.where("categories", r -> str(r, "fflid").equals(str(c, "id")))));
                }
                out.add(row);
            }
            return out;
        });
        s.on("warepagebyfl", req -> {
            String dpid = req.get("dpid"), spfl = req.get("spfl"), keyword = req.get("keyword"), pxfs = req.get("pxfs");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : db.where("goods", r -> (dpid.isEmpty() || dpid.equals(str(r, "dpid"))) && (spfl.isEmpty() || spfl.equals(str(r, "spfl"))))) {
                JsonObject shop = db.byId("shops", str(g, "dpid"));
                JsonObject row = g.deepCopy();
                row.addProperty("dpmc", shop == null ? "" : str(shop, "dpmc"));
                row.add("txObj", shop == null ? null : shop.get("txObj"));
                if (keyword.isEmpty() || str(row, "dpmc").contains(keyword) || str(row, "spflmc").contains(keyword)) {
                    rows.add(row);
                }
            }
            Comparator<JsonObject> by = "03".equals(pxfs) ? Comparator.comparingDouble(r -> -HomeApi.num(str(r, "pf")))
                    : "04".equals(pxfs) ? Comparator.comparingDouble(r -> HomeApi.num(str(r, "spjg")))
                    : "05".equals(pxfs) ? Comparator.comparingDouble(r -> -HomeApi.num(str(r, "spjg")))
                    : Comparator.comparingDouble(r -> -HomeApi.num(str(r, "dds")));
            rows.sort(by);
            return page(rows, req.page(), req.pageSize());
        });
        s.on("getshop", req -> {
            JsonObject shop = db.byId("shops", req.get("id"));
            if (shop == null) {
                throw new StubServer.Fail("店铺不存在");
            }
            JsonObject out = shop.deepCopy();
            out.addProperty("dpsfbsc", MineApi.sfsc(db, req, str(shop, "lylx"), str(shop, "id")));
            return out;
        });
        s.on("getOneOrder", req -> {
            req.user();
            JsonObject g = db.byId("goods", req.get("id"));
            if (g == null) {
                throw new StubServer.Fail("商品不存在");
            }
            JsonObject shop = db.byId("shops", str(g, "dpid"));
            JsonObject out = g.deepCopy();
            for (String k : new String[]{"dpmc", "sfzcsmqj", "sfzcyyqj", "sfzckdfsqj", "smqjjg", "yyqjjg", "kdyfcdfs", "lxfs"}) {
                out.addProperty(k, shop == null ? "" : str(shop, k));
            }
            out.add("sjtxObj", shop == null ? null : shop.get("txObj"));
            return out;
        });
        s.on("html_info_cwdb", req -> {
            JsonObject g = db.byId("goods", req.get("id"));
            if (g == null) {
                return new StubServer.Html("<p>商品不存在</p>");
            }
            StringBuilder b = new StringBuilder("<h3>" + str(g, "spflmc") + "</h3><p>¥" + str(g, "sphdjg") + "</p><p>" + str(g, "spms") + "</p>"
                    + "<a href=\"?type=01&id=" + str(g, "id") + "\">查看评论</a>");
            for (JsonObject o : db.where("goods", r -> str(r, "dpid").equals(str(g, "dpid")) && !str(r, "id").equals(str(g, "id")))) {
                b.append("<p><a href=\"?type=05&id=").append(str(o, "id")).append("\">").append(str(o, "spflmc")).append("</a></p>");
            }
            return new StubServer.Html(b.toString());
        });
        s.on("html_info_wxd", req -> {
            JsonObject shop = db.byId("shops", req.get("id"));
            if (shop == null) {
                return new StubServer.Html("<p>店铺不存在</p>");
            }
            StringBuilder b = new StringBuilder("<h3>" + str(shop, "dpmc") + "</h3><p>" + str(shop, "dpdz") + "</p><p>" + str(shop, "yykssj") + "-" + str(shop, "yyjssj") + "</p>"
                    + "<a href=\"?type=04&tel=" + str(shop, "sjh") + "\">电话</a> <a href=\"?type=03&gps=" + str(shop, "gps") + "\">导航</a> "
                    + "<a href=\"?type=07&id=" + str(shop, "id") + "\">查看评论</a>");
            for (JsonObject g : db.where("goods", r -> str(r, "dpid").equals(str(shop, "id")))) {
                b.append("<p>").append(str(g, "spflmc")).append(" ¥").append(str(g, "sphdjg"))
                        .append(" <a href=\"?type=09&id=").append(str(g, "id")).append("\">预约服务</a></p>");
            }
            return new StubServer.Html(b.toString());
        });
    }
}
