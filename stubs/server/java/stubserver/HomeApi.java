/*
 * Backend stand-in endpoints of the start and the five tabs: ads, home data, feature switches,
 * notices, violation reminders, station list, column articles, recommended insurance, mine info.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import static stubserver.Store.array;
import static stubserver.Store.page;
import static stubserver.Store.str;

final class HomeApi {

    private HomeApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
        s.on("findggxxlist", req -> array(db.where("ads", r -> str(r, "xswz").equals(req.get("xswz")))));
        s.on("html_detail_advDetail", req -> {
            JsonObject ad = db.byId("ads", req.get("id"));
            return new StubServer.Html(ad == null ? "" : "<h3>" + str(ad, "ggmc") + "</h3><p>" + str(ad, "ggxq") + "</p>");
        });
        s.on("getqxsz", req -> db.table("switches").get(0));
        s.on("home", req -> {
            JsonObject data = new JsonObject();
            data.add("gglist", array(db.where("ads", r -> str(r, "xswz").equals(req.get("xswz")))));
            data.add("cwdbtjlist", array(db.where("shops", r -> "01".equals(str(r, "lylx")) && "1".equals(str(r, "sftj")) && inRegion(r, req))));
            data.add("jpesclist", array(db.where("usedCars", r -> inRegion(r, req))));
            data.add("xwxxlist", array(db.where("news", r -> "1".equals(str(r, "sftj")))));
            return data;
        });
        s.on("tzpage_tz", req -> {
            String userId = str(req.user(), "id");
            String sfyd = req.get("sfyd");
            return page(db.where("notices", r -> userId.equals(str(r, "userId")) && (sfyd.isEmpty() || sfyd.equals(str(r, "sfyd")))), req.page(), req.pageSize());
        });
        s.on("selectwzjl_wd", req -> {
            String userId = str(req.user(), "id");
            return array(db.where("violations", r -> userId.equals(str(r, "userId"))));
        });
        s.on("shoppage", req -> {
            List<JsonObject> rows = db.where("shops", r -> str(r, "lylx").equals(req.get("lylx")) && inRegion(r, req)
                    && (req.get("dpfl").isEmpty() || req.get("dpfl").equals(str(r, "dpfl")))
                    && (req.get("spfl").isEmpty() || ("," + str(r, "spbq") + ",").contains("," + req.get("spfl") + ","))
                    && str(r, "dpmc").contains(req.get("keyword")));
            rows.replaceAll(r -> located(r, req));
            if ("01".equals(req.get("pxfs"))) {
                rows.sort((a, b) -> Integer.compare(StubServer.parseInt(str(b, "dds"), 0), StubServer.parseInt(str(a, "dds"), 0)));
            } else if ("03".equals(req.get("pxfs"))) {
                rows.sort((a, b) -> str(b, "pf").compareTo(str(a, "pf")));
            } else {
                rows.sort((a, b) -> Double.compare(num(str(a, "jl")), num(str(b, "jl"))));
            }
            return page(rows, req.page(), req.pageSize());
        });
        s.on("getWzBylm", req -> {
            List<JsonObject> rows = db.where("articles", r -> str(r, "lm").equals(req.get("lm")));
            return rows.isEmpty() ? null : str(rows.get(0), "nr");
        });
        s.on("bxtjlist", req -> array(db.where("insurance", r -> "1".equals(str(r, "sftj")))));
        s.on("MINE_INFO", req -> {
            JsonObject user = req.user();
            String userId = str(user, "id");
            JsonObject data = new JsonObject();
            String[] keys = {"dfkSize", "dclSize", "clzSize", "dqrSize", "ywcSize"};
            for (int i = 0; i < keys.length; i++) {
                String ddzt = "0" + (i + 1);
                data.addProperty(keys[i], String.valueOf(db.where("orders", r -> userId.equals(str(r, "userId")) && ddzt.equals(str(r, "ddzt"))).size()));
            }
            data.addProperty("tkSize", String.valueOf(db.where("refunds", r -> userId.equals(str(r, "userId"))).size()));
            JsonObject shown = user.deepCopy();
            shown.remove("mm");
            data.add("user", shown);
            return data;
        });
    }

    /** A copy of the shop with its distance from the position the request carries, as the dealer page works it out, and its tags as spbqArr. */
    static JsonObject located(JsonObject r, StubServer.Req req) {
        JsonObject row = r.deepCopy();
        row.addProperty("jlkm", NewCarApi.distance(req.get("userGps"), str(r, "gps")));
        row.addProperty("jl", str(row, "jlkm").replace("km", ""));
        row.add("spbqArr", new Gson().toJsonTree(str(r, "spbq").isEmpty() ? new String[0] : str(r, "spbq").split(",")));
        return row;
    }

    /** A record lies in the asked region (dqlevel 1 province, 2 city, 3 district) unless its field for that level is empty. */
    static boolean inRegion(JsonObject r, StubServer.Req req) {
        String name = req.get("dqname").isEmpty() ? req.get("dpname") : req.get("dqname");
        String level = req.get("dqlevel").isEmpty() ? req.get("dplevel") : req.get("dqlevel");
        String field = "1".equals(level) ? "province" : "2".equals(level) ? "city" : "3".equals(level) ? "district" : null;
        return name.isEmpty() || field == null || str(r, field).isEmpty() || name.equals(str(r, field));
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
