// Part of the web API stand-in: accounts (codes, register, login, profile, passwords, real name),
// addresses, avatar and feedback uploads, messages, game appointments and sub-accounts.
package apistub;

import static apistub.Store.err;
import static apistub.Store.icon;
import static apistub.Store.isH5;
import static apistub.Store.num;
import static apistub.Store.o;
import static apistub.Store.ok;
import static apistub.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Answers the user-facing account calls from the shared in-memory Store: each handler is a lambda
 * bound to one or more paths through ApiServer.route, reads request parameters and the session
 * user, changes that user's fields in place and replies through Store's ok, err and done helpers.
 * Account replies come from user(), which builds every field and then keeps only the keys asked
 * for, so login sends LOGIN and profile calls send INFO. Phone codes must first be issued by
 * newCode and are then checked by checkCode at registration, unbinding, password reset, binding
 * and appointments. Addresses hold is_default as 1 or 2 with at most one default, and the portal
 * calls find their user through portalUser.
 */
final class UserApi {

    static final String[] LOGIN = {"account", "nickname", "head_img", "balance", "token", "h5_token", "update_token", "sex"};
    static final String[] INFO = {"account", "nickname", "head_img", "balance", "phone", "sex", "point", "idcard", "age_status",
            "real_name", "birthday", "experience"};

    private UserApi() {
    }

    static JsonObject user(Store.User u, String token, String... keys) {
        JsonObject all = o("account", u.account, "nickname", u.nickname,
                "head_img", u.headImg.isEmpty() ? Store.IMG + "head_default.png" : u.headImg, "balance", Store.money(u.balance),
                "token", token, "h5_token", u.h5Token, "update_token", u.updateToken, "phone", u.phone, "sex", u.sex,
                "point", String.valueOf(u.point), "idcard", u.idcard, "age_status", u.ageStatus, "real_name", u.realName,
                "birthday", u.birthday, "experience", u.experience);
        return GameApi.pick(all, keys);
    }

    static void register(ApiServer s, Store st) {
        // ---- codes, register, login
        s.route(r -> {
            String phone = r.p("phone");
            if (!phone.matches("1\\d{10}")) {
                return err("手机号格式不正确");
            }
            st.newCode(phone);
            return Store.done("验证码已发送");
        }, "user/send_msg", "comment/send_msg", "/api.php/Hgame/yz");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            if (u.phone.isEmpty() || !u.phone.equals(r.p("phone")) || !st.checkCode(u.phone, r.p("v_code"))) {
                return err("验证码错误");
            }
            u.phone = "";
            return Store.done("解绑成功");
        }, "/api.php/Hgame/vcodephonebd");
        s.route(r -> {
            String phone = r.p("phone");
            String invite = r.p("invite").isEmpty() ? r.p("invitation") : r.p("invite");
            int code;
            Store.User inviter = null;
            for (Store.User x : st.users.values()) {
                inviter = !invite.isEmpty() && invite.equals(x.inviteCode) ? x : inviter;
            }
            if (!phone.matches("1\\d{10}")) {
                code = -1;
            } else if (st.byPhoneOrAccount(phone) != null) {
                code = -3;
            } else if (!invite.isEmpty() && inviter == null) {
                code = 3;
            } else if (!st.checkCode(phone, r.p("v_code"))) {
                code = 11;
            } else if (r.p("password").length() < 6) {
                code = -1;
            } else {
                Store.User u = st.addUser(phone, r.p("password"), r.p("nickname"));
                u.sex = r.pi("sex", 0);
                u.invitedBy = inviter == null ? "" : inviter.inviteCode;
                JsonObject reply = o("status", 1, "return_code", 1);
                reply.add("data", user(u, st.login(u), LOGIN));
                return reply;
            }
            return o("status", 0, "return_code", code);
        }, "user/user_phone_register");
        s.route(r -> {
            Store.User u = st.byPhoneOrAccount(r.p("account"));
            if (r.p("account").isEmpty() || r.p("password").isEmpty()) {
                return o("status", 0, "return_code", -1002);
            }
            if (u == null) {
                return o("status", 0, "return_code", -1000);
            }
            if (!u.password.equals(r.p("password"))) {
                return o("status", 0, "return_code", -10021);
            }
            JsonObject reply = o("status", 1, "return_code", 1);
            reply.add("data", user(u, st.login(u), LOGIN));
            return reply;
        }, "user/user_login");
        s.route(r -> {
            Store.User u = st.user(r);
            return u == null ? Store.needLogin() : ok(user(u, r.p("token"), INFO));
        }, "user/get_user_info");
        s.route(r -> {
            Store.User u = st.users.get(r.p("account"));
            return u != null && u.updateToken.equals(r.p("update_token")) ? Store.done("ok") : err(-1, "密码已修改，请重新登录");
        }, "user/verify_update_token");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            u.boxLoginTime = r.p("box_login_time");
            return Store.done("ok");
        }, "user/updateBoxLogin");

        // ---- profile
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            if (r.params.containsKey("nickname")) {
                if (r.p("nickname").isEmpty()) {
                    return err("昵称不能为空");
                }
                u.nickname = r.p("nickname");
            }
            if (r.params.containsKey("sex")) {
                u.sex = r.pi("sex", u.sex);
            }
            if (r.params.containsKey("phone")) {
                // BindPhoneActivity: phone with the code sent to it
                if (!r.p("phone").matches("1\\d{10}") || !st.checkCode(r.p("phone"), r.p("v_code"))) {
                    return err("验证码错误");
                }
                Store.User other = st.byPhoneOrAccount(r.p("phone"));
                if (other != null && other != u) {
                    return err("该手机号已被绑定");
                }
                u.phone = r.p("phone");
            }
            JsonObject reply = Store.done("修改成功");
            reply.add("data", user(u, r.p("token"), INFO));
            return reply;
        }, "user/update_user");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            if (!u.password.equals(r.p("old_pwd"))) {
                return err("原密码错误");
            }
            if (r.p("new_pwd").length() < 6) {
                return err("新密码长度不能少于6位");
            }
            st.changePassword(u, r.p("new_pwd"));
            return Store.done("修改成功");
        }, "user/change_pwd");
        s.route(r -> {
            Store.User u = st.byPhoneOrAccount(r.p("account"));
            if (u == null || u.phone.isEmpty()) {
                return err("账号不存在");
            }
            st.newCode(u.phone);
            return Store.done("验证码已发送");
        }, "user/forget_send_msg");
        s.route(r -> {
            Store.User u = st.byPhoneOrAccount(r.p("account"));
            if (u == null) {
                return err("账号不存在");
            }
            if (!st.checkCode(u.phone, r.p("v_code"))) {
                return err("验证码错误");
            }
            if (r.p("password").length() < 6) {
                return err("密码长度不能少于6位");
            }
            st.changePassword(u, r.p("password"));
            return Store.done("密码修改成功");
        }, "user/forget_password");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return o("status", 0, "data", "请先登录", "return_code", "请先登录");
            }
            String id = r.p("idcard");
            if (r.p("real_name").isEmpty() || !id.matches("\\d{15}|\\d{17}[\\dXx]")) {
                return o("status", 0, "data", "身份证号或姓名不正确", "return_code", "身份证号或姓名不正确");
            }
            u.realName = r.p("real_name");
            u.idcard = id;
            u.ageStatus = 2;
            if (id.length() == 18) {
                u.birthday = id.substring(10, 12) + "-" + id.substring(12, 14); // "MM-dd", as the VIP screen reads it
            }
            return ok(o("idcard", id, "real_name", u.realName));
        }, "User/idcard_change");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            if (r.files == 0) {
                return err("请选择图片");
            }
            u.headImg = Store.IMG + "head_" + u.account + "_" + Store.now() + ".png";
            JsonObject reply = Store.done("上传成功");
            reply.addProperty("data", u.headImg);
            return reply;
        }, "Files/upload_head");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null || r.p("content").isEmpty()) {
                String why = u == null ? "请先登录" : "内容不能为空";
                return o("status", -1, "return_code", why, "data", o("failure", r.files));
            }
            // kept for the user: the text, the contact, the game and the pictures' file names (mFile0, mFile1, ...)
            JsonArray pictures = new JsonArray();
            for (int i = 0; r.params.containsKey("mFile" + i); i++) {
                pictures.add(r.p("mFile" + i));
            }
            u.feedback.add(o("content", r.p("content"), "tel", r.p("tel"), "gamename", r.p("gamename"),
                    "pictures", pictures, "time", String.valueOf(Store.now())));
            return o("status", 1, "return_code", "提交成功", "data", o("failure", 0));
        }, "Files/problem_submit");

        // ---- addresses
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            if (u.addresses.isEmpty()) {
                return err("尚未添加收货地址");
            }
            // the default address first: the list marks its first row as the default
            JsonArray a = new JsonArray();
            for (int pass = 1; pass <= 2; pass++) {
                for (JsonObject x : u.addresses) {
                    if ((num(x, "is_default") == 1) == (pass == 1)) {
                        a.add(address(x));
                    }
                }
            }
            return ok(a);
        }, "UserAddress/get_lists");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            for (JsonObject x : u.addresses) {
                if (num(x, "is_default") == 1) {
                    return ok(address(x));
                }
            }
            return u.addresses.isEmpty() ? err("尚未添加收货地址") : ok(address(u.addresses.get(0)));
        }, "UserAddress/get_default");
        ApiServer.H save = r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            if (r.p("name").isEmpty() || r.p("phone").isEmpty() || r.p("address").isEmpty() || r.p("city").isEmpty()) {
                return err("请填写完整的收货信息");
            }
            JsonObject x = null;
            if (r.path.toLowerCase().endsWith("edit")) {
                x = findAddress(u, r.pi("id", -1));
                if (x == null) {
                    return err("地址不存在");
                }
            } else {
                x = o("id", ++st.nextId);
                u.addresses.add(x);
            }
            for (String k : new String[]{"name", "phone", "address", "city"}) {
                x.addProperty(k, r.p(k));
            }
            boolean def = r.p("is_default").equals("1") || u.addresses.size() == 1;
            if (def) {
                for (JsonObject y : u.addresses) {
                    y.addProperty("is_default", 2);
                }
            }
            x.addProperty("is_default", def ? 1 : 2);
            return Store.done("保存成功");
        };
        s.route(save, "UserAddress/add", "UserAddress/edit");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            JsonObject x = findAddress(u, r.pi("id", -1));
            if (x == null) {
                return err("地址不存在");
            }
            u.addresses.remove(x);
            return Store.done("删除成功");
        }, "UserAddress/delete");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            JsonObject x = findAddress(u, r.pi("id", -1));
            if (x == null) {
                return err("地址不存在");
            }
            for (JsonObject y : u.addresses) {
                y.addProperty("is_default", y == x ? 1 : 2);
            }
            return Store.done("设置成功");
        }, "UserAddress/set_default");

        // ---- messages
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            JsonArray a = new JsonArray();
            int unread = 0;
            for (JsonElement e : st.arr("messages")) {
                JsonObject m = e.getAsJsonObject();
                boolean read = u.readMessages.contains(str(m, "id"));
                unread += read ? 0 : 1;
                // the linked game: plat "h5" opens the H5 detail with its tag, a jump_game_id of "0" links none
                JsonObject g = st.game(num(m, "game_id"));
                a.add(o("id", str(m, "id"), "title", str(m, "title"), "content", str(m, "content"),
                        "time", Store.date(st.started - 86400L * num(m, "days_ago"), "yyyy-MM-dd HH:mm"),
                        "plat", g != null && isH5(g) ? "h5" : "android", "jump_game_id", g == null ? "0" : str(g, "id"),
                        "tag", g == null ? "" : str(g, "tag"), "r_id", read ? "1" : "0"));
            }
            return ok(o("num", unread, "message", a));
        }, "message/get_app_message");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            for (JsonElement e : st.arr("messages")) {
                if (str(e.getAsJsonObject(), "id").equals(r.p("id"))) {
                    u.readMessages.add(r.p("id"));
                    return Store.done("ok");
                }
            }
            return err("消息不存在");
        }, "message/set_app_read");

        // ---- game appointments
        s.route(r -> {
            if (st.users.get(r.p("user_account")) == null) {
                return err("请先登录");
            }
            if (st.game(r.pi("game_id", -1)) == null) {
                return err("游戏不存在");
            }
            if (!st.checkCode(r.p("phone"), r.p("v_code"))) {
                return err("验证码错误");
            }
            st.appointments.add(o("user_account", r.p("user_account"), "game_id", r.pi("game_id", -1), "category", 0,
                    "user_read", 0, "phone", r.p("phone")));
            return Store.done("预约成功");
        }, "comment/appiontment");
        s.route(r -> {
            for (int i = st.appointments.size() - 1; i >= 0; i--) {
                JsonObject a = st.appointments.get(i);
                if (str(a, "user_account").equals(r.p("user_account"))) {
                    JsonObject g = st.game(num(a, "game_id"));
                    return ok(o("category", num(a, "category"), "user_read", num(a, "user_read"),
                            "game_name", str(g, "game_name"), "icon", icon(g), "game_id", num(g, "id")));
                }
            }
            return err("暂无预约");
        }, "comment/check_appiontment_status");
        s.route(r -> {
            boolean hit = false;
            for (JsonObject a : st.appointments) {
                if (str(a, "user_account").equals(r.p("user_account")) && num(a, "game_id") == r.pi("game_id", -1)) {
                    a.addProperty("user_read", 1);
                    hit = true;
                }
            }
            return hit ? Store.done("ok") : err("暂无预约");
        }, "comment/user_read");

        // ---- sub-accounts
        for (boolean h5 : new boolean[]{false, true}) {
            s.route(r -> {
                Store.User u = st.users.get(r.p("account"));
                if (u == null) {
                    return err("账号不存在");
                }
                Map<Integer, JsonObject> byGame = new LinkedHashMap<>();
                for (JsonObject sa : u.subAccounts) {
                    JsonObject g = st.game(num(sa, "game_id"));
                    if (g == null || isH5(g) != h5) {
                        continue;
                    }
                    JsonObject row = byGame.computeIfAbsent(num(g, "id"), id -> {
                        JsonObject x = o("game_id", String.valueOf(id), "game_name", str(g, "game_name"), "url", icon(g),
                                "small_account", new JsonArray());
                        if (h5) {
                            x.addProperty("tag", str(g, "tag"));
                        }
                        return x;
                    });
                    row.getAsJsonArray("small_account").add(o("account", str(sa, "account"),
                            "addtime", Store.date(Long.parseLong(str(sa, "addtime")), "yyyy-MM-dd HH:mm")));
                }
                return ok(byGame.values());
            }, h5 ? "game/getExtendAccountGgameH5" : "game/getExtendAccountGgame");
        }
        s.route(r -> {
            Store.User u = st.byAccountParam(r, "account");
            if (u == null) {
                return Store.needLogin();
            }
            JsonArray a = new JsonArray();
            for (JsonObject sa : u.subAccounts) {
                JsonObject g = st.game(num(sa, "game_id"));
                if (g != null && !isH5(g)) {
                    a.add(o("account", str(sa, "account")));
                }
            }
            JsonObject reply = o("status", a.size() == 0 ? "0" : "1", "return_code", a.size() == 0 ? "暂无小号" : "1");
            reply.add("data", a);
            return reply;
        }, "user/get_depend_info");
        // the H5 portal: act=find lists the user's H5 accounts, act=create makes a sub-account for the game gnamejc
        s.route(r -> {
            Store.User u = portalUser(st, r);
            JsonObject g = st.gameByTag(r.p("gnamejc"));
            if (r.p("act").equals("create")) {
                if (u == null || g == null || !isH5(g)) {
                    return o("code", 0, "msg", u == null ? "账号不存在" : "游戏不存在");
                }
                u.subAccounts.add(o("account", "sub" + (++st.nextId), "game_id", num(g, "id"), "addtime", String.valueOf(Store.now())));
                return o("code", 1, "msg", "创建成功");
            }
            JsonArray a = new JsonArray();
            if (u == null || !r.p("act").equals("find")) {
                return a;
            }
            a.add(o("account", u.account));
            for (JsonObject sa : u.subAccounts) {
                JsonObject x = st.game(num(sa, "game_id"));
                if (x != null && isH5(x)) {
                    a.add(o("account", str(sa, "account")));
                }
            }
            return a;
        }, "/api/user/createuser.php");
        // the user's sub-accounts for one H5 game (gnamejc); none is an empty list
        s.route(r -> {
            Store.User u = portalUser(st, r);
            JsonObject g = st.gameByTag(r.p("gnamejc"));
            JsonArray a = new JsonArray();
            for (int i = 0; u != null && g != null && i < u.subAccounts.size(); i++) {
                if (num(u.subAccounts.get(i), "game_id") == num(g, "id")) {
                    a.add(o("account", str(u.subAccounts.get(i), "account")));
                }
            }
            return a;
        }, "/api/user/checkuser.php");
    }

    /** The portal's user: the account in the 8090_accname cookie, else the username parameter. */
    static Store.User portalUser(Store st, ApiServer.Req r) {
        String cookie = r.headers.getOrDefault("cookie", "");
        String account = cookie.contains("8090_accname=") ? cookie.replaceAll(".*8090_accname=([^;]*).*", "$1") : r.p("username");
        return st.users.get(account.isEmpty() ? r.p("username") : account);
    }

    static JsonObject address(JsonObject x) {
        return o("id", num(x, "id"), "name", str(x, "name"), "phone", str(x, "phone"), "address", str(x, "address"),
                "city", str(x, "city"));
    }

    static JsonObject findAddress(Store.User u, int id) {
        for (JsonObject x : u.addresses) {
            if (num(x, "id") == id) {
                return x;
            }
        }
        return null;
    }
}
