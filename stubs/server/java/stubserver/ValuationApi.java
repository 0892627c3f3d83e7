/*
 * Backend stand-in endpoints of used-car valuation: brands, series, models, provinces, cities, the estimate.
 * They stand for an outside car-data service ("juhe"): brands and series are the new-car tables
 * (carBrands, carSeries), models are carModels {id, xlid, pyear, cxname, price (new price, 万)},
 * places are juheProvinces {proID, proName} and juheCities {cityID, cityName, proID}; every
 * estimate is kept in valuations.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.TreeMap;

import static stubserver.Store.array;
import static stubserver.Store.str;

final class ValuationApi {

    private ValuationApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
        s.on("juhe_cxpplb", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : db.table("carBrands")) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(b, "id"));
                o.addProperty("ppname", str(b, "ppmc"));
                out.add(o);
            }
            return out;
        });
        s.on("juhe_cxserieslb", req -> {
            String ppid = req.need("ppid", "请选择品牌");
            JsonArray xilie = new JsonArray();
            for (JsonObject r : db.where("carSeries", x -> ppid.equals(str(x, "ppid")))) {
                JsonObject o = new JsonObject();
                o.addProperty("xlid", str(r, "id"));
                o.addProperty("xlname", str(r, "cxm"));
                xilie.add(o);
            }
            JsonObject brand = new JsonObject();
            brand.add("xilie", xilie);
            JsonArray list = new JsonArray();
            list.add(brand);
            JsonObject out = new JsonObject();
            out.add("pinpai_list", list);
            return out;
        });
        // The series' models grouped by model year, newest first.
        s.on("juhe_cxcxlb", req -> {
            String xlid = req.need("seriesid", "请选择车系");
            TreeMap<String, JsonArray> years = new TreeMap<>((a, b) -> b.compareTo(a));
            for (JsonObject m : db.where("carModels", x -> xlid.equals(str(x, "xlid")))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(m, "id"));
                o.addProperty("cxname", str(m, "cxname"));
                years.computeIfAbsent(str(m, "pyear"), k -> new JsonArray()).add(o);
            }
            JsonArray groups = new JsonArray();
            years.forEach((year, models) -> {
                JsonObject g = new JsonObject();
                g.addProperty("pyear", year);
                g.add("chexing_list", models);
                groups.add(g);
            });
            JsonObject out = new JsonObject();
            out.add("data", groups);
            return out;
        });
        s.on("juhe_cxsflb", req -> array(db.table("juheProvinces")));
        s.on("juhe_cxcslb", req -> {
            String province = req.need("province", "请选择省份");
            JsonArray out = new JsonArray();
            for (JsonObject c : db.where("juheCities", x -> province.equals(str(x, "proID")))) {
                JsonObject o = c.deepCopy();
                o.remove("proID");
                out.add(o);
            }
            return out;
        });
        s.on("juhe_cxescgz", req -> {
            JsonObject model = db.byId("carModels", req.need("cxid", "请选择品牌车型"));
            if (model == null) {
                throw new StubServer.Fail("未找到该车型");
            }
            String city = req.need("city", "请选择城市");
            if (db.where("juheCities", c -> city.equals(str(c, "cityID")) && req.get("province").equals(str(c, "proID"))).isEmpty()) {
                throw new StubServer.Fail("请选择城市");
            }
            int months;
            double km;
            try {
                YearMonth first = YearMonth.of(Integer.parseInt(req.get("useyear")), Integer.parseInt(req.get("usemonth")));
                months = (int) first.until(YearMonth.now(), ChronoUnit.MONTHS);
                km = Double.parseDouble(req.get("xslc"));
            } catch (RuntimeException e) {
                throw new StubServer.Fail("请选择首次上牌时间并填写公里数");
            }
            if (months < 0 || km < 0) {
                throw new StubServer.Fail("上牌时间或公里数有误");
            }
            String price = String.format(Locale.US, "%.2f", estimate(HomeApi.num(str(model, "price")), months, km,
                    StubServer.parseInt(req.get("carstatus"), 2), StubServer.parseInt(req.get("purpose"), 1)));
            JsonObject row = new JsonObject();
            for (String k : new String[]{"cxid", "province", "city", "useyear", "usemonth", "xslc", "carstatus", "purpose"}) {
                row.addProperty(k, req.get(k));
            }
            row.addProperty("price", price);
            db.add("valuations", row);
            JsonArray result = new JsonArray();
            result.add(price);
            JsonObject out = new JsonObject();
            out.add("est_price_result", result);
            return out;
        });
    }

    /**
     * The estimate in 万: the new price less 15% a year of age, 3% per 万 km driven (at most half),
     * and for the condition (1 优秀, 2 一般 -10%, 3 较差 -20%) and use (1 自用, 2 公务商用 -5%, 3 营运 -15%);
     * never below 5% of the new price.
     */
    static double estimate(double newPrice, int months, double km, int status, int purpose) {
        double v = newPrice * Math.pow(0.85, months / 12.0) * Math.max(0.5, 1 - 0.03 * km)
                * (status == 3 ? 0.8 : status == 2 ? 0.9 : 1) * (purpose == 3 ? 0.85 : purpose == 2 ? 0.95 : 1);
        return Math.max(v, newPrice * 0.05);
    }
}
