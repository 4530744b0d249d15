// Part of the web API stand-in: games (lists, search, detail, collect, download), types, banners,
// open servers, articles, comments, share info, free-order games and the H5 portal's php pages.
package apistub;

import static apistub.Store.icon;
import static apistub.Store.isH5;
import static apistub.Store.num;
import static apistub.Store.o;
import static apistub.Store.ok;
import static apistub.Store.err;
import static apistub.Store.page;
import static apistub.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Registers handlers on an ApiServer that answer game-related paths from the shared Store. Each
 * handler reads request parameters through r.p, r.pi and r.page, filters Store lists with page,
 * and wraps its result with ok, err or Store.done; a few php paths return bare arrays or objects
 * instead. full builds every field any reply could show for one game, and pick, using one of the
 * key arrays RANK, SEARCH, TYPE, HOT or DETAIL, trims it to what a given reply carries, so list is
 * the usual path from Store games to a JSON array. Some handlers change Store state that later
 * calls see: collect_game adds an id to or removes it from the user's collect set, Down/down
 * raises the game's dow_num, add_comment appends to st.comments (which the comment readers walk
 * newest first), and my_nosingle_game adds to the user's nosingle set. is_collect is 1 only when a
 * user is given and has collected the game, otherwise 2, and a version parameter of 3 restricts
 * the rank and open-server lists to H5 games.
 */
final class GameApi {

    /** Keys read by DNSGameList, DNSGameListhome and GameListModel. */
    static final String[] RANK = {"id", "game_name", "game_score", "game_size", "dow_num", "pack_name", "icon", "ratio",
            "features", "tag", "game_type_name", "recommend_status", "first_publish", "game_suffix", "playnum", "is_djj",
            "first_discount", "continue_discount"};
    /** Keys read by DNSSearchResult, DNSMoreSearch and DNSZheKou. */
    static final String[] SEARCH = {"id", "game_name", "game_score", "game_size", "dow_num", "pack_name", "icon",
            "discount", "ratio", "features", "tag", "game_type_name", "recommend_status", "first_publish", "game_suffix", "playnum"};
    /** Keys read by DNSGameType. */
    static final String[] TYPE = {"first_publish", "recommend_status", "game_type_name", "id", "game_name", "icon", "tag",
            "game_size", "features", "down_url", "playnum", "game_suffix"};
    /** Keys read by DNSHotGameList, DNSAllGame and SearchAllGameBean. */
    static final String[] HOT = {"id", "game_name", "path", "tag_type", "tag", "game_type_name", "continue_discount",
            "features", "first_publish", "playnum", "game_size", "game_suffix"};
    /** Keys read by DNSGameDel, DNSHGameDel and GameDetailBean. */
    static final String[] DETAIL = {"id", "game_name", "icon", "dow_num", "playnum", "is_collect", "game_size", "introduction",
            "features", "ratio", "discount", "game_score", "game_type_name", "continue_discount", "screenshot", "vip_price",
            "game_suffix", "tag"};

    private GameApi() {
    }

    /** Every field any reply shows of a game; callers pick the keys their parser reads. */
    static JsonObject full(Store st, JsonObject g, Store.User u) {
        int id = g.get("id").getAsInt();
        JsonObject type = st.find("types", num(g, "type"));
        JsonArray shots = new JsonArray();
        for (int i = 1; i <= num(g, "screenshots"); i++) {
            shots.add(Store.IMG + "shot_" + id + "_" + i + ".png");
        }
        JsonArray rec = g.getAsJsonArray("recommend");
        return o("id", id, "game_name", str(g, "game_name"), "game_score", num(g, "score"), "game_size", str(g, "size"),
                "dow_num", num(g, "dow_num"), "pack_name", str(g, "pack_name"), "icon", icon(g), "path", icon(g),
                "ratio", str(g, "ratio"), "discount", str(g, "discount"), "features", str(g, "features"),
                "introduction", str(g, "introduction"), "tag", str(g, "tag"), "tag_type", isH5(g) ? 2 : 1,
                "game_type_name", type == null ? "" : str(type, "type_name"),
                "recommend_status", rec == null || rec.size() == 0 ? "0" : rec.get(0).getAsString(),
                "first_publish", str(g, "first_publish"), "game_suffix", str(g, "game_suffix"), "playnum", num(g, "playnum"),
                "is_djj", num(g, "is_djj"), "first_discount", num(g, "first_discount"),
                "continue_discount", g.has("continue_discount") ? g.get("continue_discount") : o(),
                "down_url", isH5(g) ? "" : "http://app.example/Uploads/Apk/game_" + id + ".apk",
                "screenshot", shots, "vip_price", g.has("vip_price") ? g.get("vip_price") : new JsonArray(),
                "is_collect", u != null && u.collect.contains(id) ? 1 : 2);
    }

    static JsonObject pick(JsonObject full, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, full.get(k));
        }
        return o;
    }

    static JsonArray list(Store st, List<JsonObject> games, String... keys) {
        JsonArray a = new JsonArray();
        for (JsonObject g : games) {
            a.add(pick(full(st, g, null), keys));
        }
        return a;
    }

    static boolean nameMatches(JsonObject g, String name) {
        return name.isEmpty() || str(g, "game_name").toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT));
    }

    /** type may be one id or a comma list ("7,16,18"); empty means all. */
    static Predicate<JsonObject> ofType(String type) {
        if (type.isEmpty()) {
            return g -> true;
        }
        Set<String> ids = new HashSet<>(Arrays.asList(type.split(",")));
        return g -> ids.contains(String.valueOf(num(g, "type")));
    }

    static boolean recommended(JsonObject g, String rec) {
        if (rec.isEmpty()) {
            return true;
        }
        JsonArray a = g.getAsJsonArray("recommend");
        if (a != null) {
            for (JsonElement e : a) {
                if (e.getAsString().equals(rec)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void register(ApiServer s, Store st) {
        // ---- banners and home shelves
        s.route(r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.arr("slides")) {
                JsonObject sl = e.getAsJsonObject();
                JsonObject g = st.game(num(sl, "game_id"));
                if (g == null) {
                    continue;
                }
                String target = isH5(g) ? g.get("id").getAsString() + "+" + str(g, "tag") : g.get("id").getAsString();
                a.add(o("url", target, "data", Store.IMG + "slide_" + g.get("id").getAsInt() + ".png", "title", str(sl, "title")));
            }
            return ok(a);
        }, "Adv/get_slider_five");
        s.route(r -> {
            List<JsonObject> hot = page(st.games, g -> recommended(g, r.p("recommend_status")), 1);
            return list(st, hot, HOT);
        }, "Game/get_six_hot_game");
        // version 3 asks for H5 games, any other version for client games (the app opens those rows with the Android detail)
        s.route(r -> ok(list(st, page(st.games, g -> recommended(g, r.p("recommend"))
                && isH5(g) == r.p("version").equals("3"), r.page()), RANK)), "game/get_game_rank_lists");
        s.route(r -> {
            JsonArray a = new JsonArray();
            for (JsonObject g : page(st.games, g -> g.has("appoint") && g.get("appoint").getAsBoolean(), r.page())) {
                JsonObject x = pick(full(st, g, null), RANK);
                boolean booked = false;
                for (JsonObject ap : st.appointments) {
                    booked |= str(ap, "user_account").equals(r.p("user_account")) && num(ap, "game_id") == num(g, "id");
                }
                x.addProperty("appointment", booked ? 1 : 0);
                a.add(x);
            }
            return ok(a);
        }, "game/get_game_rank_lists_appointment");
        s.route(r -> ok(list(st, page(st.games, ofType(r.p("type")).and(g -> nameMatches(g, r.p("name"))), r.page()), TYPE)),
                "Game/new_get_game_lists_by_type");
        s.route(r -> ok(list(st, page(st.games, ofType(r.p("type")).and(g -> !isH5(g) && nameMatches(g, r.p("name"))),
                r.page()), RANK)), "Game/get_game_lists_by_type");
        s.route(r -> ok(list(st, page(st.games, ofType(r.p("type")).and(g -> isH5(g) && nameMatches(g, r.p("name"))),
                r.page()), RANK)), "Game/get_h5game_lists_by_type");
        s.route(r -> {
            List<JsonObject> djj = new ArrayList<>();
            for (JsonObject g : st.games) {
                if (num(g, "is_djj") == 1 && recommended(g, r.p("recommend"))) {
                    djj.add(g);
                }
            }
            return list(st, djj, "id", "game_name", "path", "features");
        }, "game/get_djj_game");
        s.route(r -> ok(list(st, page(st.games, g -> !str(g, "discount").isEmpty() && !str(g, "discount").equals("10")
                && nameMatches(g, r.p("name")), r.page()), SEARCH)), "Game/get_discount_game_lists");

        // ---- search
        s.route(r -> ok(list(st, page(st.games, g -> !isH5(g) && nameMatches(g, r.p("name")), r.page()), SEARCH)),
                "Game/get_game_lists_by_name");
        s.route(r -> ok(list(st, page(st.games, g -> isH5(g) && nameMatches(g, r.p("name")), r.page()), SEARCH)),
                "Game/get_h5game_lists_by_name");
        s.route(r -> {
            String name = r.p("game_name");
            List<JsonObject> hits = page(st.games, g -> !name.isEmpty() && nameMatches(g, name), 1);
            if (hits.isEmpty()) {
                return err(-1, "暂无该游戏");
            }
            JsonArray a = list(st, hits, HOT);
            for (JsonElement e : a) {
                JsonObject x = e.getAsJsonObject();
                x.addProperty("path", x.get("path").getAsString().replace("http://img.example", ""));
            }
            return ok(a);
        }, "Game/all_search");
        s.route(r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.arr("keywords")) {
                a.add(o("keywords", e.getAsString()));
            }
            return ok(a);
        }, "Game/get_keywords");

        // ---- types
        for (boolean h5 : new boolean[]{false, true}) {
            s.route(r -> {
                JsonArray a = new JsonArray();
                for (JsonElement e : st.arr("types")) {
                    JsonObject t = e.getAsJsonObject();
                    int n = 0;
                    for (JsonObject g : st.games) {
                        n += num(g, "type") == num(t, "id") && isH5(g) == h5 ? 1 : 0;
                    }
                    if (n > 0) {
                        a.add(o("id", num(t, "id"), "type_name", str(t, "type_name"), "game_num", n,
                                "icon", Store.IMG + "type_" + num(t, "id") + ".png"));
                    }
                }
                return ok(a);
            }, h5 ? "Game/get_h5game_type_lists" : "Game/get_game_type_lists");
        }

        // ---- detail, collect, share, download
        ApiServer.H detail = r -> {
            JsonObject g = r.p("game_id").isEmpty() ? st.gameByTag(r.p("tag")) : st.game(r.pi("game_id", -1));
            if (g == null) {
                return err("游戏不存在");
            }
            return ok(pick(full(st, g, st.user(r)), DETAIL));
        };
        s.route(detail, "Game/get_game_detail", "Game/get_h5game_detail", "transaction/get_h5game_detail");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            JsonObject g = st.game(r.pi("game_id", -1));
            if (g == null) {
                return err("游戏不存在");
            }
            int id = g.get("id").getAsInt();
            if (r.p("status").equals("2")) {
                return u.collect.remove(id) ? Store.done("取消收藏成功") : err("尚未收藏");
            }
            return u.collect.add(id) ? Store.done("收藏成功") : err("已收藏");
        }, "Game/collect_game", "Game/h5_collect_game");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            JsonArray a = new JsonArray();
            for (Integer id : page(u.collect, null, r.page())) {
                JsonObject g = st.game(id);
                JsonObject f = pick(full(st, g, u), "id", "game_name", "game_size", "icon", "features", "dow_num");
                f.addProperty("ratio", (int) Double.parseDouble(str(g, "ratio").isEmpty() ? "0" : str(g, "ratio")));
                a.add(f);
            }
            return ok(a);
        }, "Game/my_collect_game");
        s.route(r -> {
            JsonObject g = st.game(r.pi("game_id", -1));
            if (g == null) {
                return err("游戏不存在");
            }
            int id = g.get("id").getAsInt();
            return ok(o("title", str(g, "game_name"), "icon", icon(g), "content", str(g, "features"),
                    "url", "http://app.example/media.php?s=/Game/share/id/" + id + ".html"));
        }, "Game/get_share_info");
        s.route(r -> {
            JsonObject g = st.game(r.p("game_id").isEmpty() ? r.pi("id", -1) : r.pi("game_id", -1));
            if (g == null || isH5(g)) {
                return err("游戏不存在");
            }
            g.addProperty("dow_num", num(g, "dow_num") + 1);
            return ok("http://app.example/Uploads/Apk/game_" + g.get("id").getAsInt() + ".apk");
        }, "Down/down");

        // ---- open servers
        s.route(r -> {
            long now = Store.now();
            boolean upcoming = r.p("status").equals("2");
            List<JsonObject> sv = new ArrayList<>(st.servers);
            sv.sort((a, b) -> Long.compare(a.get("start_time").getAsLong(), b.get("start_time").getAsLong())
                    * (upcoming ? 1 : -1));
            JsonArray a = new JsonArray();
            for (JsonObject x : page(sv, x -> gameOf(st, x) != null && (x.get("start_time").getAsLong() > now) == upcoming
                    && (!r.p("version").equals("3") || isH5(gameOf(st, x))), r.page())) {
                JsonObject g = gameOf(st, x);
                a.add(o("game_id", num(g, "id"), "game_name", str(g, "game_name"), "start_time", x.get("start_time").getAsString(),
                        "server_name", str(x, "server_name"), "pack_name", str(g, "pack_name"), "iconurl", icon(g)));
            }
            return ok(a);
        }, "Server/get_lists");
        s.route(r -> {
            long now = Store.now();
            boolean h5 = r.p("version").equals("3");
            String status = r.p("status");
            JsonArray a = new JsonArray();
            for (JsonObject x : page(st.servers, x -> gameOf(st, x) != null && num(x, "day") == 0 && isH5(gameOf(st, x)) == h5
                    && (!status.equals("2") || x.get("start_time").getAsLong() > now), r.page())) {
                JsonObject g = gameOf(st, x);
                a.add(o("game_id", num(g, "id"), "game_name", str(g, "game_name"), "server_name", str(x, "server_name"),
                        "start_time", x.get("start_time").getAsString(), "iconurl", icon(g), "tag", str(g, "tag"),
                        "game_suffix", str(g, "game_suffix")));
            }
            return ok(a);
        }, "Server/get_lists_today");
        s.route(r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : st.servers) {
                if (num(x, "game_id") == r.pi("game_id", -1)) {
                    a.add(o("start_time", x.get("start_time").getAsString(), "server_name", str(x, "server_name")));
                }
            }
            return ok(a);
        }, "Server/get_server_lists");
        s.route(r -> {
            JsonObject g = st.gameByTag(r.p("gnamejc"));
            JsonArray a = new JsonArray();
            for (JsonObject x : st.servers) {
                if (g != null && num(x, "game_id") == num(g, "id")) {
                    a.add(o("time", Store.date(x.get("start_time").getAsLong(), "yyyy-MM-dd HH:mm:ss"), "server", str(x, "server_name")));
                }
            }
            return a;
        }, "/games/querykaifu.php");
        s.route(r -> {
            JsonObject g = st.gameByTag(r.p("gnamejc"));
            JsonArray a = new JsonArray();
            for (JsonElement e : st.arr("gifts")) {
                JsonObject gift = e.getAsJsonObject();
                if (g != null && num(gift, "game_id") == num(g, "id")) {
                    a.add(o("gico", icon(g), "glbname", str(gift, "giftbag_name"), "gname", str(g, "game_name")));
                }
            }
            return a;
        }, "/games/querygift.php");

        // ---- recently played H5 games (the user's H5 sub-accounts)
        s.route(r -> {
            List<JsonObject> played = played(st, r.p("username"));
            if (played.isEmpty()) {
                return o();
            }
            JsonObject g = played.get(0);
            return o("gnamejc", str(g, "tag"), "gname", str(g, "game_name"), "gico", icon(g));
        }, "/api/get_h5_info.php");
        s.route(r -> {
            JsonArray a = new JsonArray();
            for (JsonObject g : played(st, r.p("username"))) {
                a.add(o("game_name", str(g, "game_name"), "path", icon(g), "tag", str(g, "tag")));
            }
            return o("code", 1, "msg", "success", "data", a);
        }, "/index.php/api/opengame/tenGamePlayed");
        // ---- games to recharge: client games (token) and played H5 games (act=history, by cookie or username)
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            JsonArray a = new JsonArray();
            for (JsonObject sa : u.subAccounts) {
                JsonObject g = st.game(num(sa, "game_id"));
                if (g != null && !isH5(g) && !a.contains(o("game_name", str(g, "game_name")))) {
                    a.add(o("game_name", str(g, "game_name")));
                }
            }
            return ok(a);
        }, "Game/get_user_recharge_game");
        s.route(r -> {
            String cookie = r.headers.getOrDefault("cookie", "");
            String account = cookie.contains("8090_accname=") ? cookie.replaceAll(".*8090_accname=([^;]*).*", "$1") : r.p("username");
            JsonArray a = new JsonArray();
            if (r.p("act").equals("history")) {
                for (JsonObject g : played(st, account)) {
                    a.add(o("game_name", str(g, "game_name") + "(" + str(g, "game_suffix") + ")"));
                }
            }
            return a;
        }, "/api/common/user.php");

        // ---- articles
        ApiServer.H articles = r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : page(st.list("articles"), e -> {
                JsonObject x = e.getAsJsonObject();
                return (r.p("category").isEmpty() || r.p("category").equals(str(x, "category")))
                        && (r.p("game_id").isEmpty() || r.p("game_id").equals(str(x, "game_id")));
            }, r.page())) {
                JsonObject x = e.getAsJsonObject();
                JsonObject g = st.game(num(x, "game_id"));
                int id = num(x, "id");
                a.add(o("id", id, "title", str(x, "title"), "cover", Store.IMG + "article_" + id + ".png",
                        "create_time", String.valueOf(st.started - 86400L * num(x, "days_ago")),
                        "url", "http://app.example/media.php?s=/Article/detail/id/" + id + ".html",
                        "description", str(x, "description"), "game_name", g == null ? "" : str(g, "game_name")));
            }
            return ok(a);
        };
        s.route(articles, "Article/get_activity_article", "Article/get_article_lists");

        // ---- comments
        s.route(r -> {
            int gid = r.pi("game_id", -1);
            List<JsonObject> mine = new ArrayList<>();
            for (int i = st.comments.size() - 1; i >= 0; i--) {
                if (num(st.comments.get(i), "game_id") == gid) {
                    mine.add(st.comments.get(i));
                }
            }
            List<JsonObject> shown = page(mine, null, r.page());
            // a page with no comments is "none" (status 0): the first page shows 该游戏暂无评论, a later one the end
            return shown.isEmpty() ? err("暂无评论") : ok(o("count", mine.size(), "data", comments(st, shown)));
        }, "comment/get_comment");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            List<JsonObject> mine = new ArrayList<>();
            for (int i = st.comments.size() - 1; i >= 0; i--) {
                if (u.account.equals(str(st.comments.get(i), "account"))) {
                    mine.add(st.comments.get(i));
                }
            }
            return ok(o("count", String.valueOf(mine.size()), "data", comments(st, page(mine, null, r.page()))));
        }, "Comment/my_comment");
        s.route(r -> {
            Store.User u = st.user(r);
            if (u == null) {
                return Store.needLogin();
            }
            if (st.game(r.pi("game_id", -1)) == null) {
                return err("游戏不存在");
            }
            if (r.p("comment").isEmpty()) {
                return err("评论内容不能为空");
            }
            st.comments.add(o("game_id", r.pi("game_id", -1), "account", u.account, "comment", r.p("comment"),
                    "create_time", String.valueOf(Store.now())));
            return Store.done("评论成功");
        }, "comment/add_comment");

        // ---- free-order ("nosingle") games
        s.route(r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : page(st.list("nosingle"), null, r.page())) {
                a.add(nosingle(st, e.getAsJsonObject(), null));
            }
            return ok(a);
        }, "Game/nosingle_game");
        s.route(r -> {
            Store.User u = st.users.get(r.p("account"));
            if (u == null) {
                return err("账号不存在");
            }
            JsonArray a = new JsonArray();
            for (Integer id : page(u.nosingle, null, r.page())) {
                a.add(nosingle(st, st.find("nosingle", id), u));
            }
            return ok(a);
        }, "Game/get_my_nosingle_game");
        s.route(r -> {
            // return_code 1 joined, -2 joined before, 0 no such user or free-order game
            Store.User u = st.users.get(r.p("account"));
            JsonObject n = st.find("nosingle", r.pi("nosingle_id", -1));
            if (u == null || n == null) {
                return o("status", 0, "return_code", 0, "msg", u == null ? "账号不存在" : "活动不存在");
            }
            return u.nosingle.add(num(n, "id")) ? o("status", 1, "return_code", 1, "msg", "参与成功")
                    : o("status", 0, "return_code", -2, "msg", "已参与");
        }, "Game/my_nosingle_game");
    }

    static JsonObject gameOf(Store st, JsonObject server) {
        return st.game(num(server, "game_id"));
    }

    static List<JsonObject> played(Store st, String account) {
        List<JsonObject> out = new ArrayList<>();
        Store.User u = st.users.get(account);
        if (u != null) {
            for (JsonObject sa : u.subAccounts) {
                JsonObject g = st.game(num(sa, "game_id"));
                if (g != null && isH5(g) && !out.contains(g)) {
                    out.add(g);
                }
            }
        }
        return out;
    }

    static JsonArray comments(Store st, List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject c : list) {
            Store.User u = st.users.get(str(c, "account"));
            a.add(o("head_img", u == null || u.headImg.isEmpty() ? Store.IMG + "head_default.png" : u.headImg,
                    "nickname", u == null ? str(c, "nickname") : u.nickname, "comment", str(c, "comment"),
                    "create_time", str(c, "create_time")));
        }
        return a;
    }

    static JsonObject nosingle(Store st, JsonObject n, Store.User u) {
        JsonObject g = st.game(num(n, "game_id"));
        JsonObject o = o("id", String.valueOf(num(n, "id")), "game_name", g == null ? "" : str(g, "game_name"),
                "path", g == null ? "" : icon(g), "reach_number", String.valueOf(num(n, "reach_number")),
                "nosingle_money", str(n, "nosingle_money"));
        if (u != null) {
            int invited = 0;
            for (Store.User x : st.users.values()) {
                invited += u.inviteCode.equals(x.invitedBy) ? 1 : 0;
            }
            o.addProperty("number", String.valueOf(invited));
            o.addProperty("invitation_code", u.inviteCode);
        }
        return o;
    }
}
