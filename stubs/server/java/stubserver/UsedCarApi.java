/*
 * Backend stand-in endpoints of used cars: browse, filter, details, the user's cars for sale, publishing and editing.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.time.Year;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.array;
import static stubserver.Store.page;
import static stubserver.Store.str;

final class UsedCarApi {

    /** The form's fields that addesc and updateesc store as sent. */
    private static final String[] FIELDS = {"cxid", "clmc", "qwsj", "scspsj", "spsdd", "spshidd", "spscode", "spshicode", "xslc", "xchsj", "sjh",
            "kcsdd", "kcscode", "kcshidd", "kcshicode", "kcqdd", "kcqcode", "ghcs", "csys", "pl", "bsx", "zws", "cx", "sffsgsg", "sgms", "acms"};
    /** The photo keys of the form and the record fields they are kept under. */
    private static final String[][] PICS = {{"picdjz", "picdjz"}, {"picxsz", "picxsz"}, {"picclzq", "clzpzq"}, {"picclzpcq", "clzpcq"},
            {"picclzpzh", "clzpzh"}, {"picclzpch", "clzpch"}, {"picclzpcm", "clzpcm"}, {"picclzpfdjc", "clzpfdjc"}, {"picclzpzcns", "clzpzcns"},
            {"picclzpybp", "clzpybp"}, {"picclzpqpzy", "clzpqpzy"}, {"picclzphpzy", "clzphpzy"}, {"picclzphbx", "clzphbx"}, {"picclzplt", "clzplt"}};
    private static final Map<String, String> DESC = new LinkedHashMap<>();

    static {
        String[] d = {"csys01", "白色", "csys03", "黑色", "csys06", "银灰色", "csys07", "其他", "bsx01", "手动", "bsx02", "自动",
                "cx01", "两厢车", "cx02", "三厢车", "cx03", "跑车", "cx04", "SUV", "cx05", "MPV", "cx06", "面包车"};
        for (int i = 0; i < d.length; i += 2) {
            DESC.put(d[i], d[i + 1]);
        }
    }

    private UsedCarApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
        s.on("findesclist", req -> {
            List<JsonObject> rows = db.where("usedCars", r -> "01".equals(str(r, "sjzt")) && matches(r, req) && HomeApi.inRegion(r, req));
            rows.sort((a, b) -> Long.compare(Long.parseLong(str(b, "id")), Long.parseLong(str(a, "id"))));
            return page(rows, req.page(), req.pageSize());
        });
        s.on("getescqcpp", req -> {
            // The brands that have used cars on sale.
            return array(db.where("carBrands", b -> !db.where("usedCars", r -> "01".equals(str(r, "sjzt")) && str(b, "id").equals(str(r, "ppid"))).isEmpty()));
        });
        s.on("getescxq", req -> detail(db, req, car(db, req.get("id"))));
        s.on("html_info_esc", req -> {
            JsonObject r = car(db, req.get("id"));
            return new StubServer.Html("<h3>" + str(r, "clmc") + "</h3><p>" + str(r, "qwsj") + "万 · " + str(r, "scspsj") + " · " + str(r, "xslc") + "万公里 · "
                    + str(r, "spshidd") + "</p><p>" + str(r, "acms") + "</p><a href=\"esc?type=01&id=" + str(r, "id") + "\">查看评论</a>");
        });
        s.on("findyhqcgllist", req -> {
            String userId = str(req.user(), "id");
            return array(db.where("usedCars", r -> userId.equals(str(r, "userId"))));
        });
        s.on("addesc", req -> {
            JsonObject r = new JsonObject();
            r.addProperty("userId", str(req.user(), "id"));
            r.addProperty("sjzt", "01");
            r.addProperty("lll", "0");
            save(db, req, r);
            return db.add("usedCars", r).get("id").getAsString();
        });
        s.on("updateesc", req -> {
            JsonObject r = own(db, req);
            synchronized (db) {
                save(db, req, r);
            }
            return null;
        });
        // The app asks for this without its token (post_Action), so the car is taken by its id alone.
        s.on("delesc", req -> {
            JsonObject r = car(db, req.need("id", "缺少车源"));
            synchronized (db) {
                db.table("usedCars").remove(r);
            }
            return null;
        });
    }

    /** The filters of the list and screening pages; an empty value does not filter. */
    private static boolean matches(JsonObject r, StubServer.Req req) {
        String age = String.valueOf(Year.now().getValue() - StubServer.parseInt(str(r, "scspsj").substring(0, Math.min(4, str(r, "scspsj").length())), 0));
        // the plate's city: the screening page names it in nowCityCode, the list as its own city-level region
        String city = (req.get("nowCityCode").isEmpty() && "2".equals(req.get("dqlevel")) ? req.get("dqname") : req.get("nowCityCode")).replace("市", "");
        return str(r, "clmc").contains(req.get("clmc")) && same(r, req, "ppid") && same(r, req, "cx") && same(r, req, "bsx") && same(r, req, "zws")
                && between(str(r, "qwsj"), req.get("minjg"), req.get("maxjg")) && between(age, req.get("mincl"), noLimitFrom(req.get("maxcl"), 8))
                && between(str(r, "xslc"), req.get("mingls"), noLimitFrom(req.get("maxgls"), 15)) && between(str(r, "pl"), req.get("minpl"), req.get("maxpl"))
                && (req.get("cpszd").isEmpty() || city.isEmpty() || city.equals(str(r, "spshidd").replace("市", "")) == "1".equals(req.get("cpszd")));
    }

    /** The screening page's age and mileage bars end at 8 years and 15 (万公里), where they read 不限: a maximum there sets no limit. */
    private static String noLimitFrom(String max, int end) {
        return HomeApi.num(max) >= end ? "" : max;
    }

    private static boolean same(JsonObject r, StubServer.Req req, String key) {
        return req.get(key).isEmpty() || req.get(key).equals(str(r, key));
    }

    private static boolean between(String v, String min, String max) {
        double x = HomeApi.num(v);
        return (min.isEmpty() || x >= HomeApi.num(min)) && (max.isEmpty() || x <= HomeApi.num(max));
    }

    private static JsonObject car(Store db, String id) throws StubServer.Fail {
        JsonObject r = db.byId("usedCars", id);
        if (r == null) {
            throw new StubServer.Fail("车源不存在");
        }
        return r;
    }

    private static JsonObject own(Store db, StubServer.Req req) throws StubServer.Fail {
        JsonObject r = car(db, req.need("id", "缺少车源"));
        if (!str(req.user(), "id").equals(str(r, "userId"))) {
            throw new StubServer.Fail("不是您发布的车源");
        }
        return r;
    }

    /** The car with its codes' descriptions, its seller and whether the caller collects it. */
    static JsonObject detail(Store db, StubServer.Req req, JsonObject r) {
        JsonObject out = r.deepCopy();
        for (String k : new String[]{"csys", "bsx", "cx"}) {
            out.addProperty(k + "Desc", DESC.getOrDefault(k + str(r, k), ""));
        }
        out.addProperty("zwsDesc", str(r, "zws").isEmpty() ? "" : str(r, "zws") + "座");
        out.addProperty("scspsjStr", str(r, "scspsj"));
        JsonObject seller = db.byId("users", str(r, "userId"));
        out.addProperty("sjzh", seller == null ? "" : str(seller, "zh"));
        out.addProperty("sjmc", seller == null ? "" : str(seller, "nc"));
        out.add("sjtxObj", seller == null ? null : seller.get("yhtx"));
        out.addProperty("sfysc", MineApi.sfsc(db, req, "05", str(r, "id")));
        return out;
    }

    /** Checks and stores the form: its fields as sent, the brand of the series, the photos as picture objects. */
    private static void save(Store db, StubServer.Req req, JsonObject r) throws StubServer.Fail {
        req.need("clmc", "请填写车辆名称");
        req.need("qwsj", "请填写期望售价");
        req.need("sjh", "请填写手机号");
        for (String k : FIELDS) {
            if (req.params.containsKey(k)) {
                r.addProperty(k, req.get(k));
            }
        }
        r.addProperty("spdd", str(r, "spshidd"));
        r.addProperty("province", str(r, "kcsdd"));
        r.addProperty("city", str(r, "kcshidd"));
        r.addProperty("district", str(r, "kcqdd"));
        JsonObject series = db.byId("carSeries", str(r, "cxid"));
        if (series == null) {
            throw new StubServer.Fail("请选择品牌车型");
        }
        JsonObject brand = db.byId("carBrands", str(series, "ppid"));
        r.addProperty("cxmc", str(series, "cxm"));
        r.addProperty("ppid", str(series, "ppid"));
        r.addProperty("ppmc", brand == null ? "" : str(brand, "ppmc"));
        for (String[] p : PICS) {
            String id = req.get(p[0]);
            if (!id.isEmpty() && !db.files.containsKey(id)) {
                throw new StubServer.Fail("图片不存在");
            }
            JsonObject pic = new JsonObject();
            pic.addProperty("fileId", id);
            pic.addProperty("picslt", id.isEmpty() ? "" : MineApi.base() + "files/" + id);
            pic.addProperty("picydz", id.isEmpty() ? "" : MineApi.base() + "files/" + id);
            r.add(p[1], pic);
        }
    }
}
