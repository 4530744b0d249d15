// Part of the web API stand-in: the data file (api-data.json) and the state kept while the server runs.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Holds the running state of the fake web API, built once from the parsed data file by load and
 * then read and changed by the handlers. Day and hour offsets in the data are turned into epoch
 * seconds counted from today or now, so dates move with each start. Users are kept by account.
 * Each login token maps to one user, and changePassword removes every token of that user. Codes
 * sent to a phone can be used only once. The reply helpers build status and return_code objects,
 * and page cuts a filtered list into 1-based pages of PAGE_SIZE items.
 */
public final class Store {

    static final int PAGE_SIZE = 10;
    static final String IMG = "http://img.example/Uploads/Picture/";

    final JsonObject data;
    final long started = now();
    final Map<String, User> users = new LinkedHashMap<>();   // by account
    final Map<String, User> tokens = new HashMap<>();        // token -> user
    final Map<String, String> codes = new HashMap<>();       // phone -> last code sent
    final Set<String> clearPaths = java.util.concurrent.ConcurrentHashMap.newKeySet(); // paths asked for without TLS
    final List<JsonObject> games = new ArrayList<>();
    final List<JsonObject> servers = new ArrayList<>();
    final List<JsonObject> listings = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> appointments = new ArrayList<>();
    final Map<Integer, Integer> giftHanded = new HashMap<>(); // gift id -> codes handed out
    int nextId = 1000;

    /** A user and everything kept for them. */
    static final class User {
        int id;                                                          // the dev kit's user_id
        String account, password, phone, nickname, headImg = "", idcard = "", realName = "", birthday = "";
        String updateToken, h5Token, inviteCode, invitedBy = "", boxLoginTime = "";
        int sex, ageStatus, experience, point, spentPoint, activityPoint, activityPointTotal;
        boolean exchanged;
        double balance;
        long registered = now();
        boolean newbiesTaken, vipTaken, birthdayTaken;
        final Set<Integer> collect = new LinkedHashSet<>();
        final Map<Integer, String> giftCodes = new LinkedHashMap<>();  // gift id -> code
        final Map<Integer, Long> giftTimes = new HashMap<>();
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> vouchers = new ArrayList<>();            // game vouchers (djj)
        final List<JsonObject> vipTickets = new ArrayList<>();          // {kind vip|birthday, type, time, used}
        final List<JsonObject> pointLog = new ArrayList<>();            // earned: name, create_time, point
        final List<JsonObject> buyLog = new ArrayList<>();              // spent: good_name, create_time, pay_amount, number, good_type, id
        final List<JsonObject> subAccounts = new ArrayList<>();         // account, game_id, addtime
        final Set<String> readMessages = new LinkedHashSet<>();
        final Set<String> tenPointTaken = new LinkedHashSet<>();
        final Set<String> thresholdTaken = new LinkedHashSet<>();
        final Set<Integer> nosingle = new LinkedHashSet<>();
        final List<JsonObject> bindCoins = new ArrayList<>();           // game_id, bind_balance
        final List<JsonObject> payRecords = new ArrayList<>();          // game_id, time, bankid, cost (all paid)
        final List<JsonObject> feedback = new ArrayList<>();            // content, tel, gamename, pictures, time
    }

    private Store(JsonObject data) {
        this.data = data;
        for (JsonElement e : arr("games")) {
            games.add(e.getAsJsonObject());
        }
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        int sid = 1;
        for (JsonElement e : arr("servers")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("id", sid++);
            s.addProperty("start_time", today + 86400L * s.get("day").getAsInt() + 3600L * s.get("hour").getAsInt());
            servers.add(s);
        }
        for (JsonElement e : arr("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = addUser(u.get("account").getAsString(), u.get("password").getAsString(), str(u, "nickname"));
            user.sex = u.has("sex") ? u.get("sex").getAsInt() : 0;
            user.balance = u.has("balance") ? u.get("balance").getAsDouble() : 0;
            user.point = u.has("point") ? u.get("point").getAsInt() : 0;
            user.experience = u.has("experience") ? u.get("experience").getAsInt() : 0;
            user.birthday = str(u, "birthday");
            user.activityPoint = num(u, "activity_point");
            user.activityPointTotal = user.activityPoint;
            if (u.has("sub_accounts")) {
                for (JsonElement s : u.getAsJsonArray("sub_accounts")) {
                    JsonObject sa = s.getAsJsonObject().deepCopy();
                    sa.addProperty("addtime", String.valueOf(now() - 86400L * 30));
                    user.subAccounts.add(sa);
                }
            }
            for (JsonElement b : u.has("bind_coins") ? u.getAsJsonArray("bind_coins") : new JsonArray()) {
                user.bindCoins.add(b.getAsJsonObject().deepCopy());
            }
            for (JsonElement p : u.has("pay_records") ? u.getAsJsonArray("pay_records") : new JsonArray()) {
                JsonObject pr = p.getAsJsonObject().deepCopy();
                pr.addProperty("time", started - 86400L * num(pr, "days_ago"));
                user.payRecords.add(pr);
            }
            if (user.point > 0) {
                user.pointLog.add(o("name", "注册赠送", "create_time", String.valueOf(user.registered), "point", String.valueOf(user.point)));
            }
        }
        for (JsonElement e : arr("listings")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("time", String.valueOf(now() - 86400L * l.get("days_ago").getAsInt()));
            l.addProperty("status", 1);
            l.addProperty("buyer", "");
            listings.add(l);
        }
        for (JsonElement e : arr("comments")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("create_time", String.valueOf(now() - 86400L * c.get("days_ago").getAsInt()));
            comments.add(c);
        }
    }

    static Store load(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new Store(new JsonParser().parse(text).getAsJsonObject());
    }

    // ---------------------------------------------------------------- users

    User addUser(String account, String password, String nickname) {
        User u = new User();
        u.account = account;
        u.phone = account.matches("1\\d{10}") ? account : "";
        u.password = password;
        u.nickname = nickname == null || nickname.isEmpty() ? account : nickname;
        u.updateToken = token("u");
        u.h5Token = token("h");
        u.inviteCode = "YQ" + (100000000 + users.size() * 7919 % 900000000);
        u.id = users.size() + 1;
        users.put(account, u);
        return u;
    }

    User byPhoneOrAccount(String s) {
        User u = users.get(s);
        if (u != null) {
            return u;
        }
        for (User x : users.values()) {
            if (s.equals(x.phone)) {
                return x;
            }
        }
        return null;
    }

    String login(User u) {
        String t = token("t");
        tokens.put(t, u);
        return t;
    }

    /** The user for the request's token; null when it is missing or unknown. */
    User user(ApiServer.Req r) {
        String t = r.p("token");
        if (!t.isEmpty()) {
            return tokens.get(t);
        }
        return null;
    }

    /** The token's user, or where the app sends only an account, that account's user. */
    User byAccountParam(ApiServer.Req r, String... names) {
        User u = user(r);
        if (u != null) {
            return u;
        }
        for (String n : names) {
            String a = r.p(n);
            if (!a.isEmpty() && users.containsKey(a)) {
                return users.get(a);
            }
        }
        return null;
    }

    /** A new password ends the user's sessions and makes the old update_token stale. */
    void changePassword(User u, String password) {
        u.password = password;
        u.updateToken = token("u");
        tokens.values().removeIf(x -> x == u);
    }

    private static long seq;

    static synchronized String token(String prefix) {
        seq++;
        return prefix + Long.toHexString(System.nanoTime() ^ (seq * 0x9E3779B97F4A7C15L)) + seq;
    }

    String newCode(String phone) {
        String c = String.valueOf(100000 + (int) ((System.nanoTime() / 1000 + phone.hashCode()) % 900000 + 900000) % 900000);
        codes.put(phone, c);
        System.out.println("[apistub] code for " + phone + ": " + c);
        return c;
    }

    boolean checkCode(String phone, String code) {
        String c = codes.get(phone);
        if (c != null && c.equals(code)) {
            codes.remove(phone);
            return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- data access

    JsonArray arr(String name) {
        JsonElement e = data.get(name);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    List<JsonElement> list(String name) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : arr(name)) {
            l.add(e);
        }
        return l;
    }

    JsonObject obj(String name) {
        return data.getAsJsonObject(name);
    }

    JsonObject game(int id) {
        for (JsonObject g : games) {
            if (g.get("id").getAsInt() == id) {
                return g;
            }
        }
        return null;
    }

    JsonObject gameByTag(String tag) {
        for (JsonObject g : games) {
            if (!tag.isEmpty() && tag.equals(str(g, "tag"))) {
                return g;
            }
        }
        return null;
    }

    JsonObject find(String array, int id) {
        for (JsonElement e : arr(array)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean isH5(JsonObject g) {
        return g.has("h5") && g.get("h5").getAsBoolean();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String icon(JsonObject g) {
        return IMG + "game_" + g.get("id").getAsInt() + ".png";
    }

    static byte[] apkBytes(String path) {
        return ("apistub download " + path + "\n").getBytes(StandardCharsets.UTF_8);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---------------------------------------------------------------- replies

    /** {status:1, return_code:"1", data}; a parser that reads return_code before status finds it. */
    static JsonObject ok(Object data) {
        JsonObject o = o("status", 1, "return_code", "1");
        o.add("data", json(data));
        return o;
    }

    /** {status:1, return_code:msg} without data; several screens toast return_code. */
    static JsonObject done(String msg) {
        return o("status", 1, "return_code", msg);
    }

    static JsonObject err(String msg) {
        return err(0, msg);
    }

    static JsonObject err(int status, String msg) {
        return o("status", status, "return_code", msg, "msg", msg);
    }

    static JsonObject needLogin() {
        return err(0, "请先登录");
    }

    /** Keeps the items that pass and returns the requested page of them. */
    static <T> List<T> page(Collection<T> items, Predicate<T> keep, int page) {
        List<T> all = new ArrayList<>();
        for (T t : items) {
            if (keep == null || keep.test(t)) {
                all.add(t);
            }
        }
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    /** Builds an object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(json(x));
            }
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** Seconds since the epoch as a date text the app shows as it comes, e.g. "yyyy-MM-dd HH:mm". */
    static String date(long seconds, String pattern) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.ROOT).format(new java.util.Date(seconds * 1000));
    }

    static String money(double d) {
        return String.format(java.util.Locale.ROOT, "%.2f", d);
    }
}
