/*
 * Backend stand-in endpoints of the account: login with the password that was stored for the
 * mobile, answering the user with a new token.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

import static stubserver.Store.str;

final class AccountApi {

    private AccountApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
        s.on("login", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            String password = req.need("password", "请输入密码");
            List<JsonObject> users = db.where("users", r -> mobile.equals(str(r, "zh")));
            if (users.isEmpty() || !password.equals(str(users.get(0), "mm"))) {
                throw new StubServer.Fail("手机号或密码错误");
            }
            return session(db, users.get(0));
        });
    }

    /** The user as the app reads it after a login: its fields plus a new token and the mobile. */
    static JsonObject session(Store db, JsonObject user) {
        String token = UUID.randomUUID().toString();
        synchronized (db) {
            db.tokens.put(token, str(user, "id"));
        }
        JsonObject out = user.deepCopy();
        out.remove("mm");
        out.addProperty("token", token);
        out.addProperty("sjh", str(user, "zh"));
        return out;
    }
}
