/*
 * Backend stand-in endpoints of settings: version check (with the package file served under
 * files/), feedback, unbinding linked WeChat/QQ accounts. The password change uses AccountApi's
 * get_yzm, check_yzm and password.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

import static stubserver.Store.str;

final class SettingsApi {

    private SettingsApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
        for (JsonObject v : db.table("appVersions")) {
            db.files.put(str(v, "gjdz"), ("ncheche " + str(v, "bbh") + " " + str(v, "nr")).getBytes(StandardCharsets.UTF_8));
        }
        s.on("getBbxx", req -> {
            int bbh = StubServer.parseInt(req.get("bbh"), 0);
            List<JsonObject> newer = db.where("appVersions", r -> str(r, "xtlx").equals(req.get("xtlx")) && StubServer.parseInt(str(r, "bbh"), 0) > bbh);
            newer.sort((a, b) -> StubServer.parseInt(str(b, "bbh"), 0) - StubServer.parseInt(str(a, "bbh"), 0));
            JsonObject out = new JsonObject();
            out.addProperty("sfzxbb", newer.isEmpty() ? "1" : "0");
            if (!newer.isEmpty()) {
                out.addProperty("gjdz", str(newer.get(0), "gjdz"));
                out.addProperty("sfqzgx", newer.stream().anyMatch(r -> "1".equals(str(r, "sfqzgx"))) ? "1" : "0");
            }
            return out;
        });
        s.on("yj_saveyjfk", req -> {
            JsonObject row = new JsonObject();
            row.addProperty("userId", str(req.user(), "id"));
            row.addProperty("lx", req.get("lx"));
            row.addProperty("nr", req.need("nr", "请输入反馈内容"));
            row.addProperty("ptlx", req.get("ptlx"));
            return db.add("feedback", row).get("id");
        });
        s.on("updatesqdl", req -> {
            JsonObject user = req.user();
            String field = "1".equals(req.get("sfType")) ? "wechat" : "qq";
            synchronized (db) {
                if (str(user, field).isEmpty()) {
                    throw new StubServer.Fail("未关联该帐号");
                }
                user.addProperty(field, "");
            }
            return null;
        });
    }
}
