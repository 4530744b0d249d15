// Part of the web API stand-in: the game-account market (listings, detail, buy / take down, sell,
// sub-account games and servers, safety notices).
package apistub;

import static apistub.Store.err;
import static apistub.Store.icon;
import static apistub.Store.isH5;
import static apistub.Store.num;
import static apistub.Store.o;
import static apistub.Store.ok;
import static apistub.Store.page;
import static apistub.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class TradeApi {

    static final int ON_SALE = 1;
    static final int SOLD = 2;
    static final int TAKEN_DOWN = 0;

    private TradeApi() {
    }

    static String paths(JsonObject l) {
        StringBuilder b = new StringBuilder();
        for (int i = 1; i <= Math.max(1, num(l, "images")); i++) {
            b.append(i > 1 ? "," : "").append("Trade/listing_").append(num(l, "id")).append('_').append(i).append(".png");
        }
        return b.toString();
    }

    static JsonObject listing(Store st, int id) {
        for (JsonObject l : st.listings) {
            if (num(l, "id") == id) {
                return l;
            }
        }
        return null;
    }

    /** The seller's share: price-5 up to 100, 95% from 100, nothing at 5 or less. */
    static double profit(double price) {
        return price <= 5 ? 0 : price < 100 ? price - 5 : price * 0.95;
    }

    static JsonObject owner(Store st, String subAccount) {
        for (Store.User u : st.users.values()) {
            for (JsonObject sa : u.subAccounts) {
                if (str(sa, "account").equals(subAccount)) {
                    return sa;
                }
            }
        }
        return null;
    }

    static void register(ApiServer s, Store st) {
        s.route(r -> {
            int tag = r.pi("tag", 1);
            String name = r.p("game_name");
            String seller = r.p("username");
            String buyer = r.p("buyer_username");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject l : st.listings) {
                JsonObject g = st.game(num(l, "game_id"));
                if (g == null || num(l, "status") != (tag == 2 ? SOLD : ON_SALE) || !GameApi.nameMatches(g, name)
                        || (!seller.isEmpty() && !seller.equals(str(l, "seller")))
                        || (!buyer.isEmpty() && !buyer.equals(str(l, "buyer")))) {
                    continue;
                }
                hits.add(l);
            }
            // price "2" sorts low to high, "1" high to low (DealFragment's up / down arrows)
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(l -> Double.parseDouble(str(l, "sellmoney")));
            if (r.p("price").equals("2")) {
                hits.sort(byPrice);
            } else if (r.p("price").equals("1")) {
                hits.sort(byPrice.reversed());
            } else {
                hits.sort(Comparator.comparingLong((JsonObject l) -> l.get("time").getAsLong()).reversed());
            }
            JsonArray a = new JsonArray();
            for (JsonObject l : page(hits, null, r.page())) {
                a.add(o("id", str(l, "id"), "game_name", str(st.game(num(l, "game_id")), "game_name"), "title", str(l, "title"),
                        "sellmoney", str(l, "sellmoney"), "time", str(l, "time"), "path", paths(l),
                        "primary_dahao", str(l, "seller")));
            }
            return ok(a);
        }, "transaction/sell");
        s.route(r -> {
            JsonObject l = listing(st, r.pi("id", -1));
            if (l == null) {
                return err("商品不存在");
            }
            JsonObject g = st.game(num(l, "game_id"));
            JsonObject type = st.find("types", num(g, "type"));
            return ok(o("id", str(l, "id"), "game_id", str(l, "game_id"), "game_name", str(g, "game_name"),
                    "game_type_name", type == null ? "" : str(type, "type_name"), "game_server", str(l, "server_name"),
                    "plat", isH5(g) ? "h5" : "android", "icon", icon(g), "title", str(l, "title"), "describe", str(l, "describe"),
                    "sellmoney", str(l, "sellmoney"), "time", str(l, "time"), "xiaohao", str(l, "xiaohao"), "path", paths(l),
                    "pay_num", "0"));
        }, "transaction/findTransactionInfo");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            JsonObject l = listing(st, r.pi("id", -1));
            if (l == null || num(l, "status") != ON_SALE) {
                return err("商品已下架或已售出");
            }
            Store.User seller = st.users.get(str(l, "seller"));
            if (seller == u) {
                l.addProperty("status", TAKEN_DOWN);
                return Store.done("下架成功");
            }
            double price = Double.parseDouble(str(l, "sellmoney"));
            if (u.balance < price) {
                return err("余额不足");
            }
            u.balance -= price;
            l.addProperty("status", SOLD);
            l.addProperty("buyer", u.account);
            if (seller != null) {
                seller.balance += profit(price);
                JsonObject sa = owner(st, str(l, "xiaohao"));
                if (sa != null && seller.subAccounts.remove(sa)) {
                    sa.addProperty("addtime", String.valueOf(Store.now()));
                    u.subAccounts.add(sa);
                }
            }
            return Store.done("交易成功");
        }, "transaction/commodityTrades");
        s.route(r -> ok(st.obj("notice")), "transaction/getNotice");
        s.route(r -> {
            JsonObject sa = owner(st, r.p("account"));
            JsonObject g = sa == null ? null : st.game(num(sa, "game_id"));
            boolean h5 = r.p("plat").equals("h5");
            if (g == null || isH5(g) != h5) {
                return o("status", "-1", "return_code", "该小号暂无游戏", "data", new JsonArray());
            }
            JsonArray a = new JsonArray();
            a.add(o("game_name", str(g, "game_name"), "gname", h5 ? str(g, "tag") : g.get("id").getAsString(), "icon", icon(g)));
            return o("status", "1", "return_code", "1", "data", a);
        }, "transaction/getDependGame");
        s.route(r -> {
            JsonObject sa = owner(st, r.p("user_account"));
            JsonArray a = new JsonArray();
            for (JsonObject x : st.servers) {
                if (sa != null && num(x, "game_id") == r.pi("game_id", -1) && num(sa, "game_id") == num(x, "game_id")) {
                    a.add(o("server_name", str(x, "server_name"), "server_id", str(x, "id")));
                }
            }
            return ok(a);
        }, "transaction/getDependServer");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            JsonObject sa = owner(st, r.p("xiaohao"));
            if (sa == null || !u.subAccounts.contains(sa)) {
                return err("小号不属于当前账号");
            }
            for (JsonObject l : st.listings) {
                if (num(l, "status") == ON_SALE && str(l, "xiaohao").equals(r.p("xiaohao"))) {
                    return err("该小号已在出售中");
                }
            }
            double price;
            try {
                price = Double.parseDouble(r.p("sellmoney"));
            } catch (NumberFormatException e) {
                return err("请输入正确的价格");
            }
            if (price < 6) {
                return err("价格不能低于6元");
            }
            // Only the number of uploaded screenshots is kept, as the listing's images count; the
            // image files themselves are not stored. paths() later makes up the names
            // Trade/listing_<id>_<n>.png from that count, so those addresses do not lead to the
            // pictures the seller uploaded.
            if (r.p("title").isEmpty() || r.files == 0) {
                return err("请填写标题并上传截图");
            }
            JsonObject l = o("id", ++st.nextId, "seller", u.account, "xiaohao", r.p("xiaohao"), "game_id", num(sa, "game_id"),
                    "server_id", r.p("serverid"), "server_name", r.p("servername"), "title", r.p("title"),
                    "describe", r.p("describe"), "sellmoney", r.p("sellmoney"), "time", String.valueOf(Store.now()),
                    "images", r.files, "status", ON_SALE, "buyer", "", "second_password", r.p("second_password"));
            st.listings.add(l);
            return Store.done("提交成功");
        }, "transaction/saveTransactionInfo");
    }
}
