/*
 * Backend stand-in endpoints of cart, orders and payment: cart goods, making orders, order lists and states, refunds, pay.
 * Orders (table "orders") hold one goods each; the orders made together share a master id "zddid" and number "zddywbh".
 * ddzt: 01 unpaid, 02 paid (to handle), 03 in service, 04 to confirm, 05 done, 06 refused, 07 cancelled, 08 to comment.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import static stubserver.Store.array;
import static stubserver.Store.str;

final class OrderApi {

    private static final Random RANDOM = new Random();

    private OrderApi() {
    }

    static void register(StubServer s) {
        Store db = s.store;
        // Cart lines: {userId, spid, dpid, spsl}; goods from table "goods" (price sphdjg), shops from "shops".
        s.on("goods_list", req -> {
            String userId = str(req.user(), "id");
            Map<String, JsonObject> shops = new LinkedHashMap<>();
            for (JsonObject line : db.where("cart", r -> userId.equals(str(r, "userId")))) {
                JsonObject shop = shops.computeIfAbsent(str(line, "dpid"), k -> shopOf(db, k, "dpGoods"));
                JsonObject g = goodsLine(db, line);
                shop.getAsJsonArray("dpGoods").add(g);
            }
            return array(new ArrayList<>(shops.values()));
        });
        s.on("goods_add", req -> {
            String userId = str(req.user(), "id");
            String spid = req.need("spid", "请选择商品");
            if (db.byId("goods", spid) == null) {
                throw new StubServer.Fail("商品不存在");
            }
            int n = Math.max(1, StubServer.parseInt(req.get("spsl"), 1));
            List<JsonObject> had = db.where("cart", r -> userId.equals(str(r, "userId")) && spid.equals(str(r, "spid")));
            if (!had.isEmpty()) {
                had.get(0).addProperty("spsl", String.valueOf(StubServer.parseInt(str(had.get(0), "spsl"), 0) + n));
                return null;
            }
            JsonObject line = new JsonObject();
            line.addProperty("userId", userId);
            line.addProperty("spid", spid);
            line.addProperty("dpid", str(db.byId("goods", spid), "dpid"));
            line.addProperty("spsl", String.valueOf(n));
            return db.add("cart", line);
        });
        s.on("goods_update", req -> {
            JsonObject line = cartLine(db, req, req.get("id"));
            int n = StubServer.parseInt(req.get("spsl"), 0);
            if (n < 1) {
                throw new StubServer.Fail("数量不能小于1");
            }
            line.addProperty("spsl", String.valueOf(n));
            return null;
        });
        s.on("goods_zjg", req -> {
            double total = 0;
            for (JsonObject line : cartLines(db, req)) {
                total += num(str(db.byId("goods", str(line, "spid")), "sphdjg")) * StubServer.parseInt(str(line, "spsl"), 0);
            }
            return Math.round(total * 100) / 100.0;
        });
        s.on("goods_delete", req -> {
            List<JsonObject> lines = cartLines(db, req);
            synchronized (db) {
                db.table("cart").removeAll(lines);
            }
            return null;
        });
        // The confirm screen: the chosen cart lines grouped by shop, with each shop's pick-up types and fees.
        s.on("order_gwc", req -> {
            Map<String, JsonObject> shops = new LinkedHashMap<>();
            double all = 0;
            for (JsonObject line : cartLines(db, req)) {
                JsonObject shop = shops.computeIfAbsent(str(line, "dpid"), k -> shopOf(db, k, "buyGoogs"));
                JsonObject g = goodsLine(db, line);
                g.addProperty("dpid", str(line, "dpid"));
                shop.getAsJsonArray("buyGoogs").add(g);
                double sum = num(str(g, "sphdjg")) * num(str(g, "spsl"));
                shop.addProperty("spzjg", money(num(str(shop, "spzjg")) + sum));
                all += sum;
            }
            JsonObject data = new JsonObject();
            data.addProperty("spzjg", money(all));
            data.add("shops", array(new ArrayList<>(shops.values())));
            return data;
        });
        // Makes one order per chosen cart line (the shop's pick-up fee on its first order) and empties those lines.
        s.on("order_cwdb", req -> {
            JsonObject user = req.user();
            List<JsonObject> lines = cartLines(db, req);
            if (lines.isEmpty()) {
                throw new StubServer.Fail("请先选择商品");
            }
            Map<String, String> kdlx = new LinkedHashMap<>();
            for (JsonElement e : json(req.get("googs"))) {
                kdlx.put(str(e.getAsJsonObject(), "dpid"), str(e.getAsJsonObject(), "kdlx"));
            }
            String zddid = db.newId();
            List<String> feeDone = new ArrayList<>();
            for (JsonObject line : lines) {
                String dpid = str(line, "dpid");
                String type = kdlx.containsKey(dpid) ? kdlx.get(dpid) : "";
                String fee = feeDone.contains(dpid) ? "0.00" : fee(db, dpid, type);
                feeDone.add(dpid);
                makeOrder(db, user, db.byId("goods", str(line, "spid")), StubServer.parseInt(str(line, "spsl"), 1), type, fee, zddid, "", "");
            }
            synchronized (db) {
                db.table("cart").removeAll(lines);
            }
            return idOf(zddid);
        });
        // Buy now / booking from the agency, maintenance and detection screens: one order of the named goods.
        s.on("order_nogwc", req -> {
            JsonObject user = req.user();
            JsonObject goods = db.byId("goods", req.need("spid", "请选择商品"));
            if (goods == null) {
                throw new StubServer.Fail("商品不存在");
            }
            String zddid = db.newId();
            String dpid = req.get("dpid").isEmpty() ? str(goods, "dpid") : req.get("dpid");
            JsonObject o = makeOrder(db, user, goods, 1, req.get("kdlx"), fee(db, dpid, req.get("kdlx")), zddid, req.get("yyrq"), req.get("yysj"));
            if (!req.get("lylx").isEmpty()) {
                o.addProperty("lylx", req.get("lylx"));
            }
            return idOf(zddid);
        });
        s.on("details_order", req -> {
            List<JsonObject> rows = mine(db, req, req.need("id", "订单不存在"));
            double unpaid = 0;
            for (JsonObject o : rows) {
                unpaid += "01".equals(str(o, "ddzt")) ? num(str(o, "sfk")) : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("zddid", str(rows.get(0), "zddid"));
            // the number that pays just these orders: the order's own when the id names one order
            data.addProperty("zddywbh", str(rows.get(0), req.get("id").equals(str(rows.get(0), "ddid")) ? "ddywbh" : "zddywbh"));
            data.addProperty("fkje", money(unpaid));
            data.addProperty("ujstxid", str(req.user(), "zhid"));
            data.add("ddxxs", array(rows));
            return data;
        });
        s.on("details_order_info", req -> order(db, req, req.get("id")));
        s.on("order_list", req -> {
            String userId = str(req.user(), "id");
            String ddzt = req.get("ddzt");
            List<JsonObject> rows = db.where("orders", r -> userId.equals(str(r, "userId")) && (ddzt.isEmpty() || ddzt.equals(str(r, "ddzt"))));
            rows.sort((a, b) -> Long.compare(Long.parseLong(str(b, "ddid")), Long.parseLong(str(a, "ddid"))));
            return Store.page(rows, req.page(), StubServer.parseInt(req.get("size"), 10));
        });
        s.on("order_cancel", req -> {
            List<JsonObject> rows = mine(db, req, req.get("id"));
            rows.removeIf(o -> !"01".equals(str(o, "ddzt")));
            if (rows.isEmpty()) {
                throw new StubServer.Fail("订单状态已改变，不能取消");
            }
            for (JsonObject o : rows) {
                o.addProperty("ddzt", "07");
            }
            return null;
        });
        s.on("order_confirm", req -> {
            JsonObject o = inState(order(db, req, req.get("id")), "04", "订单状态已改变，不能确认");
            o.addProperty("ddzt", "08");
            o.addProperty("wcsj", now());
            return null;
        });
        s.on("order_business", req -> {
            inState(order(db, req, req.get("id")), "02", "订单状态已改变").addProperty("txsj", now());
            return null;
        });
        s.on("order_deleteddjl", req -> {
            JsonObject o = order(db, req, req.get("id"));
            if (!"05".equals(str(o, "ddzt")) && !"06".equals(str(o, "ddzt")) && !"07".equals(str(o, "ddzt"))) {
                throw new StubServer.Fail("未完成的订单不能删除");
            }
            synchronized (db) {
                db.table("orders").remove(o);
            }
            return null;
        });
        s.on("order_refund", req -> {
            JsonObject o = order(db, req, req.get("ddid"));
            String shyy = req.need("shyy", "请填写售后原因");
            if ("01".equals(str(o, "ddzt")) || "07".equals(str(o, "ddzt")) || "06".equals(str(o, "ddzt"))) {
                throw new StubServer.Fail("未付款的订单不能申请售后");
            }
            if (!db.where("refunds", r -> str(o, "ddid").equals(str(r, "ddid"))).isEmpty()) {
                throw new StubServer.Fail("该订单已申请售后");
            }
            JsonObject r = new JsonObject();
            for (String k : new String[]{"userId", "ddid", "dpid", "dpmc", "spflmc", "spfmObj"}) {
                r.add(k, o.get(k));
            }
            r.add("txObj", o.get("sjtxObj"));
            r.addProperty("spmc", str(o, "spflmc"));
            r.addProperty("tkje", str(o, "sfk"));
            r.addProperty("tkzt", "01");
            r.addProperty("tksf", str(o, "zflx"));
            r.addProperty("shyy", shyy);
            r.addProperty("sqsj", now());
            r.addProperty("createtime", now());
            r.addProperty("createrid", str(o, "userId"));
            o.addProperty("tkzt", "01");
            return db.add("refunds", r);
        });
        s.on("order_refund_list", req -> {
            String userId = str(req.user(), "id");
            List<JsonObject> rows = db.where("refunds", r -> userId.equals(str(r, "userId")));
            rows.sort((a, b) -> str(b, "createtime").compareTo(str(a, "createtime")));
            return array(rows);
        });
        s.on("order_refund_details", req -> {
            String userId = str(req.user(), "id");
            JsonObject r = db.byId("refunds", req.get("id"));
            if (r == null || !userId.equals(str(r, "userId"))) {
                throw new StubServer.Fail("售后记录不存在");
            }
            return r;
        });
        // A pay code for the mobile, kept in "smsCodes" (scene 10) until a payment uses it.
        s.on("SmsSend", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            synchronized (db) {
                db.table("smsCodes").removeIf(r -> mobile.equals(str(r, "mobile")) && "10".equals(str(r, "scene")));
            }
            JsonObject row = new JsonObject();
            row.addProperty("mobile", mobile);
            row.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            row.addProperty("scene", "10");
            db.table("smsCodes").add(row);
            return null;
        });
        // With an SMS code (yzm): balance payment, checked against the code and the user's "ye". Without, for orders
        // that owe something: the Alipay (zflx 01) or WeChat (02) order parameters for the pay screen; the order stays
        // unpaid. Orders that owe nothing are settled without a code (the app sends them as balance payments).
        s.on("pay", req -> {
            JsonObject user = req.user();
            String sn = req.need("out_trade_no", "订单不存在");
            String userId = str(user, "id");
            List<JsonObject> rows = db.where("orders", r -> userId.equals(str(r, "userId")) && "01".equals(str(r, "ddzt"))
                    && (sn.equals(str(r, "ddywbh")) || sn.equals(str(r, "zddywbh"))));
            if (rows.isEmpty()) {
                throw new StubServer.Fail("订单不存在或已支付");
            }
            double amount = 0;
            for (JsonObject o : rows) {
                amount += num(str(o, "sfk"));
            }
            JsonObject data = new JsonObject();
            String yzm = req.get("yzm");
            if (yzm.isEmpty() && amount > 0) {
                String nonce = Long.toHexString(RANDOM.nextLong());
                if ("01".equals(req.get("zflx"))) {
                    // Alipay's app payment expects a signed order string carrying app_id, method,
                    // biz_content, sign_type and sign. This stub returns only three plain,
                    // unsigned parameters.
                    data.addProperty("orderInfo", "out_trade_no=" + sn + "&total_amount=" + money(amount) + "&subject=牛车车订单");
                } else {
                    data.addProperty("appId", "ncheche");
                    data.addProperty("partnerId", "ncheche");
                    // WeChat Pay's app payment takes a prepay id issued by WeChat's own order
                    // call, and the app and merchant ids registered with WeChat. This stub instead
                    // builds the prepay id as "wx" plus the order number, and fixes both ids to
                    // one constant.
                    data.addProperty("prepayId", "wx" + sn);
                    data.addProperty("packageValue", "Sign=WXPay");
                    data.addProperty("nonceStr", nonce);
                    data.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                    // WeChat Pay signs the appid, partnerid, prepayid, package, noncestr and
                    // timestamp fields with the merchant key. This sign is only the hex
                    // String.hashCode of the order number, amount and nonce, so the WeChat SDK
                    // would not accept these parameters as a real payment.
                    data.addProperty("sign", Integer.toHexString((sn + money(amount) + nonce).hashCode()));
                }
                return data;
            }
            List<JsonObject> codes = db.where("smsCodes", r -> str(user, "zh").equals(str(r, "mobile")) && yzm.equals(str(r, "code")) && "10".equals(str(r, "scene")));
            if (codes.isEmpty() && !yzm.isEmpty()) {
                throw new StubServer.Fail("短信验证码错误");
            }
            if (num(str(user, "ye")) < amount) {
                throw new StubServer.Fail("余额不足");
            }
            synchronized (db) {
                db.table("smsCodes").removeAll(codes);
            }
            user.addProperty("ye", money(num(str(user, "ye")) - amount));
            for (JsonObject o : rows) {
                o.addProperty("ddzt", "02");
                o.addProperty("fksj", now());
                o.addProperty("zflx", "03");
                o.addProperty("xfm", String.format("%08d", RANDOM.nextInt(100000000)));
            }
            data.addProperty("ye", str(user, "ye"));
            return data;
        });
    }

    /** An order comment (news_addpl with ddid): stored in "comments" like the news ones, and the order goes from 08 to 05. */
    static Object orderComment(Store db, StubServer.Req req) throws StubServer.Fail {
        JsonObject user = req.user();
        JsonObject o = inState(order(db, req, req.get("ddid")), "08", "该订单不能评价");
        JsonObject c = new JsonObject();
        for (String k : new String[]{"plnr", "pllx", "ddid", "lyid", "lylx", "fz", "sjid", "sfnm"}) {
            c.addProperty(k, req.get(k));
        }
        if (req.get("plnr").isEmpty()) {
            throw new StubServer.Fail("请输入评论内容");
        }
        c.addProperty("plrid", str(user, "id"));
        c.addProperty("plrxm", str(user, "nc"));
        c.add("tx", user.get("yhtx"));
        c.addProperty("dzs", "0");
        c.addProperty("createtime", now());
        o.addProperty("ddzt", "05");
        return db.add("comments", c);
    }

    private static JsonObject makeOrder(Store db, JsonObject user, JsonObject goods, int qty, String kdlx, String kdjg, String zddid, String yyrq, String yysj) {
        JsonObject shop = db.byId("shops", str(goods, "dpid"));
        JsonObject o = new JsonObject();
        o.addProperty("userId", str(user, "id"));
        o.addProperty("userid", str(user, "id"));
        o.addProperty("userjstxid", str(user, "zhid"));
        o.addProperty("zddid", zddid);
        o.addProperty("zddywbh", "ZD" + zddid);
        o.addProperty("ddzt", "01");
        o.addProperty("lylx", shop == null ? "01" : str(shop, "lylx"));
        o.addProperty("dpid", str(goods, "dpid"));
        for (String k : new String[]{"dpmc", "sjh", "tx", "sjid"}) {
            o.addProperty(k, shop == null ? "" : str(shop, k));
        }
        o.addProperty("jstxid", shop == null ? "" : str(shop, "sjzh"));
        o.add("txObj", user.get("yhtx") == null ? null : user.get("yhtx").deepCopy());
        o.add("sjtxObj", shop == null ? null : shop.get("txObj"));
        o.addProperty("spid", str(goods, "id"));
        o.addProperty("spflmc", str(goods, "spflmc"));
        o.addProperty("spfm", str(goods, "spfm"));
        o.add("spfmObj", goods.get("spfmObj"));
        o.addProperty("spjg", str(goods, "sphdjg"));
        o.addProperty("spsl", String.valueOf(qty));
        double price = num(str(goods, "sphdjg")) * qty;
        o.addProperty("xghspjg", money(price));
        o.addProperty("kdlx", kdlx);
        o.addProperty("kdjg", kdjg);
        o.addProperty("sfk", money(price + num(kdjg)));
        o.addProperty("yyrq", yyrq);
        o.addProperty("yysj", yysj);
        o.addProperty("createtime", now());
        o.add("picsscpzObjList", new JsonArray());
        db.add("orders", o);
        o.addProperty("ddid", str(o, "id"));
        o.addProperty("ddywbh", "DD" + str(o, "id"));
        return o;
    }

    /** The pick-up fee of the shop for the type: 01 at the door (smqjjg), 02 at a place (yyqjjg), else none. */
    private static String fee(Store db, String dpid, String kdlx) {
        JsonObject shop = db.byId("shops", dpid);
        String fee = shop == null ? "" : "01".equals(kdlx) ? str(shop, "smqjjg") : "02".equals(kdlx) ? str(shop, "yyqjjg") : "";
        return money(num(fee));
    }

    private static JsonObject shopOf(Store db, String dpid, String listName) {
        JsonObject shop = db.byId("shops", dpid);
        JsonObject g = new JsonObject();
        g.addProperty("id", dpid);
        g.addProperty("dpid", dpid);
        for (String k : new String[]{"dpmc", "lylx", "sjid", "tx", "smqjjg", "yyqjjg", "sfzcsmqj", "sfzcyyqj", "sfzckdfsqj", "kdyfcdfs"}) {
            g.addProperty(k, shop == null ? "" : str(shop, k));
        }
        g.add("txObj", shop == null ? null : shop.get("txObj"));
        g.add(listName, new JsonArray());
        return g;
    }

    private static JsonObject goodsLine(Store db, JsonObject line) {
        JsonObject goods = db.byId("goods", str(line, "spid"));
        JsonObject g = new JsonObject();
        g.addProperty("id", str(line, "id"));
        g.addProperty("spid", str(line, "spid"));
        g.addProperty("spsl", str(line, "spsl"));
        for (String k : new String[]{"spflmc", "spfm", "sphdjg", "spms"}) {
            g.addProperty(k, goods == null ? "" : str(goods, k));
        }
        g.add("spfmObj", goods == null ? null : goods.get("spfmObj"));
        return g;
    }

    private static JsonObject cartLine(Store db, StubServer.Req req, String id) throws StubServer.Fail {
        JsonObject line = db.byId("cart", id);
        if (line == null || !str(req.user(), "id").equals(str(line, "userId"))) {
            throw new StubServer.Fail("购物车中没有该商品");
        }
        return line;
    }

    /** The caller's cart lines named by the JSON array "ids". */
    private static List<JsonObject> cartLines(Store db, StubServer.Req req) throws StubServer.Fail {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : json(req.get("ids"))) {
            out.add(cartLine(db, req, e.getAsString()));
        }
        return out;
    }

    private static JsonArray json(String s) {
        return s.isEmpty() ? new JsonArray() : JsonParser.parseString(s).getAsJsonArray();
    }

    /** The caller's orders of an order id or of a master id. */
    private static List<JsonObject> mine(Store db, StubServer.Req req, String id) throws StubServer.Fail {
        String userId = str(req.user(), "id");
        List<JsonObject> rows = db.where("orders", r -> userId.equals(str(r, "userId")) && (id.equals(str(r, "ddid")) || id.equals(str(r, "zddid"))));
        if (rows.isEmpty()) {
            throw new StubServer.Fail("订单不存在");
        }
        return rows;
    }

    private static JsonObject order(Store db, StubServer.Req req, String ddid) throws StubServer.Fail {
        String userId = str(req.user(), "id");
        List<JsonObject> rows = db.where("orders", r -> userId.equals(str(r, "userId")) && ddid.equals(str(r, "ddid")));
        if (rows.isEmpty()) {
            throw new StubServer.Fail("订单不存在");
        }
        return rows.get(0);
    }

    private static JsonObject inState(JsonObject o, String ddzt, String msg) throws StubServer.Fail {
        if (!ddzt.equals(str(o, "ddzt"))) {
            throw new StubServer.Fail(msg);
        }
        return o;
    }

    private static JsonObject idOf(String id) {
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        return data;
    }

    private static double num(String s) {
        return HomeApi.num(s);
    }

    private static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
