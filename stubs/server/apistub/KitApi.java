// Part of the web API stand-in: the dev kit's screens (com.mc.developmentkit.activitys). They call the app's
// user paths with a base64-encoded JSON body and read a base64-encoded JSON reply with the kit's own fields
// (status, return_msg; a login also user_id, type, user_account, head_icon, ptb). ApiServer decodes such a
// request, runs the kit's handler for the path and encodes its reply.
package apistub;

import static apistub.Store.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class KitApi {

    /** The login type the kit reads: 1 an account of this box (3 and 4 are third-party logins). */
    static final int ACCOUNT_LOGIN = 1;

    private KitApi() {
    }

    static JsonObject ok(String msg) {
        return o("status", 1, "return_msg", msg);
    }

    static JsonObject fail(String msg) {
        return o("status", 0, "return_msg", msg);
    }

    static Store.User byId(Store st, ApiServer.Req r) {
        for (Store.User u : st.users.values()) {
            if (String.valueOf(u.id).equals(r.p("user_id"))) {
                return u;
            }
        }
        return null;
    }

    static void register(ApiServer s, Store st) {
        s.kitRoute(r -> {
            if (!r.p("phone").matches("1\\d{10}")) {
                return fail("手机号格式不正确");
            }
            // This stub only stores the code and prints it on the server console through
            // Store.newCode; it does not send a text message to the phone as a real send_msg
            // service would, so the code for registration or a password reset is read from the
            // console.
            st.newCode(r.p("phone"));
            return ok("验证码已发送");
        }, "user/send_msg");
        s.kitRoute(r -> {
            String phone = r.p("account");
            if (!phone.matches("1\\d{10}")) {
                return fail("手机号格式不正确");
            }
            if (st.byPhoneOrAccount(phone) != null) {
                return fail("该手机号已注册");
            }
            if (r.p("password").length() < 6) {
                return fail("密码长度不能少于6位");
            }
            if (!st.checkCode(phone, r.p("code"))) {
                return fail("验证码错误");
            }
            st.addUser(phone, r.p("password"), "");
            return ok("注册成功");
        }, "user/user_phone_register");
        s.kitRoute(r -> {
            Store.User u = st.byPhoneOrAccount(r.p("account"));
            if (u == null || !u.password.equals(r.p("password"))) {
                return fail("账号或密码错误");
            }
            JsonObject reply = ok("登录成功");
            reply.addProperty("user_id", u.id);
            reply.addProperty("type", ACCOUNT_LOGIN);
            reply.addProperty("user_account", u.account);
            reply.addProperty("head_icon", u.headImg.isEmpty() ? Store.IMG + "head_default.png" : u.headImg);
            reply.addProperty("ptb", Store.money(u.balance));
            return reply;
        }, "user/user_login");
        s.kitRoute(r -> {
            Store.User u = st.byPhoneOrAccount(r.p("phone"));
            if (u == null || u.phone.isEmpty()) {
                return fail("账号不存在");
            }
            if (r.p("password").length() < 6) {
                return fail("密码长度不能少于6位");
            }
            if (!st.checkCode(u.phone, r.p("code"))) {
                return fail("验证码错误");
            }
            st.changePassword(u, r.p("password"));
            return ok("密码修改成功");
        }, "user/forget_password");
        s.kitRoute(r -> {
            Store.User u = byId(st, r);
            if (u == null) {
                return fail("请先登录");
            }
            if (!u.password.equals(r.p("old_password"))) {
                return fail("原密码错误");
            }
            if (r.p("password").length() < 6) {
                return fail("新密码长度不能少于6位");
            }
            st.changePassword(u, r.p("password"));
            return ok("修改成功");
        }, "user/change_pwd");
        s.kitRoute(r -> {
            Store.User u = byId(st, r);
            if (u == null || r.p("content").isEmpty()) {
                return fail(u == null ? "请先登录" : "内容不能为空");
            }
            u.feedback.add(o("content", r.p("content"), "tel", r.p("contact"), "gamename", "", "pictures", new JsonArray(),
                    "time", String.valueOf(Store.now())));
            return ok("提交成功");
        }, "Files/problem_submit");
    }
}
