/*
 * Backend stand-in endpoints of new cars: brands, series, cars, dealers.
 * Tables: carBrands {id, ppmc, logo}, carSeries {id, ppid, cxm}, newCars {id, cxid, dpid, clmc, sj},
 * dealers {id, dpmc, dpdz, lxfs, jstxid, gps, dptx, dptpArr, province, city}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubserver.Store.array;
import static stubserver.Store.page;
import static stubserver.Store.str;

final class NewCarApi {

    private NewCarApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
        // All brands, by letter in the app's index bar; the logo as an address under the base address when the store holds it.
        StubServer.Handler brands = req -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : db.table("carBrands")) {
                JsonObject o = b.deepCopy();
                o.addProperty("logo", db.files.containsKey(str(b, "logo")) ? MineApi.base() + "files/" + str(b, "logo") : "");
                out.add(o);
            }
            return out;
        };
        s.on("new_car_getxcqcpp", brands);
        s.on("new_car_getallqcpp", brands);
        // The brand's series that have new cars on sale.
        s.on("new_car_findXcqccxi", req -> series(db, req.need("id", "请选择品牌"), true));
        // Every series of the brand (the picker for the user's own car).
        s.on("new_car_getcxbypp", req -> series(db, req.need("id", "请选择品牌"), false));
        // The cars of a series whose dealer lies in the asked region.
        s.on("new_car_findxclist", req -> {
            String cxid = req.need("cxid", "请选择车系");
            List<JsonObject> rows = db.where("newCars", r -> cxid.equals(str(r, "cxid")) && inRegion(db, r, req));
            return page(cars(db, rows), req.page(), req.pageSize());
        });
        s.on("new_car_getXcdpxxxx", req -> {
            JsonObject dealer = db.byId("dealers", req.get("dpid"));
            if (dealer == null) {
                throw new StubServer.Fail("经销商不存在");
            }
            JsonObject out = dealer.deepCopy();
            out.addProperty("jlkm", distance(req.get("userGps"), str(dealer, "gps")));
            out.addProperty("sfysc", MineApi.sfsc(db, req, "06", str(dealer, "id")));
            out.add("xclist", array(cars(db, db.where("newCars", r -> str(dealer, "id").equals(str(r, "dpid"))))));
            return out;
        });
        // The car's page: name, price, series, and links to its dealer and the dealer's phone.
        s.on("html_info_xc", req -> {
            JsonObject car = db.byId("newCars", req.get("id"));
            if (car == null) {
                return new StubServer.Html("<p>车源不存在</p>");
            }
            JsonObject dealer = db.byId("dealers", str(car, "dpid"));
            JsonObject series = db.byId("carSeries", str(car, "cxid"));
            return new StubServer.Html("<h3>" + str(car, "clmc") + "</h3><p>厂商指导价：" + str(car, "sj") + "万</p>"
                    + "<p>车系：" + (series == null ? "" : str(series, "cxm")) + "</p>"
                    + (dealer == null ? "" : "<p><a href=\"?type=10&id=" + str(dealer, "id") + "\">" + str(dealer, "dpmc") + "</a></p>"
                    + "<p><a href=\"?type=04&tel=" + str(dealer, "lxfs") + "\">拨打电话</a></p>"));
        });
    }

    private static JsonArray series(Store db, String ppid, boolean onSale) {
        JsonArray out = new JsonArray();
        for (JsonObject r : db.where("carSeries", x -> ppid.equals(str(x, "ppid")))) {
            if (!onSale || !db.where("newCars", c -> str(r, "id").equals(str(c, "cxid"))).isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("cxid", str(r, "id"));
                o.addProperty("cxm", str(r, "cxm"));
                out.add(o);
            }
        }
        return out;
    }

    /** Cars as the app's beans read them, with their series' name. */
    private static List<JsonObject> cars(Store db, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject o = r.deepCopy();
            JsonObject series = db.byId("carSeries", str(r, "cxid"));
            o.addProperty("cxmc", series == null ? "" : str(series, "cxm"));
            out.add(o);
        }
        return out;
    }

    private static boolean inRegion(Store db, JsonObject car, StubServer.Req req) {
        JsonObject dealer = db.byId("dealers", str(car, "dpid"));
        return dealer != null && HomeApi.inRegion(dealer, req);
    }

    /** Great-circle distance between two "lng,lat" points, e.g. "3.2km"; empty when one is unknown. */
    static String distance(String from, String to) {
        String[] a = from.split(",");
        String[] b = to.split(",");
        if (a.length != 2 || b.length != 2) {
            return "";
        }
        try {
            double lng1 = Math.toRadians(Double.parseDouble(a[0])), lat1 = Math.toRadians(Double.parseDouble(a[1]));
            double lng2 = Math.toRadians(Double.parseDouble(b[0])), lat2 = Math.toRadians(Double.parseDouble(b[1]));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            return String.format(Locale.US, "%.1fkm", 2 * 6371 * Math.asin(Math.sqrt(h)));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
