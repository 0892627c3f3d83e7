/*
 * Backend stand-in endpoints of the user's own pages: profile, cars and violations, driving licences, collects, income, rebates, notices, uploads.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubserver.Store.page;
import static stubserver.Store.str;

final class MineApi {

    /** The table of each collect kind (lylx): 01 agency, 02 maintenance, 03 detection, 04 insurance agent shops, 05 used, 06 new-car dealers, 07 news. */
    static final String[] KINDS = {"", "shops", "shops", "shops", "shops", "usedCars", "dealers", "news"};

    private MineApi() {
    }

    /** "1" when the caller (if logged in) collects the record of this kind, else "0": for the detail pages' isCollect. */
    static String sfsc(Store db, StubServer.Req req, String lylx, String lyid) {
        try {
            String userId = str(req.user(), "id");
            return collects(db, userId, lylx, lyid).isEmpty() ? "0" : "1";
        } catch (StubServer.Fail f) {
            return "0";
        }
    }

    static List<JsonObject> collects(Store db, String userId, String lylx, String lyid) {
        return db.where("collects", r -> userId.equals(str(r, "userId")) && lylx.equals(str(r, "lylx")) && (lyid == null || lyid.equals(str(r, "lyid"))));
    }

    /** The base address the app reaches this stand-in at, for the served files' URLs. */
    static String base() {
        String url = System.getProperty("ncheche.base_url", "http://localhost:8090/");
        return url.endsWith("/") ? url : url + "/";
    }

    /** The rows of the table that belong to the caller, newest first. */
    static List<JsonObject> mine(Store db, StubServer.Req req, String table) throws StubServer.Fail {
        String userId = str(req.user(), "id");
        List<JsonObject> rows = db.where(table, r -> userId.equals(str(r, "userId")));
        Collections.reverse(rows);
        return rows;
    }

    /** The caller's record of this table and id, or the failure. */
    static JsonObject own(Store db, StubServer.Req req, String table, String msg) throws StubServer.Fail {
        JsonObject row = db.byId(table, req.need("id", msg));
        if (row == null || !str(req.user(), "id").equals(str(row, "userId"))) {
            throw new StubServer.Fail(msg);
        }
        return row;
    }

    static void register(StubServer s) {
        Store db = s.store;
        // An uploaded picture is kept under a new id and served back at files/<id>.
        s.on("UPLOADIMG", req -> {
            req.user();
            if (req.files.isEmpty()) {
                throw new StubServer.Fail("请选择图片");
            }
            com.google.gson.JsonArray out = new com.google.gson.JsonArray();
            for (byte[] bytes : req.files.values()) {
                String id = db.newId();
                synchronized (db) {
                    db.files.put(id, bytes);
                }
                JsonObject f = new JsonObject();
                f.addProperty("fjdz", id);
                f.addProperty("xsdz", base() + "files/" + id);
                out.add(f);
            }
            return out;
        });
        // Profile fields: nickname nc, sex xb, avatar tx (an uploaded file's id).
        s.on("update", req -> {
            JsonObject user = req.user();
            synchronized (db) {
                for (String k : new String[]{"nc", "xb"}) {
                    if (req.params.containsKey(k)) {
                        user.addProperty(k, req.need(k, "请输入内容"));
                    }
                }
                if (req.params.containsKey("tx")) {
                    String tx = req.get("tx");
                    if (!db.files.containsKey(tx)) {
                        throw new StubServer.Fail("头像文件不存在");
                    }
                    JsonObject yhtx = new JsonObject();
                    yhtx.addProperty("fileId", tx);
                    yhtx.addProperty("picslt", base() + "files/" + tx);
                    yhtx.addProperty("picydz", base() + "files/" + tx);
                    user.addProperty("tx", tx);
                    user.add("yhtx", yhtx);
                }
            }
            return null;
        });
        s.on("cxwdcl_wd", req -> Store.array(mine(db, req, "cars")));
        // Saves the car (at most three per user; the same plate again replaces its record).
        s.on("savewdcl_wd", req -> {
            String userId = str(req.user(), "id");
            String cph = req.need("cph", "请输入车牌号");
            synchronized (db) {
                List<JsonObject> cars = db.where("cars", r -> userId.equals(str(r, "userId")));
                JsonObject car = null;
                for (JsonObject c : cars) {
                    car = cph.equals(str(c, "cph")) ? c : car;
                }
                if (car == null && cars.size() >= 3) {
                    throw new StubServer.Fail("最多添加三辆车");
                }
                if (car == null) {
                    car = new JsonObject();
                    car.addProperty("userId", userId);
                    db.add("cars", car);
                }
                for (String k : new String[]{"citycode", "hplx", "cxid", "cph", "cjh", "fdjh", "bz"}) {
                    car.addProperty(k, req.get(k));
                }
                JsonObject series = db.byId("carSeries", req.get("cxid"));
                JsonObject brand = series == null ? null : db.byId("carBrands", str(series, "ppid"));
                car.addProperty("cxmc", series == null ? "" : str(series, "cxm"));
                car.addProperty("logo", brand == null ? "" : str(brand, "logo"));
                return car;
            }
        });
        s.on("scwdcl_wd", req -> {
            JsonObject car = own(db, req, "cars", "车辆不存在");
            synchronized (db) {
                db.table("cars").remove(car);
            }
            return null;
        });
        // The outside traffic service's records of the plate (table "traffic").
        s.on("juhe_cxwz", req -> {
            String cph = req.need("cph", "请输入车牌号");
            JsonObject out = new JsonObject();
            out.add("lists", Store.array(db.where("traffic", r -> cph.equals(str(r, "cph")))));
            return out;
        });
        // The totals of a plate's last query, one record per user and plate (read by selectwzjl_wd).
        s.on("savewzjl_wd", req -> {
            String userId = str(req.user(), "id");
            String cph = req.need("cph", "请输入车牌号");
            synchronized (db) {
                db.table("violations").removeIf(r -> userId.equals(str(r, "userId")) && cph.equals(str(r, "cph")));
                JsonObject row = new JsonObject();
                row.addProperty("userId", userId);
                for (String k : new String[]{"fen", "money", "num", "logo", "city", "cph", "hplx", "cjh", "fdjh"}) {
                    row.addProperty(k, req.get(k));
                }
                return db.add("violations", row);
            }
        });
        // One driving licence per user.
        s.on("selectwdjz_wd", req -> {
            List<JsonObject> rows = mine(db, req, "licences");
            return rows.isEmpty() ? null : rows.get(0);
        });
        s.on("updatewdjz_wd", req -> {
            String userId = str(req.user(), "id");
            String[] keys = {"jszfzcs", "jszh", "jszdabh", "jszxm", "jszclrq", "jszjzrq"};
            String[] msgs = {"请选择驾驶证发证城市", "请填写驾驶证号", "请填写驾驶证档案编号", "请填写驾驶证姓名", "请选择驾驶证初领日期", "请选择驾驶证截止日期"};
            for (int i = 0; i < keys.length; i++) {
                req.need(keys[i], msgs[i]);
            }
            synchronized (db) {
                List<JsonObject> rows = db.where("licences", r -> userId.equals(str(r, "userId")));
                JsonObject row = rows.isEmpty() ? new JsonObject() : rows.get(0);
                for (String k : keys) {
                    row.addProperty(k, req.get(k));
                }
                row.addProperty("jszclrqStr", req.get("jszclrq"));
                row.addProperty("jszjzrqStr", req.get("jszjzrq"));
                row.addProperty("jszsfcq", req.get("jszsfcq"));
                row.addProperty("jszsfcqDesc", "1".equals(req.get("jszsfcq")) ? "是" : "否");
                if (rows.isEmpty()) {
                    row.addProperty("userId", userId);
                    db.add("licences", row);
                }
                return row;
            }
        });
        // The outside service's points of a licence (table "licencePoints"); a licence it has no record of has none.
        s.on("juhe_cxjszljjf", req -> {
            String jszh = req.need("jszh", "请填写驾驶证号");
            List<JsonObject> rows = db.where("licencePoints", r -> jszh.equals(str(r, "jszh")));
            if (!rows.isEmpty() && !str(rows.get(0), "dabh").equals(req.get("dabh"))) {
                throw new StubServer.Fail("驾驶证号与档案编号不符");
            }
            return rows.isEmpty() ? "0" : str(rows.get(0), "fen");
        });
        s.on("ydtz_tz", req -> {
            JsonObject notice = own(db, req, "notices", "通知不存在");
            synchronized (db) {
                notice.addProperty("sfyd", "1");
            }
            return null;
        });
        s.on("del_tz", req -> {
            JsonObject notice = own(db, req, "notices", "通知不存在");
            synchronized (db) {
                db.table("notices").remove(notice);
            }
            return null;
        });
        s.on("html_detail_inform", req -> {
            JsonObject n = db.byId("notices", req.get("id"));
            return new StubServer.Html(n == null ? "" : "<h3>" + str(n, "tzbt") + "</h3><p>" + str(n, "tznr") + "</p>");
        });
        // The members the caller brought in (users whose tjrid is the caller's id).
        s.on("select_tjyl", req -> {
            String userId = str(req.user(), "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : db.where("users", r -> userId.equals(str(r, "tjrid")))) {
                JsonObject m = new JsonObject();
                m.addProperty("nc", str(u, "nc"));
                m.add("txObj", u.get("yhtx"));
                m.addProperty("createtime", str(u, "createtime"));
                rows.add(m);
            }
            int size = StubServer.parseInt(req.get("size"), 10), from = Math.min(rows.size(), (req.page() - 1) * size);
            return Store.array(rows.subList(from, Math.min(rows.size(), from + size)));
        });
        s.on("bd_list", req -> page(mine(db, req, "rebates"), req.page(), StubServer.parseInt(req.get("size"), 10)));
        s.on("html_share", req -> new StubServer.Html("<h3>邀请好友，一起用牛车车</h3><p>好友通过您的链接注册，即成为您邀请的会员。</p><p><a href=\"?type=share\">立即分享</a></p>"));
        s.on("html_detail_register", req -> {
            List<JsonObject> inviter = db.where("users", r -> str(r, "zhid").equals(req.get("id")));
            return new StubServer.Html("<h3>注册牛车车</h3><p>" + (inviter.isEmpty() ? "" : str(inviter.get(0), "nc") + " 邀请您加入牛车车") + "</p>");
        });
        s.on("wdsc", req -> {
            String userId = str(req.user(), "id");
            String lylx = req.need("lylx", "缺少收藏类型");
            String lyid = req.need("lyid", "缺少收藏对象");
            List<JsonObject> had = collects(db, userId, lylx, lyid);
            if ("1".equals(req.get("sfsc"))) {
                if (had.isEmpty()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", userId);
                    row.addProperty("lylx", lylx);
                    row.addProperty("lyid", lyid);
                    db.add("collects", row);
                }
            } else {
                synchronized (db) {
                    db.table("collects").removeAll(had);
                }
            }
            return null;
        });
        s.on("select_wd", req -> {
            String userId = str(req.user(), "id");
            String lylx = req.get("lylx");
            int kind = StubServer.parseInt(lylx, 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : collects(db, userId, lylx, null)) {
                JsonObject src = kind > 0 && kind < KINDS.length ? db.byId(KINDS[kind], str(c, "lyid")) : null;
                if (src == null) {
                    continue;
                }
                // each row as its own list hands it out: shops located from the caller, agents with their rebates, cars with their dates
                src = kind <= 4 ? HomeApi.located(src, req) : kind == 5 ? UsedCarApi.detail(db, req, src) : src.deepCopy();
                if (kind == 4) {
                    DetectionInsuranceApi.rebates(db, src);
                }
                if (kind == 7) {
                    src.addProperty("createtimeFormat", str(src, "showtime"));
                    src.add("xwtp", src.get("tpObj"));
                }
                rows.add(src);
            }
            return page(rows, req.page(), req.pageSize());
        });
    }
}
