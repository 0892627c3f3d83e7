/*
 * Backend stand-in endpoints of regions of Jiangsu: provinces, cities and districts for the address pickers
 * (table "regions": bh, fjbh the parent's bh, jb 1 province / 2 city / 3 district; cities also carry
 * what a violation lookup there needs: engine/engineno, classa/classno).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubserver.Store.array;
import static stubserver.Store.str;

final class RegionApi {

    private RegionApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
        // The children of the region bh; an empty bh lists the provinces.
        s.on("findfjdqlist", req -> array(db.where("regions", r -> str(r, "fjbh").equals(req.get("bh")))));
        // Provinces with their cities, as the car-add screen's city picker reads them.
        s.on("cxzccs", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : db.where("regions", r -> "1".equals(str(r, "jb")))) {
                JsonObject province = new JsonObject();
                province.addProperty("province", str(p, "name"));
                province.addProperty("province_code", str(p, "bh"));
                JsonArray citys = new JsonArray();
                for (JsonObject c : db.where("regions", r -> str(p, "bh").equals(str(r, "fjbh")))) {
                    JsonObject city = new JsonObject();
                    city.addProperty("city_name", str(c, "name"));
                    city.addProperty("city_code", str(c, "bh"));
                    for (String k : new String[]{"engine", "engineno", "classa", "classno"}) {
                        city.addProperty(k, str(c, k));
                    }
                    citys.add(city);
                }
                province.add("citys", citys);
                out.add(province);
            }
            return out;
        });
    }
}
