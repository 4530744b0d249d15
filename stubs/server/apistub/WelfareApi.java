// Part of the web API stand-in: gift codes, game vouchers, VIP vouchers and levels, points and the
// points shop, the invite campaign, about-us, FAQ, and the pay calls (which always answer unpaid).
package apistub;

import static apistub.Store.err;
import static apistub.Store.icon;
import static apistub.Store.num;
import static apistub.Store.o;
import static apistub.Store.ok;
import static apistub.Store.page;
import static apistub.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the welfare, points, invite and pay handlers on an ApiServer, and every handler shares
 * one Store. A gift code comes from a counter per gift id in Store.giftHanded and is refused once
 * that gift's total is reached, so one user holds at most one code per gift. A claimed voucher is
 * copied into the user's list, and its expiry is counted from the moment of the claim. The shop's
 * stock sold and its purchase details live in two maps made inside register, so they last only as
 * long as these handlers. The pay routes answer unpaid, while getPayDetail lists the seeded pay
 * records that match the month and type asked for.
 */
final class WelfareApi {

    /** DHPTBActivity's rate. */
    static final int POINTS_PER_COIN = 10;

    private WelfareApi() {
    }

    static int left(Store st, JsonObject gift) {
        return num(gift, "total") - st.giftHanded.getOrDefault(num(gift, "id"), 0);
    }

    /** Hands out the next code of a gift and counts it; null when none is left. */
    static String handOut(Store st, JsonObject gift) {
        if (left(st, gift) <= 0) {
            return null;
        }
        int n = st.giftHanded.merge(num(gift, "id"), 1, Integer::sum);
        return String.format("LB%02d%05d%04X", num(gift, "id"), n, (num(gift, "id") * 7919 + n * 104729) & 0xFFFF);
    }

    static long giftEnd(Store st, JsonObject gift) {
        return st.started + 86400L * num(gift, "days");
    }

    static int level(Store st, int exp) {
        int lv = 0;
        for (JsonElement e : st.arr("vip_levels")) {
            JsonObject l = e.getAsJsonObject();
            if (exp >= num(l, "experience")) {
                lv = Math.max(lv, num(l, "level"));
            }
        }
        return lv;
    }

    static void register(ApiServer s, Store st) {
        // ---- gift codes
        ApiServer.H giftLists = r -> {
            JsonArray ordinary = new JsonArray();
            JsonArray cumulative = new JsonArray();
            for (JsonElement e : st.arr("gifts")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject game = st.game(num(g, "game_id"));
                if (game == null || num(g, "game_id") != r.pi("game_id", -1)) {
                    continue;
                }
                JsonObject row = o("id", num(g, "id"), "giftbag_name", str(g, "giftbag_name"), "icon", icon(game),
                        "desribe", str(g, "desribe"), "novice_num", String.valueOf(left(st, g)));
                if (str(g, "kind").equals("cumulative")) {
                    row.addProperty("giftbag_type", num(g, "giftbag_type"));
                    row.addProperty("start_time", String.valueOf(st.started));
                    row.addProperty("end_time", String.valueOf(giftEnd(st, g)));
                    row.addProperty("money", str(g, "money"));
                    cumulative.add(row);
                } else {
                    ordinary.add(row);
                }
            }
            JsonObject reply = o("status", 1, "return_code", 1);
            reply.add("data", o("ordinary", ordinary, "cumulative", cumulative));
            return reply;
        };
        s.route(giftLists, "Gift/get_gift_lists", "Gift/get_gift_lists_test");
        s.route(r -> {
            JsonObject g = st.find("gifts", r.pi("gift_id", -1));
            if (g == null) {
                return err("礼包不存在");
            }
            return ok(o("icon", icon(st.game(num(g, "game_id"))), "num", String.valueOf(left(st, g)),
                    "end_time", String.valueOf(giftEnd(st, g)), "giftbag_name", str(g, "giftbag_name"),
                    "desribe", str(g, "desribe"), "digest", str(g, "digest")));
        }, "Gift/get_detail");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            JsonObject g = st.find("gifts", r.pi("gift_id", -1));
            if (g == null) {
                return err("礼包不存在");
            }
            if (u.giftCodes.containsKey(num(g, "id"))) {
                return err("您已领取过该礼包");
            }
            String code = handOut(st, g);
            if (code == null) {
                return err("礼包已领完");
            }
            u.giftCodes.put(num(g, "id"), code);
            u.giftTimes.put(num(g, "id"), Store.now());
            JsonObject reply = Store.done("领取成功");
            reply.addProperty("data", code);
            return reply;
        }, "Gift/get_novice");
        s.route(r -> {
            // the H5 portal's card page: rname (role), gname (game), ggifts (gift name)
            for (JsonElement e : st.arr("gifts")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject game = st.game(num(g, "game_id"));
                if (str(g, "giftbag_name").equals(r.p("ggifts")) && game != null && str(game, "game_name").equals(r.p("gname"))) {
                    Store.User u = st.users.get(r.p("rname"));
                    if (u != null && u.giftCodes.containsKey(num(g, "id"))) {
                        return o("msg", u.giftCodes.get(num(g, "id")) + "\r\n");
                    }
                    String code = handOut(st, g);
                    if (code != null && u != null) {
                        u.giftCodes.put(num(g, "id"), code);
                        u.giftTimes.put(num(g, "id"), Store.now());
                    }
                    return code == null ? o("msg", "礼包已领完\r\n") : o("msg", code + "\r\n");
                }
            }
            return o("msg", "礼包不存在\r\n");
        }, "/card/cardzc.php");
        s.route(r -> {
            String name = r.p("game_name");
            List<JsonObject> withGifts = new ArrayList<>();
            for (JsonObject game : st.games) {
                for (JsonElement e : st.arr("gifts")) {
                    if (num(e.getAsJsonObject(), "game_id") == num(game, "id") && GameApi.nameMatches(game, name)
                            && !withGifts.contains(game)) {
                        withGifts.add(game);
                    }
                }
            }
            JsonArray a = new JsonArray();
            for (JsonObject game : page(withGifts, null, r.page())) {
                int n = 0;
                String first = "";
                for (JsonElement e : st.arr("gifts")) {
                    if (num(e.getAsJsonObject(), "game_id") == num(game, "id")) {
                        first = n++ == 0 ? str(e.getAsJsonObject(), "giftbag_name") : first;
                    }
                }
                a.add(o("game_id", num(game, "id"), "game_name", str(game, "game_name"), "icon", icon(game),
                        "num", String.valueOf(n), "giftbag_name", first));
            }
            return ok(a);
        }, "Gift/gift_lists_num");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            JsonArray a = new JsonArray();
            for (Map.Entry<Integer, String> e : page(u.giftCodes.entrySet(), null, r.page())) {
                JsonObject g = st.find("gifts", e.getKey());
                JsonObject game = st.game(num(g, "game_id"));
                a.add(o("gift_id", String.valueOf(e.getKey()), "novice", e.getValue(),
                        "start_time", String.valueOf(u.giftTimes.get(e.getKey())), "end_time", String.valueOf(giftEnd(st, g)),
                        "icon", icon(game), "game_name", str(game, "game_name"), "gift_name", str(g, "giftbag_name")));
            }
            return ok(a);
        }, "Gift/get_my_gift_record");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            return u.giftCodes.remove(r.pi("gift_id", -1)) != null ? Store.done("删除成功") : err("记录不存在");
        }, "Gift/delete_gift_record");

        // ---- game vouchers (djj)
        s.route(r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.arr("vouchers")) {
                JsonObject v = e.getAsJsonObject();
                JsonObject game = st.game(num(v, "game_id"));
                if (game != null && num(v, "game_id") == r.pi("game_id", -1)) {
                    a.add(o("id", num(v, "id"), "gname", str(game, "game_name"), "stime", String.valueOf(st.started),
                            "etime", String.valueOf(st.started + 86400L * num(v, "days")), "full", num(v, "full"),
                            "reduction", num(v, "reduction"), "game_id", num(v, "game_id"), "account", r.p("account")));
                }
            }
            return ok(a);
        }, "Djj/get_djj_lists");
        s.route(r -> {
            Store.User u = st.byAccountParam(r, "account");
            if (u == null) {
                return Store.needLogin();
            }
            int id = r.p("djj_id").isEmpty() ? r.pi("id", -1) : r.pi("djj_id", -1);
            JsonObject v = st.find("vouchers", id);
            if (v == null) {
                return err("代金券不存在");
            }
            for (JsonObject x : u.vouchers) {
                if (num(x, "djj_id") == id) {
                    return err("您已领取过该代金券");
                }
            }
            claimVoucher(st, u, v);
            return Store.done("领取成功");
        }, "Djj/get_djj");
        s.route(r -> {
            Store.User u = st.byAccountParam(r, "account");
            if (u == null) {
                return Store.needLogin();
            }
            long now = Store.now();
            int use = r.pi("use", 0);
            JsonArray a = new JsonArray();
            for (JsonObject x : page(u.vouchers, x -> num(x, "use") == use && (use == 1 || x.get("etime").getAsLong() > now),
                    r.page())) {
                a.add(x);
            }
            return ok(a);
        }, "djj/already_get_djj");
        s.route(r -> {
            Store.User u = st.byAccountParam(r, "account");
            if (u == null) {
                return Store.needLogin();
            }
            long now = Store.now();
            JsonArray a = new JsonArray();
            for (JsonObject x : page(u.vouchers, x -> num(x, "use") == 0 && x.get("etime").getAsLong() <= now, r.page())) {
                a.add(x);
            }
            return ok(a);
        }, "djj/overdue_djj");

        // ---- VIP vouchers
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            return ok(o("vip", u.vipTaken ? -1 : 0, "birthday_vip", u.birthdayTaken ? -1 : 0, "newbies", u.newbiesTaken ? -1 : 0));
        }, "Djj/coupon_receive_state");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            boolean birthday = r.p("vip").equals("birthday_vip");
            int lv = level(st, u.experience);
            if (birthday ? u.birthdayTaken : u.vipTaken) {
                return err("本月已领取");
            }
            JsonObject row = null;
            for (JsonElement e : st.arr(birthday ? "birthday_levels" : "vip_levels")) {
                if (num(e.getAsJsonObject(), "level") <= lv) {
                    row = e.getAsJsonObject();
                }
            }
            if (row == null || lv == 0) {
                return err(birthday ? "VIP5及以上才能领取生日礼包" : "VIP等级不足");
            }
            if (birthday && (u.birthday.length() < 5 || !u.birthday.substring(u.birthday.length() - 5, u.birthday.length() - 3)
                    .equals(String.format("%02d", java.time.LocalDate.now().getMonthValue())))) {
                return err("生日当月才能领取");
            }
            for (JsonElement t : row.getAsJsonArray("tickets")) {
                String[] q = t.getAsString().split("-");
                for (int i = 0; i < Integer.parseInt(q[0]); i++) {
                    u.vipTickets.add(o("kind", birthday ? "birthday" : "vip", "type", q[1],
                            "time", String.valueOf(Store.now() + 30 * 86400L), "used", 0));
                }
            }
            if (birthday) {
                u.birthdayTaken = true;
            } else {
                u.vipTaken = true;
            }
            return Store.done("领取成功");
        }, "Djj/receive_vip_coupon");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            if (u.newbiesTaken) {
                return err("您已领取过新手礼包");
            }
            if (Store.now() - u.registered > 7 * 86400L) {
                return err("只有新注册用户才能领取");
            }
            u.newbiesTaken = true;
            for (JsonElement e : st.arr("vouchers")) {
                if (e.getAsJsonObject().has("newbie")) {
                    claimVoucher(st, u, e.getAsJsonObject());
                }
            }
            return Store.done("领取成功");
        }, "djj/getNewbiesCoupon");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            long now = Store.now();
            JsonObject d = new JsonObject();
            String[][] parts = {{"not_used", "0"}, {"used", "1"}, {"history", "h"}};
            for (String[] p : parts) {
                JsonArray vip = new JsonArray();
                JsonArray bir = new JsonArray();
                for (JsonObject t : u.vipTickets) {
                    boolean expired = t.get("time").getAsLong() <= now && num(t, "used") == 0;
                    String state = expired ? "h" : String.valueOf(num(t, "used"));
                    if (state.equals(p[1])) {
                        // the last day of use, shown as it comes ("限…前使用")
                        (str(t, "kind").equals("vip") ? vip : bir).add(o("type", str(t, "type"),
                                "time", Store.date(t.get("time").getAsLong(), "yyyy-MM-dd")));
                    }
                }
                d.add(p[0], o("vip_tichets", vip, "birthday_vip_tichets", bir));
            }
            return ok(d);
        }, "Djj/coupon_use_states");
        s.route(r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.arr("vip_levels")) {
                JsonObject l = e.getAsJsonObject();
                a.add(o("level", num(l, "level"), "experience", num(l, "experience"), "tickets", l.get("tickets")));
            }
            return ok(a);
        }, "game/get_vip_level_data");
        s.route(r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.arr("birthday_levels")) {
                JsonObject l = e.getAsJsonObject();
                a.add(o("level", num(l, "level"), "tickets", l.get("tickets")));
            }
            return ok(a);
        }, "game/get_birthday_level_data");
        s.route(r -> {
            JsonArray a = new JsonArray();
            for (JsonObject g : st.games) {
                if (g.has("vip_ban") && g.get("vip_ban").getAsBoolean()) {
                    a.add(o("game_name", str(g, "game_name")));
                }
            }
            return ok(a);
        }, "game/get_prohibit_pay_game");

        // ---- points shop
        Map<Integer, Integer> sold = new HashMap<>();
        Map<Integer, JsonObject> details = new HashMap<>();
        s.route(r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : page(st.list("goods"), null, r.page())) {
                JsonObject g = e.getAsJsonObject();
                a.add(o("id", num(g, "id"), "good_name", str(g, "good_name"), "cover", Store.IMG + "good_" + num(g, "id") + ".png",
                        "price", String.valueOf(num(g, "price"))));
            }
            JsonObject reply = o("status", 1, "return_code", 1);
            reply.add("data", a);
            return reply;
        }, "PointShop/get_lists");
        s.route(r -> {
            JsonObject g = st.find("goods", r.pi("id", -1));
            if (g == null) {
                return err("商品不存在");
            }
            return ok(o("cover", Store.IMG + "good_" + num(g, "id") + ".png", "good_name", str(g, "good_name"),
                    "price", String.valueOf(num(g, "price")), "good_info", str(g, "good_info"),
                    "number", String.valueOf(num(g, "number") - sold.getOrDefault(num(g, "id"), 0)), "good_type", num(g, "good_type")));
        }, "PointShop/get_data");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            JsonObject g = st.find("goods", r.pi("good_id", -1));
            int n = r.pi("num", 1);
            if (g == null || n < 1) {
                return err("商品不存在");
            }
            int id = num(g, "id");
            if (num(g, "number") - sold.getOrDefault(id, 0) < n) {
                return err("库存不足");
            }
            int cost = num(g, "price") * n;
            if (u.point < cost) {
                return err("积分不足");
            }
            if (num(g, "good_type") == 1 && UserApi.findAddress(u, r.pi("address_id", -1)) == null) {
                return err("请选择收货地址");
            }
            sold.merge(id, n, Integer::sum);
            u.point -= cost;
            u.spentPoint += cost;
            u.buyLog.add(0, o("id", ++st.nextId, "good_name", str(g, "good_name"), "create_time", String.valueOf(Store.now()),
                    "pay_amount", String.valueOf(cost), "number", String.valueOf(n), "good_type", String.valueOf(num(g, "good_type"))));
            JsonObject a = num(g, "good_type") == 1 ? UserApi.findAddress(u, r.pi("address_id", -1)) : null;
            details.put(st.nextId, o("good_name", str(g, "good_name"), "good_info", str(g, "good_info"),
                    "cover", Store.IMG + "good_" + id + ".png",
                    "code", num(g, "good_type") == 2 ? String.format("KM%06d%04d", st.nextId, id * 37 % 10000) : "",
                    "address", a == null ? "" : str(a, "city") + " " + str(a, "address"), "user_name", a == null ? "" : str(a, "name"),
                    "phone", a == null ? "" : str(a, "phone")));
            return Store.done("兑换成功");
        }, "PointShop/buy");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            int coins = r.pi("num", 0);
            int cost = coins * POINTS_PER_COIN;
            if (coins <= 0) {
                return err("数量有误");
            }
            if (u.point < cost) {
                return err("积分不足");
            }
            u.point -= cost;
            u.spentPoint += cost;
            u.balance += coins;
            u.buyLog.add(0, o("id", ++st.nextId, "good_name", coins + "平台币", "create_time", String.valueOf(Store.now()),
                    "pay_amount", String.valueOf(cost), "number", String.valueOf(coins), "good_type", "3"));
            return Store.done("兑换成功");
        }, "PointShop/point_convert_coin");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            for (JsonObject x : u.buyLog) {
                if (num(x, "id") == r.pi("id", -1) && details.containsKey(num(x, "id"))) {
                    return ok(details.get(num(x, "id")));
                }
            }
            return err("记录不存在");
        }, "PointShop/get_buy_record_detail");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            JsonArray a = new JsonArray();
            for (JsonObject b : page(u.bindCoins, null, r.page())) {
                JsonObject game = st.game(num(b, "game_id"));
                a.add(o("game_name", game == null ? "" : str(game, "game_name"), "bind_balance", str(b, "bind_balance")));
            }
            return ok(a);
        }, "User/get_user_bind_coin");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            JsonArray a = new JsonArray();
            for (Store.User x : st.users.values()) {
                if (u.inviteCode.equals(x.invitedBy)) {
                    a.add(o("user_account", x.account, "create_time", String.valueOf(x.registered), "award_coin", "0"));
                }
            }
            return ok(a);
        }, "Share/get_my_invite_record");
        ApiServer.H spent = r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            String type = r.p("type");
            boolean earned = r.path.toLowerCase().contains("get_user_data") && type.equals("1");
            JsonArray a = new JsonArray();
            if (earned) {
                for (JsonObject x : page(u.pointLog, null, r.page())) {
                    a.add(x);
                }
                return ok(a);
            }
            for (JsonObject x : page(u.buyLog, x -> type.equals("3") ? str(x, "good_type").equals("3")
                    : !type.equals("2") || !str(x, "good_type").equals("3"), r.page())) {
                a.add(x);
            }
            return a.size() == 0 ? err("暂无记录") : ok(a);
        };
        s.route(spent, "PointShop/get_user_buy_record", "Point/get_user_data");
        s.route(r -> {
            Store.User u = st.user(r);
            return u == null ? Store.needLogin() : ok(String.valueOf(u.spentPoint));
        }, "Point/get_user_spend_point");

        // ---- invite campaign and activity points
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            JsonArray coupons = new JsonArray();
            for (JsonObject v : u.vouchers) {
                if (num(v, "use") == 0 && v.get("etime").getAsLong() > Store.now()) {
                    coupons.add(o("full", String.valueOf(num(v, "full")), "reduction", String.valueOf(num(v, "reduction")),
                            "user_introduce", str(v, "user_introduce"), "etime", str(v, "etime")));
                }
            }
            return ok(o("now_point", String.valueOf(u.activityPoint), "count_point", u.activityPointTotal,
                    "isExchange", u.exchanged ? -1 : 0, "coupon", coupons));
        }, "ActivityPoint/activityUserInfo");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return o("status", "-1", "return_code", "请先登录");
            }
            int point = r.pi("point", 0);
            if (point <= 0 || point > u.activityPoint) {
                return o("status", "-1", "return_code", "积分不足或数量有误");
            }
            // one coin a point, 1.5 on the first exchange (PayPtbFragment's preview); prev_* are the new values
            u.activityPoint -= point;
            u.balance += point * (u.exchanged ? 1 : 1.5);
            u.exchanged = true;
            JsonObject data = o("prev_activity_point", String.valueOf(u.activityPoint), "prev_balance", Store.money(u.balance));
            return o("status", "1", "return_code", "SUCCESS", "data", data);
        }, "ActivityPoint/exchangeBalance");
        s.route(r -> {
            Store.User u = st.user(r);
            return u == null ? Store.needLogin() : ok(o("invitation_code", u.inviteCode));
        }, "ActivityPoint/getInvitationCode");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            JsonArray a = new JsonArray();
            for (Store.User x : st.users.values()) {
                if (u.inviteCode.equals(x.invitedBy)) {
                    a.add(o("be_user_id", x.account, "account", x.account, "register_time", Store.date(x.registered, "yyyy-MM-dd HH:mm"),
                            "ten_vocher", u.thresholdTaken.contains(x.account) ? "1" : "0",
                            "pay_hundred", u.tenPointTaken.contains(x.account) ? "1" : "0"));
                }
            }
            return ok(a);
        }, "ActivityPoint/getInviteList");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            Store.User x = st.users.get(r.p("be_user_id"));
            if (x == null || !u.inviteCode.equals(x.invitedBy)) {
                return err("不是您邀请的好友");
            }
            if (!u.tenPointTaken.add(x.account)) {
                return err("已领取");
            }
            u.activityPoint += 10;
            u.activityPointTotal += 10;
            return Store.done("领取成功");
        }, "ActivityPoint/getTenPoint");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            Store.User x = st.users.get(r.p("be_user_id"));
            if (x == null || !u.inviteCode.equals(x.invitedBy)) {
                return err("不是您邀请的好友");
            }
            // the coupon needs the friend's recharge of 100, and no payment ever succeeds here
            return err("好友充值未满100元");
        }, "djj/getThresholdCoupon");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            int n = 0;
            for (Store.User x : st.users.values()) {
                n += u.inviteCode.equals(x.invitedBy) ? 1 : 0;
            }
            return ok(o("invite_num", String.valueOf(n), "award_coin", "0"));
        }, "Share/get_user_invite_info");

        // ---- about us, FAQ
        s.route(r -> {
            JsonObject a = st.obj("about").deepCopy();
            a.addProperty("about_ico", Store.IMG + "about_ico.png");
            a.addProperty("app_welcome", Store.IMG + "app_welcome.png");
            a.addProperty("app_download", "http://app.example/Uploads/Apk/app_" + str(a, "version") + ".apk");
            JsonObject reply = ok(a);
            // the dev kit's about pages read the same path: agreement and base, in its own names
            reply.addProperty("agreement", "http://app.example/media.php?s=/Article/agreement.html");
            reply.add("base", o("APP_NETWORK", str(a, "network"), "APP_QQ_GROUP", str(a, "qq_group"), "APP_LOGO", str(a, "about_ico"),
                    "APP_MARK", str(a, "app_name"), "APP_PHONE", str(a, "app_phone"), "APP_QQ_GROUP_KEY", str(a, "qq_group_key"),
                    "APP_QQ", str(a, "qq"), "BUSINESS_COOPERATION", str(a, "business"), "APP_SET_COVER", str(a, "app_welcome")));
            return reply;
        }, "Base/about_us_h5");
        s.route(r -> ok(st.arr("faq")), "Service/getQuestion");
        s.route(r -> new ApiServer.Res(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>积分指南</title></head><body><p>每次兑换消耗积分，" + POINTS_PER_COIN + "积分可兑换1平台币。</p></body></html>")
                .getBytes(StandardCharsets.UTF_8)), "Point/point_guide");

        // ---- pay: nothing is ever paid here
        s.route(r -> {
            String json = o("status", 0, "return_code", "未支付", "msg", "未支付").toString();
            String b64 = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
            return new ApiServer.Res(200, "text/plain; charset=utf-8", b64.getBytes(StandardCharsets.UTF_8));
        }, "");
        s.route(r -> err("未支付"), "Pay/recharge");
        // the user's paid records of a month (yyyy-MM), of type 1 (client games), 3 (H5 games) or both ("1,3")
        s.route(r -> {
            Store.User u = st.users.get(r.p("username"));
            if (u == null) {
                return o("code", 0, "msg", "账号不存在", "data", new JsonArray());
            }
            List<String> types = java.util.Arrays.asList(r.p("type").split(","));
            JsonArray a = new JsonArray();
            for (JsonObject p : u.payRecords) {
                JsonObject game = st.game(num(p, "game_id"));
                long time = p.get("time").getAsLong();
                if (game != null && r.p("success").equals("1") && types.contains(Store.isH5(game) ? "3" : "1")
                        && Store.date(time, "yyyy-MM").equals(r.p("month"))) {
                    a.add(o("game_name", str(game, "game_name"), "pay_time", Store.date(time, "yyyy-MM-dd HH:mm"),
                            "bankid", str(p, "bankid"), "cost", str(p, "cost"), "plat", Store.isH5(game) ? "h5" : "android"));
                }
            }
            return o("code", 1, "msg", "success", "data", a);
        }, "/index.php/apiv1/Pay/getPayDetail", "/index.php/api/Pay/getPayDetail");
    }

    static void claimVoucher(Store st, Store.User u, JsonObject v) {
        JsonObject game = st.game(num(v, "game_id"));
        long now = Store.now();
        u.vouchers.add(o("id", ++st.nextId, "account", u.account, "gname", game == null ? "" : str(game, "game_name"),
                "djj_id", num(v, "id"), "use", 0, "stime", String.valueOf(now), "etime", String.valueOf(now + 86400L * num(v, "days")),
                "full", num(v, "full"), "reduction", num(v, "reduction"), "user_introduce", str(v, "user_introduce"),
                "user_method", str(v, "user_method"), "game_id", num(v, "game_id")));
    }
}
