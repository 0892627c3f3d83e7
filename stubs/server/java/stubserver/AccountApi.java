/*
 * Backend stand-in endpoints of the account: login with the password that was stored (hashed) for
 * the mobile, answering the user with a new token; SMS codes per mobile and type (printed here, as
 * no SMS gateway is); register, reset the password, WeChat/QQ ids linked to users.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.UUID;

import static stubserver.Store.str;

final class AccountApi {

    /** Code types (yzmlx): 1 reset the password, 2 register, 3 link a WeChat/QQ account, 4 change the password. */
    static final long CODE_LIFE = 5 * 60_000L, RESEND_AFTER = 59_000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
        s.on("login", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            String password = req.need("password", "请输入密码");
            JsonObject user = user(db, mobile);
            if (user == null || !hash(password).equals(str(user, "mm"))) {
                throw new StubServer.Fail("手机号或密码错误");
            }
            return session(db, user);
        });
        s.on("is_reg_mobile", req -> {
            if (user(db, req.need("mobile", "请输入手机号")) == null) {
                throw new StubServer.Fail("该手机号未注册");
            }
            return null;
        });
        s.on("get_yzm", req -> {
            String mobile = req.need("mobile", "请输入手机号"), type = req.get("yzmlx");
            if (!mobile.matches("1\\d{10}")) {
                throw new StubServer.Fail("请输入正确的手机号");
            }
            boolean known = user(db, mobile) != null;
            if ("2".equals(type) && known) {
                throw new StubServer.Fail("该手机号已注册");
            } else if (("1".equals(type) || "4".equals(type)) && !known) {
                throw new StubServer.Fail("该手机号未注册");
            }
            long now = System.currentTimeMillis();
            synchronized (db) {
                JsonObject last = code(db, mobile, type);
                if (last != null && now - last.get("time").getAsLong() < RESEND_AFTER) {
                    throw new StubServer.Fail("已经发送过验证码，请稍后再试");
                }
                db.table("smsCodes").remove(last);
                JsonObject row = new JsonObject();
                row.addProperty("mobile", mobile);
                row.addProperty("yzmlx", type);
                row.addProperty("code", String.format("%04d", RANDOM.nextInt(10000)));
                row.addProperty("time", now);
                db.add("smsCodes", row);
                System.out.println("SMS " + mobile + ": 验证码 " + str(row, "code"));
            }
            return null;
        });
        s.on("check_yzm", req -> {
            checkCode(db, req.need("mobile", "请输入手机号"), req.get("yzmlx"), req.need("yzm", "请输入验证码")).addProperty("checked", true);
            return null;
        });
        s.on("register", req -> {
            String mobile = req.need("sjh", "请输入手机号"), password = password(req.get("dlmm"));
            synchronized (db) {
                if (user(db, mobile) != null) {
                    throw new StubServer.Fail("该手机号已注册");
                }
                db.table("smsCodes").remove(checkCode(db, mobile, "2", req.need("yzm", "请输入验证码")));
                return session(db, newUser(db, mobile, password));
            }
        });
        s.on("password", req -> {
            String mobile = req.need("mobile", "请输入手机号"), password = password(req.get("password"));
            synchronized (db) {
                JsonObject user = user(db, mobile);
                List<JsonObject> checked = db.where("smsCodes", r -> mobile.equals(str(r, "mobile")) && "true".equals(str(r, "checked"))
                        && ("1".equals(str(r, "yzmlx")) || "4".equals(str(r, "yzmlx"))) && System.currentTimeMillis() - r.get("time").getAsLong() < CODE_LIFE);
                if (user == null || checked.isEmpty()) {
                    throw new StubServer.Fail("请先验证手机号");
                }
                db.table("smsCodes").removeAll(checked);
                user.addProperty("mm", hash(password));
            }
            return null;
        });
        s.on("thirdLoginCheck", req -> {
            String field = platform(req.get("sftype")), sfid = req.need("sfid", "授权失败");
            List<JsonObject> users = db.where("users", r -> sfid.equals(str(r, field)));
            if (users.isEmpty()) {
                throw new StubServer.Fail("未授权账号");
            }
            return session(db, users.get(0));
        });
        s.on("saveThreePart", req -> {
            String mobile = req.need("sjh", "请输入手机号"), field = platform(req.get("threeType"));
            String sfid = req.need(field, "授权失败"), password = password(req.get("dlmm"));
            synchronized (db) {
                db.table("smsCodes").remove(checkCode(db, mobile, "3", req.need("yzm", "请输入验证码")));
                if (!db.where("users", r -> sfid.equals(str(r, field))).isEmpty()) {
                    throw new StubServer.Fail("该帐号已关联其他手机号");
                }
                JsonObject user = user(db, mobile);
                if (user == null) {
                    user = newUser(db, mobile, password);
                } else if (!hash(password).equals(str(user, "mm"))) {
                    throw new StubServer.Fail("手机号或密码错误");
                }
                user.addProperty(field, sfid);
                return session(db, user);
            }
        });
        s.on("html_detail_article_lm", req -> {
            List<JsonObject> rows = db.where("articles", r -> str(r, "lm").equals(req.get("id")));
            return new StubServer.Html(rows.isEmpty() ? "" : str(rows.get(0), "nr"));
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

    static JsonObject user(Store db, String mobile) {
        List<JsonObject> users = db.where("users", r -> mobile.equals(str(r, "zh")));
        return users.isEmpty() ? null : users.get(0);
    }

    /** The password as stored: SHA-256 of the text, in hex. */
    static String hash(String password) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String password(String password) throws StubServer.Fail {
        if (password.length() < 8 || password.length() > 16) {
            throw new StubServer.Fail("请输入8-16位密码");
        }
        return password;
    }

    private static JsonObject code(Store db, String mobile, String type) {
        List<JsonObject> rows = db.where("smsCodes", r -> r.has("time") && mobile.equals(str(r, "mobile")) && type.equals(str(r, "yzmlx")));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /** The code row that was sent to the mobile for this type, if the code matches and is still valid. */
    private static JsonObject checkCode(Store db, String mobile, String type, String code) throws StubServer.Fail {
        JsonObject row = code(db, mobile, type);
        if (row == null || !code.equals(str(row, "code"))) {
            throw new StubServer.Fail("验证码错误");
        } else if (System.currentTimeMillis() - row.get("time").getAsLong() > CODE_LIFE) {
            throw new StubServer.Fail("验证码已过期");
        }
        return row;
    }

    private static JsonObject newUser(Store db, String mobile, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("zh", mobile);
        user.addProperty("mm", hash(password));
        user.addProperty("zhid", "u" + mobile);
        user.addProperty("nc", "车友" + mobile.substring(mobile.length() - 4));
        user.addProperty("xb", "");
        user.addProperty("wechat", "");
        user.addProperty("qq", "");
        JsonObject yhtx = new JsonObject();
        yhtx.addProperty("fileId", "");
        yhtx.addProperty("picslt", "");
        yhtx.addProperty("picydz", "");
        user.add("yhtx", yhtx);
        user.addProperty("ye", "0.00");
        return db.add("users", user);
    }

    /** The user field that holds the id of a platform: sftype/threeType 1 QQ, 2 WeChat. */
    private static String platform(String type) throws StubServer.Fail {
        if ("1".equals(type)) {
            return "qq";
        } else if ("2".equals(type)) {
            return "wechat";
        }
        throw new StubServer.Fail("不支持的登录方式");
    }
}
