/*
 * Sends HTTP requests through xUtils and hands each reply to an Android Handler as a Message: what
 * is 1 with the reply text in obj on success, and 2 on a request error. The POST overloads differ
 * in whether the body and reply are Base64-wrapped and whether a one-minute cache is used. The
 * many DNS methods then turn such reply strings into beans, lists, maps, codes or flags. Most of
 * them parse a JSON object, go on only when status equals 1, read the data field, and return null
 * when status differs or any required key is missing or mistyped. Some also write the logged-in
 * UserInfo row or game type rows through DbUtils, or show a toast. Toplist and ToplistFive are
 * static lists that hold carousel slides between calls.
 */
package http;

import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.brilanex.bean.AboutUs;
import com.brilanex.bean.ActivityBean;
import com.brilanex.bean.AddressBean;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.BangbiBean;
import com.brilanex.bean.CommentInfo;
import com.brilanex.bean.DealBean;
import com.brilanex.bean.GameFenleiBean;
import com.brilanex.bean.GiftInfo;
import com.brilanex.bean.GiftTicket;
import com.brilanex.bean.InformationBean;
import com.brilanex.bean.JiFenBean;
import com.brilanex.bean.Kaifu;
import com.brilanex.bean.MyYaoqingBean;
import com.brilanex.bean.PinglunBean;
import com.brilanex.bean.SearchPager;
import com.brilanex.bean.ServerBean;
import com.brilanex.bean.ShareInfo;
import com.brilanex.bean.ShopBean;
import com.brilanex.bean.ShopDetBean;
import com.brilanex.bean.StartFuBean;
import com.brilanex.bean.TopTu;
import com.brilanex.bean.TypeInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.bean.XiaohaoBean;
import com.google.gson.Gson;
import com.mc.developmentkit.model.ApiResult;
import com.mc.developmentkit.util.CommonUtils;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpUtils {

    public static String result = null;


    public static ArrayList<SearchPager> SPlist = new ArrayList<>();//搜索界面的数据集合
    /**
     * Filled by DNSTopTu, which adds to this list and returns this same object, so every caller of
     * DNSTopTu holds a reference to one shared list rather than a list of its own.
     */
    public static ArrayList<TopTu> Toplist = new ArrayList<>();//轮播图的集合
    /**
     * Replaced by a fresh list at the start of each DNSTopTuFive call, so a caller that kept the
     * previous reference still sees the old slides while new callers get the new ones.
     */
    public static ArrayList<TopTu> ToplistFive = new ArrayList<>();//轮播图的集合
    /**
     * Used as the log tag when DNSDjjGame logs the filtered list.
     */
    private static final String TAG = "HttpUtils";

    /**
     * Sends params as the raw request body and reports back through handler. With target true, the
     * body is Base64-encoded before sending and the reply is Base64-decoded as UTF-8 before
     * delivery, so the server must speak that encoding on both legs. With false, both body and
     * reply pass through unchanged. No cache age is set here, unlike POST1.
     */
    public static void POST(final Handler handler, String Url, String params, boolean target) {
        final RequestParams requestParam = new RequestParams(Url);
        if (target==true) {
            // On a String, toString returns the string itself. getBytes uses the platform default
            // charset, which on Android is UTF-8, and Base64.DEFAULT wraps long output with line
            // breaks, so the server must accept wrapped Base64.
            String base64 = Base64.encodeToString(params.toString().getBytes(), Base64.DEFAULT);
            requestParam.setBodyContent(base64);
        }else {
            requestParam.setBodyContent(params);
        }

        // One Message is made for each request and filled in by whichever callback fires; the
        // handler tells success from failure only by what, 1 or 2.
        final Message msg = new Message();
        x.http().post(requestParam, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String json) {
                // what is set before decoding. If decoding throws, the catch below only logs, so
                // no message reaches the handler for that reply.
                msg.what = 1;
                try {
                    if (target==true) {
                        Logger.debug("加密返回的json", json);
                        // Base64.decode throws IllegalArgumentException on text that is not valid
                        // Base64. The surrounding catch takes any Exception, so that case is
                        // logged as well.
                        String result = new String(Base64.decode(json, Base64.DEFAULT), "utf-8");
                        msg.obj = result;
                        handler.sendMessage(msg);
                    } else {

                        Logger.debug("未加密返回的json", json);
                        msg.obj = json;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    Logger.debug("POST+json成功回调出错：", e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.debug("POST错误信息", ex.toString());
                // The error path leaves obj null, so a handler must read obj only when what is 1.
                msg.what = 2;
                handler.sendMessage(msg);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String result) {

                // Returns true without delivering the cached text, so in this overload only
                // onSuccess or onError reaches the handler.
                return true;
            }
        });
    }


    /**
     * Sends game_name and limit as body parameters and issues a GET, whatever the method name
     * says. The reply is delivered raw, with no Base64 step. A cached reply is delivered through
     * onCache with what 1, exactly like a fresh one.
     */
    public static void POST(final Handler handler, String Url, String pra, String limit) {
        final RequestParams requestParam = new RequestParams(Url);
        requestParam.addBodyParameter("game_name", pra);
        requestParam.addBodyParameter("limit", limit);

        // 1000 * 60 = 60,000 ms, so a cached reply is treated as usable for one minute.
        requestParam.setCacheMaxAge(1000 * 60);
        final Message msg = new Message();
        // Uses x.http().get, while the other two overloads call post.
        x.http().get(requestParam, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String json) {
                msg.what = 1;
                msg.obj = json;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                msg.what = 2;
                handler.sendMessage(msg);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String json) {
                // A cache hit fills the message exactly as onSuccess does, so the handler cannot
                // tell cached text from fresh text.
                msg.what = 1;
                msg.obj = json;
                handler.sendMessage(msg);
                return true;
            }
        });

    }

    /**
     * Always Base64-encodes the body and decodes the reply, as POST does with target true. It also
     * sets a one-minute cache and passes cached replies, decoded the same way, to the same handler
     * with what 1.
     */
    public static void POST1(final Handler handler, String Url, String params) {
        final RequestParams requestParam = new RequestParams(Url);
        String base64 = Base64.encodeToString(params.toString().getBytes(), Base64.DEFAULT);
        requestParam.setBodyContent(base64);
        final Message msg = new Message();
        // 60,000 ms, one minute. The cache age is set after the body because both are independent
        // settings on the same RequestParams.
        requestParam.setCacheMaxAge(1000 * 60);

        x.http().post(requestParam, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String json) {
                msg.what = 1;
                String result = "";
                try {
                    // UTF-8 is a charset every Java platform must support, so the
                    // UnsupportedEncodingException branch is only a formality of the String
                    // constructor.
                    result = new String(Base64.decode(json, Base64.DEFAULT), "utf-8");
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    Logger.debug("post请求出错", e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Sends what 2 first and then logs; obj stays null on this path.
                msg.what = 2;
                handler.sendMessage(msg);
                Logger.debug("POST异常", ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String json) {
                // The cache holds the reply as the server sent it, still in Base64, so it is
                // decoded here exactly like a fresh reply before it reaches the handler.
                msg.what = 1;
                String result = "";
                try {
                    result = new String(Base64.decode(json, Base64.DEFAULT), "utf-8");
                    msg.obj = result;
                    handler.sendMessage(msg);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    System.out.println("post请求出错+++++++" + e);
                }
                return true;
            }
        });
    }





    public static String getJson() {
        return result;
    }


    public static <E> ArrayList<E> DNS(String json) {
        return null;
    }

    public static String DNSDis(String json) {
        return "";

    }


    /**
     * Turns a search reply into AppInfo items. Status 1 yields one item per element of data, in
     * reply order. Any other status, or any required key that is missing or mistyped, yields null.
     * An empty data array yields an empty list rather than null, so a caller tells "no hits" from
     * "failure" by the null check.
     */
    public static ArrayList<AppInfo> DNSSearchResult(String json, TextView v) {
        Logger.debug("搜索结果json", json);
        ArrayList<AppInfo> applist = new ArrayList<>();
        try {
            JSONObject jsonObject1 = new JSONObject(json);
            int status = jsonObject1.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject1.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    AppInfo gameInfo = new AppInfo();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    gameInfo.id = jsonObject.getInt("id");
                    gameInfo.name = jsonObject.getString("game_name");
                    // org.json getInt coerces a double by truncation and parses numeric strings. A
                    // score of 4.8 therefore becomes 4 and then 4.0f, so the fraction is gone
                    // before the float cast.
                    gameInfo.rating = (float) jsonObject.getInt("game_score");
                    gameInfo.size = jsonObject.getString("game_size");
                    gameInfo.name = jsonObject.getString("game_name");
                    gameInfo.DownNum = jsonObject.getInt("dow_num");
                    gameInfo.packname = jsonObject.getString("pack_name");
                    gameInfo.iconurl = jsonObject.getString("icon");
                    gameInfo.discount = jsonObject.getString("discount");
                    gameInfo.fanli = jsonObject.getString("ratio");
                    gameInfo.features = jsonObject.getString("features");
                    applist.add(gameInfo);
                }
            } else {
                // return_code is read only to be fetched. If it is absent, getString throws and
                // the catch also returns null, so the result is null on this branch either way.
                jsonObject1.getString("return_code");
                applist = null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析搜索结果出错", e.toString());
            applist = null;
        }
        return applist;

    }

    /**
     * Same field mapping and null rules as DNSSearchResult. On a status other than 1 it also logs
     * return_code; that key is required there, or the catch returns null.
     */
    public static ArrayList<AppInfo> DNSMoreSearch(String json) {//搜索解析方法
        Logger.debug("搜索结果json", json);
        ArrayList<AppInfo> applist = new ArrayList<>();
        try {
            JSONObject jsonObject1 = new JSONObject(json);
            int status = jsonObject1.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject1.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    AppInfo gameInfo = new AppInfo();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    gameInfo.id = jsonObject.getInt("id");
                    gameInfo.name = jsonObject.getString("game_name");
                    gameInfo.rating = (float) jsonObject.getInt("game_score");
                    gameInfo.size = jsonObject.getString("game_size");
                    gameInfo.name = jsonObject.getString("game_name");
                    gameInfo.DownNum = jsonObject.getInt("dow_num");
                    gameInfo.packname = jsonObject.getString("pack_name");
                    gameInfo.iconurl = jsonObject.getString("icon");
                    gameInfo.discount = jsonObject.getString("discount");
                    gameInfo.fanli = jsonObject.getString("ratio");
                    gameInfo.features = jsonObject.getString("features");
                    applist.add(gameInfo);
                }
            } else {
                String return_code = jsonObject1.getString("return_code");
                Logger.debug("后台返回状态", "" + return_code);
                applist = null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析搜索结果出错", e.toString());
            applist = null;
        }
        return applist;

    }

    /**
     * A lighter mapping for game-name lists: no id, score or download count, but it does read
     * game_type_name and game_suffix. Every one of the five keys must exist in each element, or
     * the whole list is null.
     */
    public static List<AppInfo> DNSGamename(String json) {//解析游戏名称列表
        Logger.debug("解析游戏名称列表", json);
        List<AppInfo> list = new ArrayList<>();
        try {
            JSONObject jsonObject1 = new JSONObject(json);
            int status = jsonObject1.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject1.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    AppInfo gameInfo = new AppInfo();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    gameInfo.name = jsonObject.getString("game_name");
                    gameInfo.game_type_name = jsonObject.getString("game_type_name");
                    gameInfo.discount = jsonObject.getString("discount");
                    gameInfo.iconurl = jsonObject.getString("icon");
                    gameInfo.game_suffix = jsonObject.getString("game_suffix");

                    list.add(gameInfo);
                }

            } else {
                String return_code = jsonObject1.getString("return_code");
                Logger.debug("后台返回状态", "" + return_code);
                list = null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析搜索结果出错", e.toString());
            list = null;
        }
        return list;

    }

    /**
     * Reads the data array without checking status. Each slide is added to the static Toplist, and
     * that same list is returned, so the result is shared with every other caller of this method.
     */
    public static ArrayList<TopTu> DNSTopTu(String json) {//轮播图的解析
        Logger.debug("轮播图json", json);
        ArrayList<TopTu> list;
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray2 = jsonObject.getJSONArray("data");
            for (int j = 0; j < jsonArray2.length(); j++) {
                JSONObject jsonObject2 = jsonArray2.getJSONObject(j);
                TopTu searchPager = new TopTu();
                // The keys cross over: guan takes the reply's url field and url takes its data
                // field. Code that reads TopTu.url gets the value sent under data.
                searchPager.guan = jsonObject2.getString("url");
                searchPager.url = jsonObject2.getString("data");
                searchPager.title = jsonObject2.getString("title");
                Toplist.add(searchPager);
            }
            // Returns the static list itself, not a copy; changes a caller makes to it show up in
            // Toplist.
            list = Toplist;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析轮播图出错", e.toString());
            list = null;
        }
        return list;

    }

    /**
     * Same as DNSTopTu but fills and returns the static ToplistFive, which each call starts afresh,
     * so a reload holds only the slides of its own reply.
     */
    public static ArrayList<TopTu> DNSTopTuFive(String json) {//轮播图的解析
        Logger.debug("轮播图json", json);
        ArrayList<TopTu> list;
        try {
            // Reset happens before parsing starts. If parsing fails partway through, ToplistFive
            // keeps the slides read so far while the method returns null.
            ToplistFive = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray2 = jsonObject.getJSONArray("data");
            for (int j = 0; j < jsonArray2.length(); j++) {
                JSONObject jsonObject2 = jsonArray2.getJSONObject(j);
                TopTu searchPager = new TopTu();
                searchPager.guan = jsonObject2.getString("url");
                searchPager.url = jsonObject2.getString("data");
                searchPager.title = jsonObject2.getString("title");
                ToplistFive.add(searchPager);
            }
            list = ToplistFive;
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析轮播图出错", e.toString());
            list = null;
        }
        return list;

    }


    /**
     * Collects only the data string of each slide for the home carousel. Status is not checked, so
     * a reply with a data array is parsed whatever its status.
     */
    public static List<String> DNSLunBo(String json) {//首页轮播图的解析
        Logger.debug("轮播图json", json);
        List<String> images = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray2 = jsonObject.getJSONArray("data");
            for (int j = 0; j < jsonArray2.length(); j++) {
                JSONObject jsonObject2 = jsonArray2.getJSONObject(j);
                String url = jsonObject2.getString("data");
                // replace swaps every occurrence, not only the prefix. A value that begins with
                // http: comes back beginning with https:. A value already on https: is unchanged,
                // because "https:" does not contain "http:".
                url = url.replace("http:", "https:");
                images.add(url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析轮播图出错", e.toString());
            images = null;
        }
        return images;

    }

    /**
     * Does two things in order: it stores every game type from data in the local database, then
     * maps list into AppInfo items. Because the types are saved first, a failure while reading
     * list still leaves the types saved, even though the method returns null.
     */
    public static ArrayList<AppInfo> DNSFirstPager(String json) {//解析首页4个列表的游戏信息
        Logger.debug("首页4个页面json", json);
        ArrayList<AppInfo> applist = new ArrayList<>();
        // Fetched once, outside the try, so the loop below reuses one DbManager for every
        // saveOrUpdate.
        final DbManager db = DbUtils.getDb();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArraytype = jsonObject.getJSONArray("data");
            for (int i1 = 0; i1 < jsonArraytype.length(); i1++) {
                JSONObject jsonObject2 = jsonArraytype.getJSONObject(i1);
                TypeInfo typeinfo = new TypeInfo();
                typeinfo.id = jsonObject2.getInt("id");
                typeinfo.type = jsonObject2.getString("type_name");
                // saveOrUpdate keys on the TypeInfo id, so a type sent again replaces the row with
                // the same id instead of adding a duplicate. That holds if id is the table key, as
                // the id field suggests.
                db.saveOrUpdate(typeinfo);
            }

            JSONArray jsonArray = jsonObject.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject3 = jsonArray.getJSONObject(i);
                AppInfo app = new AppInfo();

                app.id = jsonObject3.getInt("id");
                // The numeric type id goes into role and recommend_status into sanlei; both are
                // read with getInt, so non-numeric values fail the whole parse.
                app.role = jsonObject3.getInt("game_type_id");
                app.sanlei = jsonObject3.getInt("recommend_status");
                app.url = jsonObject3.getString("and_dow_address");
                app.iconurl = jsonObject3.getString("icon");
                app.size = jsonObject3.getString("game_size");
                app.TuUrl = jsonObject3.getString("cover");
                app.name = jsonObject3.getString("game_name");
                app.introduce = jsonObject3.getString("features");
                applist.add(app);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("解析首页4个页面异常", e.toString());
            applist = null;
        }


        return applist;

    }

    /**
     * Merges the server's profile into the locally stored login user and saves it. It returns that
     * same object on success and null otherwise.
     */
    public static UserInfo DNSUser(String json) {//解析用户信息
        Logger.debug("用户信息json", json);
        UserInfo info;
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                // Starts from the stored login user, so fields the reply does not carry, such as
                // token, keep their stored values. If no user is stored and this returns null, the
                // first field write throws and the catch returns null.
                info = AppUtils2.getLoginUser();
                JSONObject js = jsonObject.getJSONObject("data");
                info.balance = js.getString("balance");
                info.phone = js.getString("phone");
                info.tou = js.getString("head_img");
                info.sex = js.getInt("sex");
                info.account = js.getString("account");
                info.jifen = js.getString("point");
                info.nickname = js.getString("nickname");
                info.idcard = js.getString("idcard");
                // age_status and sex are read as ints; a string value that is not a number fails
                // the whole update.
                info.age_status = js.getInt("age_status");
                info.real_name = js.getString("real_name");
                DbManager db = DbUtils.getDb();
                // saveOrUpdate writes the merged user back, so later calls to
                // AppUtils2.getLoginUser see the fresh balance and profile.
                db.saveOrUpdate(info);
            } else {
                // return_code is read as an int here. A non-numeric code makes getInt throw, and
                // the outer catch also returns null.
                int return_code = jsonObject.getInt("return_code");
                Logger.debug("获取用户信息返回码", "" + return_code);

                info = null;

            }
        } catch (Exception e) {
            Logger.debug("用户信息报错", e.toString());
            info = null;
        }
        return info;

    }


    /**
     * Reads only the data field of each slide into TopTu.url, into a fresh list on every call,
     * unlike DNSTopTu, which uses the shared Toplist.
     */
    public static ArrayList<TopTu> DNSTopTulist(String json) {
        Logger.debug("轮播图json", json);
        ArrayList<TopTu> ToInfos = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            // msg is read before the status check, so a reply without msg fails to parse even when
            // status is 1.
            String msg = jsonObject.getString("msg");
            if (status == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    TopTu topTu = new TopTu();
                    topTu.url = jsonObject1.getString("data");
                    ToInfos.add(topTu);
                }
            } else {
                // The server's msg is shown to the user as a toast, and the result is null.
                ToastUtils.showToast(msg);
                ToInfos = null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("轮播图报错", e.toString());
            ToInfos = null;
        }
        return ToInfos;

    }

    /**
     * On status 1, returns data read as a plain string. Otherwise it toasts return_code and
     * returns null. A malformed reply returns null with no toast.
     */
    public static String DNSdownUrl(String string) {//获取下载链接解析
        Logger.debug("获取下载链接JSON", string);

        String url;
        try {
            JSONObject jsonObject = new JSONObject(string);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                url = jsonObject.getString("data");

            } else {
                String msg = jsonObject.getString("return_code");

                ToastUtils.showToast(msg);
                url = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析获取下载错误", e.toString());
            url = null;
        }
        return url;

    }


    /**
     * Maps ranking lists with the broadest field set, including tag, game_type_name,
     * recommend_status, first_publish and game_suffix. Any missing required key nulls the whole
     * list. A status other than 1 shows a toast carrying the status number.
     */
    public static ArrayList<AppInfo> DNSGameList(String s) {//解析游戏排行列表
        Logger.debug("解析游戏排行列表", s);
        ArrayList<AppInfo> gameInfos = new ArrayList<>();
        try {
            JSONObject jsonObject1 = new JSONObject(s);
            int status = jsonObject1.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject1.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    AppInfo gameInfo = new AppInfo();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    gameInfo.id = jsonObject.getInt("id");
                    gameInfo.name = jsonObject.getString("game_name");
                    gameInfo.rating = (float) jsonObject.getInt("game_score");
                    gameInfo.size = jsonObject.getString("game_size");
                    gameInfo.name = jsonObject.getString("game_name");
                    gameInfo.DownNum = jsonObject.getInt("dow_num");
                    gameInfo.packname = jsonObject.getString("pack_name");
                    gameInfo.iconurl = jsonObject.getString("icon");
                    gameInfo.fanli = jsonObject.getString("ratio");
                    gameInfo.features = jsonObject.getString("features");
                    gameInfo.tag = jsonObject.getString("tag");
                    gameInfo.game_type_name = jsonObject.getString("game_type_name");
                    gameInfo.recommendStatus = jsonObject.getString("recommend_status");
                    gameInfo.first_publish = jsonObject.getString("first_publish");
                    gameInfo.game_suffix = jsonObject.getString("game_suffix");
                    // playnum is optional here. getInt throws when the key is missing or not
                    // numeric, and the inner catch then sets PlayNum to 1 instead of failing the
                    // whole list. For example, "playnum": "abc" gives 1, and 37 gives 37.
                    try {
                        Integer PlayNum = jsonObject.getInt("playnum");
                        if (PlayNum != null) {
                            gameInfo.PlayNum = PlayNum;
                        }
                    } catch (Exception e) {
                        gameInfo.PlayNum = 1;
                    }
                    gameInfos.add(gameInfo);
                }
            } else {
                // The toast shows the numeric status, for example "后台返回状态0" when status is 0.
                ToastUtils.showToast("后台返回状态" + status);
                gameInfos = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("解析游戏列表出错", e.toString());
            gameInfos = null;
        }
        return gameInfos;

    }

    /**
     * Maps the all-games search list. It returns null without a toast on a status other than 1,
     * and null on any parse error.
     */
    public static ArrayList<AppInfo> DNSAllGame(String s) {//解析搜索游戏列表
        Logger.debug("解析搜索游戏列表", s);
        ArrayList<AppInfo> gameInfos = new ArrayList<>();
        try {
            JSONObject jsonObject1 = new JSONObject(s);
            int status = jsonObject1.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject1.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    AppInfo gameInfo = new AppInfo();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    gameInfo.id = jsonObject.getInt("id");
                    gameInfo.name = jsonObject.getString("game_name");
                    gameInfo.game_type_name = jsonObject.getString("game_type_name");
                    gameInfo.features = jsonObject.getString("features");
                    gameInfo.size = jsonObject.getString("game_size");
                    // Here playnum is required: a missing value throws and nulls the whole list,
                    // unlike DNSGameList, where it falls back to 1.
                    gameInfo.PlayNum = jsonObject.getInt("playnum");
                    gameInfo.tag = jsonObject.getString("tag");
                    gameInfo.first_publish = jsonObject.getString("first_publish");
                    // game_type is taken from tag_type as an int.
                    gameInfo.game_type = jsonObject.getInt("tag_type");
                    gameInfo.game_suffix = jsonObject.getString("game_suffix");
                    // The icon address is built by putting a fixed prefix in front of the relative
                    // path field, so path must hold only the part after that prefix.
                    gameInfo.iconurl = "http://cdn.example" + jsonObject.getString("path");
                    gameInfos.add(gameInfo);
                }
            } else {
                gameInfos = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("解析游戏列表出错", e.toString());
            gameInfos = null;
        }
        return gameInfos;

    }


    /**
     * Same as DNSGameList, but it also reads is_djj, first_discount, continue_discount and
     * appointment. All four are required, so a reply lacking any of them nulls the list.
     */
    public static ArrayList<AppInfo> DNSGameListAppointment(String s) {//解析游戏游戏预约排行列表
        Logger.debug("解析预约游戏", s);
        ArrayList<AppInfo> gameInfos = new ArrayList<>();
        try {
            JSONObject jsonObject1 = new JSONObject(s);
            int status = jsonObject1.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject1.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    AppInfo gameInfo = new AppInfo();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    gameInfo.id = jsonObject.getInt("id");
                    gameInfo.name = jsonObject.getString("game_name");
                    gameInfo.rating = (float) jsonObject.getInt("game_score");
                    gameInfo.size = jsonObject.getString("game_size");
                    gameInfo.name = jsonObject.getString("game_name");
                    Logger.debug("打印预约游戏", gameInfo.name);
                    gameInfo.DownNum = jsonObject.getInt("dow_num");
                    gameInfo.packname = jsonObject.getString("pack_name");
                    gameInfo.iconurl = jsonObject.getString("icon");
                    gameInfo.fanli = jsonObject.getString("ratio");
                    gameInfo.features = jsonObject.getString("features");
                    gameInfo.tag = jsonObject.getString("tag");
                    gameInfo.game_type_name = jsonObject.getString("game_type_name");
                    gameInfo.recommendStatus = jsonObject.getString("recommend_status");
                    gameInfo.first_publish = jsonObject.getString("first_publish");
                    gameInfo.is_djj = jsonObject.getInt("is_djj");
                    gameInfo.first_discount = jsonObject.getInt("first_discount");
                    // getDouble keeps the fraction, for example 8.5 stays 8.5f, while
                    // first_discount above is truncated by getInt.
                    gameInfo.continue_discount = (float) jsonObject.getDouble("continue_discount");
                    gameInfo.appointment = jsonObject.getInt("appointment");
                    gameInfo.game_suffix = jsonObject.getString("game_suffix");
                    try {
                        Integer PlayNum = jsonObject.getInt("playnum");
                        if (PlayNum != null) {
                            gameInfo.PlayNum = PlayNum;
                        }
                    } catch (Exception e) {
                        gameInfo.PlayNum = 1;
                    }
                    gameInfos.add(gameInfo);
                }
            } else {
                ToastUtils.showToast("后台返回状态" + status);
                gameInfos = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("解析游戏列表出错", e.toString());
            gameInfos = null;
        }
        return gameInfos;

    }

    /**
     * Same mapping as DNSGameListAppointment without appointment, plus a filter that drops games
     * whose size is exactly "0".
     */
    public static ArrayList<AppInfo> DNSGameListhome(String s) {//解析游戏首页游戏列表
        Logger.debug("解析游戏排行列表", s);
        ArrayList<AppInfo> gameInfos = new ArrayList<>();
        try {
            JSONObject jsonObject1 = new JSONObject(s);
            int status = jsonObject1.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject1.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    AppInfo gameInfo = new AppInfo();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    gameInfo.id = jsonObject.getInt("id");
                    gameInfo.name = jsonObject.getString("game_name");
                    gameInfo.rating = (float) jsonObject.getInt("game_score");
                    gameInfo.size = jsonObject.getString("game_size");
                    gameInfo.name = jsonObject.getString("game_name");
                    gameInfo.DownNum = jsonObject.getInt("dow_num");
                    gameInfo.packname = jsonObject.getString("pack_name");
                    gameInfo.iconurl = jsonObject.getString("icon");
                    gameInfo.fanli = jsonObject.getString("ratio");
                    gameInfo.features = jsonObject.getString("features");
                    gameInfo.tag = jsonObject.getString("tag");
                    gameInfo.game_type_name = jsonObject.getString("game_type_name");
                    gameInfo.recommendStatus = jsonObject.getString("recommend_status");
                    gameInfo.first_publish = jsonObject.getString("first_publish");
                    gameInfo.is_djj = jsonObject.getInt("is_djj");
                    gameInfo.first_discount = jsonObject.getInt("first_discount");
                    gameInfo.continue_discount = (float) jsonObject.getDouble("continue_discount");
                    gameInfo.game_suffix = jsonObject.getString("game_suffix");
                    try {
                        Integer PlayNum = jsonObject.getInt("playnum");
                        if (PlayNum != null) {
                            gameInfo.PlayNum = PlayNum;
                        }
                    } catch (Exception e) {
                        gameInfo.PlayNum = 1;
                    }
                    // Exact string comparison: "0" is dropped, while "0.0", "0MB" and "" are kept.
                    // A null size cannot occur, because getString never returns null; it throws
                    // instead.
                    if (!gameInfo.size.equals("0")) {
                        gameInfos.add(gameInfo);
                    }
                }
            } else {
                ToastUtils.showToast("后台返回状态" + status);
                gameInfos = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("解析游戏列表出错", e.toString());
            gameInfos = null;
        }
        return gameInfos;

    }


    /**
     * Parses a bare JSON array with no status wrapper. Each element must carry every key read
     * here, including playnum, or the whole list is null.
     */
    public static List<AppInfo> DNSHotGameList(String s) {//解析精选页面热门游戏
        Logger.debug("解析精选页面热门游戏", s);
        List<AppInfo> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(s);
            for (int i = 0; i < jsonArray.length(); i++) {
                AppInfo gameInfo2 = new AppInfo();
                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                gameInfo2.id = jsonObject2.getInt("id");
                gameInfo2.name = jsonObject2.getString("game_name");
                // path is stored as is, with no prefix, unlike DNSAllGame, which puts a prefix in
                // front of the same field.
                gameInfo2.iconurl = jsonObject2.getString("path");
                gameInfo2.game_type = jsonObject2.getInt("tag_type");
                gameInfo2.tag = jsonObject2.getString("tag");
                gameInfo2.game_type_name = jsonObject2.getString("game_type_name");
                gameInfo2.continue_discount = (float) jsonObject2.getDouble("continue_discount");
                gameInfo2.features = jsonObject2.getString("features");
                gameInfo2.first_publish = jsonObject2.getString("first_publish");
                gameInfo2.PlayNum = jsonObject2.getInt("playnum");
                gameInfo2.size = jsonObject2.getString("game_size");
                gameInfo2.game_suffix = jsonObject2.getString("game_suffix");
                list.add(gameInfo2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }


    /**
     * Keeps only name, icon and tag for the horizontal strip; id is not read, so items from this
     * list carry AppInfo's default id.
     */
    public static ArrayList<AppInfo> DNSGameList1(String s) {//解析横向精品游戏
        Logger.debug("解析横向精品游戏", s);
        ArrayList<AppInfo> gameInfos = new ArrayList<>();
        try {
            JSONObject jsonObject1 = new JSONObject(s);
            int status = jsonObject1.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject1.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    AppInfo gameInfo = new AppInfo();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    gameInfo.name = jsonObject.getString("game_name");
                    gameInfo.iconurl = jsonObject.getString("icon");
                    gameInfo.tag = jsonObject.getString("tag");
                    gameInfos.add(gameInfo);
                }
            } else {
                ToastUtils.showToast("后台返回状态" + status);
                gameInfos = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("解析游戏列表出错", e.toString());
            gameInfos = null;
        }
        return gameInfos;

    }

    /**
     * Same field set and null rules as DNSSearchResult, but a status other than 1 also shows a
     * toast with the status number.
     */
    public static ArrayList<AppInfo> DNSGameFenList(String s) {//解析游戏分类
        Logger.debug("解析游戏分类列表", s);
        ArrayList<AppInfo> gameInfos = new ArrayList<>();
        try {
            JSONObject jsonObject1 = new JSONObject(s);
            int status = jsonObject1.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject1.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    AppInfo gameInfo = new AppInfo();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    gameInfo.id = jsonObject.getInt("id");
                    gameInfo.name = jsonObject.getString("game_name");
                    gameInfo.rating = (float) jsonObject.getInt("game_score");
                    gameInfo.size = jsonObject.getString("game_size");
                    gameInfo.name = jsonObject.getString("game_name");
                    gameInfo.DownNum = jsonObject.getInt("dow_num");
                    gameInfo.packname = jsonObject.getString("pack_name");
                    gameInfo.iconurl = jsonObject.getString("icon");
                    gameInfo.discount = jsonObject.getString("discount");
                    gameInfo.fanli = jsonObject.getString("ratio");
                    gameInfo.features = jsonObject.getString("features");
                    gameInfos.add(gameInfo);
                }
            } else {
                ToastUtils.showToast("后台返回状态" + status);
                gameInfos = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("解析游戏fenlei出错", e.toString());
            gameInfos = null;
        }
        return gameInfos;

    }


    /**
     * Maps news items. Status 1 yields a list, possibly empty; any other status logs return_code
     * and yields null. Every item needs all seven keys.
     */
    public static List<InformationBean> DNSInformation(String json) {//解析资讯
        Logger.debug("解析资讯", json);
        List<InformationBean> informationBeen = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    InformationBean in = new InformationBean();
                    in.id = jsonObject1.getInt("id");
                    in.title = jsonObject1.getString("title");
                    in.icon = jsonObject1.getString("cover");
                    // create_time is passed through CommonUtils.formatTime before it is stored, so
                    // InformationBean.time holds display text rather than the raw value.
                    in.time = CommonUtils.formatTime(jsonObject1.getString("create_time"));
                    in.url = jsonObject1.getString("url");
                    in.introduce = jsonObject1.getString("description");
                    in.gamename = jsonObject1.getString("game_name");
                    informationBeen.add(in);
                }
            } else {
                String return_code = jsonObject.getString("return_code");
                Logger.debug("资讯返回码", return_code);
                informationBeen = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析资讯异常", e.toString());
            informationBeen = null;
        }
        return informationBeen;

    }

    /**
     * Builds one ShopDetBean from the data object. It returns null on a status other than 1, after
     * logging return_code, or on any missing key.
     */
    public static ShopDetBean DNSshopdet(String string) {//解析商品详情数据
        Logger.debug("商品详情json", string);
        ShopDetBean bean;
        try {
            JSONObject jsonObject = new JSONObject(string);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                bean = new ShopDetBean();
                bean.icon = jsonObject1.getString("cover");
                bean.name = jsonObject1.getString("good_name");
                bean.jifen = jsonObject1.getString("price");
                bean.xiangqing = jsonObject1.getString("good_info");
                bean.shuliang = jsonObject1.getString("number");
                // good_type is read with getInt into xushi, while every other field here is kept
                // as a string, number and price included.
                bean.xushi = jsonObject1.getInt("good_type");
            } else {
                String msg = jsonObject.getString("return_code");
                Logger.debug("商品详情返回码", msg);

                bean = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析商品详情出错", e.toString());
            bean = null;
        }
        return bean;

    }


    /**
     * Returns the start-up ad address from data.app_home_start. It is null both when status is not
     * 1, in which case msg is shown as a toast, and when parsing fails.
     */
    public static String DNSAdHome(String s) {//获取首页广告
        String HomeUrl = null;
        try {
            JSONObject jsonObject = new JSONObject(s);
            int code = jsonObject.getInt("status");
            if (code == 1) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                HomeUrl = jsonObject1.getString("app_home_start");
            } else {
                String msg = jsonObject.getString("msg");
                ToastUtils.showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析关于我们出错1", e.toString());
        }

        return HomeUrl;
    }

    /**
     * Builds the about-us bean, which also carries version-update fields. Every key read here is
     * required, so a reply lacking, for example, update_msg yields null and the version check gets
     * nothing.
     */
    public static AboutUs DNSAboutUs(String s) {//解析关于我们数据
        Logger.debug("关于我们json", s);
        AboutUs us;
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                us = new AboutUs();
                us.iconUrl = jsonObject1.getString("about_ico");
                us.appname = jsonObject1.getString("app_name");
                us.gongzhonghao = jsonObject1.getString("weixin");
                us.guanwang = jsonObject1.getString("network");
                us.kefuQQ = jsonObject1.getString("qq");
                us.wanjiaqun = jsonObject1.getString("qq_group");
                us.wanjiaqunkey = jsonObject1.getString("qq_group_key");

                //下面是版本更新信息
                us.version_name = jsonObject1.getString("version_name");
                us.version_hao = jsonObject1.getString("version");
                us.versionUrl = jsonObject1.getString("app_download");
                us.update_msg = jsonObject1.getString("update_msg");
                // force is kept as a string; it is read with getString, so a boolean or numeric
                // value arrives in its text form, such as "true" or "1".
                us.force = jsonObject1.getString("force");

                us.welcome_pic = jsonObject1.getString("app_welcome");
            } else {
                String msg = jsonObject.getString("msg");
                ToastUtils.showToast(msg);
                us = null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析关于我们出错", e.toString());
            us = null;
        }
        return us;

    }

    /**
     * Returns the server's return_code on a successful parse and 0 on any failure. On status 1 it
     * also replaces the locally stored user with the newly registered account.
     */
    public static int DNSRegister(String s) {//解析注册返回的信息
        Logger.debug("注册返回json", s);
        int code = 0;
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            // return_code is read before the status check, so it is required even on failure, and
            // it is what the method returns for both outcomes.
            code = jsonObject.getInt("return_code");
            if (status == 1) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                //注册结果返回为 1 则（成功），保存注册账号信息到本地
                UserInfo userInfo = new UserInfo();
                userInfo.account = jsonObject1.getString("account");
                userInfo.nickname = jsonObject1.getString("nickname");
                userInfo.token = jsonObject1.getString("token");
                userInfo.sex = jsonObject1.getInt("sex");
                userInfo.h5_token = jsonObject1.getString("h5_token");
                userInfo.update_token = jsonObject1.getString("update_token");
                // The stored user always gets id 1. Together with the delete just below, this
                // keeps at most one UserInfo row.
                userInfo.id = 1;
                final DbManager db = DbUtils.getDb();
                // Deleting every UserInfo row before saving means no earlier account survives a
                // new registration.
                db.delete(UserInfo.class);
                db.saveOrUpdate(userInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("解析注册返回出错", e.toString());
            code = 0;
        }
        return code;

    }

    /**
     * Lists bound-balance records as game name and balance. On a status other than 1, return_code
     * is shown as a toast and the result is null.
     */
    public static List<BangbiBean> DNSBBJL(String s) {//绑定游戏平台币记录数据
        Logger.debug("绑定平台币记录json", s);
        List<BangbiBean> informationBeen = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    BangbiBean in = new BangbiBean();
                    in.name = jsonObject1.getString("game_name");
                    in.yue = jsonObject1.getString("bind_balance");
                    informationBeen.add(in);
                }
            } else {
                String return_code = jsonObject.getString("return_code");
                ToastUtils.showToast(return_code);
                informationBeen = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析绑定记录异常", e.toString());
            informationBeen = null;
        }
        return informationBeen;
    }

    /**
     * Maps points-earned records as name, time and point. A status other than 1 logs return_code
     * and returns null.
     */
    public static List<JiFenBean> DNSJfHq(String s) {//获得积分记录数据
        Logger.debug("获得积分记录json", s);
        List<JiFenBean> informationBeen = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    JiFenBean in = new JiFenBean();
                    in.name = jsonObject1.getString("name");
                    in.time = jsonObject1.getString("create_time");
                    in.jifen = jsonObject1.getString("point");
                    informationBeen.add(in);
                }
            } else {
                String return_code = jsonObject.getString("return_code");
                Logger.debug("获得积分返回码", return_code);
                informationBeen = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析获得积分记录异常", e.toString());
            informationBeen = null;
        }
        return informationBeen;
    }

    /**
     * Maps points-spent records. Here name comes from good_name and jifen from pay_amount, with
     * number, good_type and id also required.
     */
    public static List<JiFenBean> DNSJfSy(String s) {//使用积分记录数据
        Logger.debug("使用积分记录json", s);
        List<JiFenBean> informationBeen = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    JiFenBean in = new JiFenBean();
                    in.name = jsonObject1.getString("good_name");
                    in.time = jsonObject1.getString("create_time");
                    in.jifen = jsonObject1.getString("pay_amount");
                    in.shu = jsonObject1.getString("number");
                    in.type = jsonObject1.getString("good_type");
                    in.id = jsonObject1.getInt("id");
                    informationBeen.add(in);
                }
            } else {
                String return_code = jsonObject.getString("return_code");
                Logger.debug("使用积分返回码", return_code);
                informationBeen = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析使用积分记录异常", e.toString());
            informationBeen = null;
        }
        return informationBeen;
    }

    /**
     * Maps the user's favourites. Exception is caught, so any failure, JSON or not, returns null.
     */
    public static ArrayList<AppInfo> DNSSC(String s) {//解析我的收藏列表
        Logger.debug("我的收藏列表json", s);
        ArrayList<AppInfo> gameInfos = new ArrayList<>();
        try {
            JSONObject jsonObject1 = new JSONObject(s);
            int status = jsonObject1.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject1.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    AppInfo gameInfo = new AppInfo();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    gameInfo.id = jsonObject.getInt("id");
                    gameInfo.name = jsonObject.getString("game_name");
                    // rating is filled from ratio, not game_score as in the other lists, and is
                    // truncated to an int by getInt before the cast.
                    gameInfo.rating = (float) jsonObject.getInt("ratio");
                    gameInfo.size = jsonObject.getString("game_size");
                    gameInfo.iconurl = jsonObject.getString("icon");
                    gameInfo.features = jsonObject.getString("features");
                    gameInfo.DownNum = jsonObject.getInt("dow_num");
                    gameInfos.add(gameInfo);
                }
            } else {
                String return_code = jsonObject1.getString("return_code");
                Logger.debug("我的收藏返回码", return_code);
                gameInfos = null;

            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("解析游戏列表出错", e.toString());
            gameInfos = null;
        }
        return gameInfos;
    }

    /**
     * Parses a user's comments and also writes the total into v, for example "共12条评论" when count
     * is 12. The TextView is touched during parsing, so like any Android view it must be called on
     * the UI thread.
     */
    public static List<PinglunBean> DNSMyPinglun(String s, TextView v) {
        Logger.debug("我的评论json", s);
        List<PinglunBean> informationBeen = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                String count = jsonObject1.getString("count");
                // The count text is set before the list is read, so a later parse failure leaves
                // the label updated while the method returns null.
                v.setText("共" + count + "条评论");
                JSONArray jsonArray = jsonObject1.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    PinglunBean in = new PinglunBean();
                    in.name = jsonObject2.getString("nickname");
                    in.time = jsonObject2.getString("create_time");
                    in.icon = jsonObject2.getString("head_img");
                    in.conte = jsonObject2.getString("comment");
                    informationBeen.add(in);
                }
            } else {
                String return_code = jsonObject.getString("return_code");
                Logger.debug("我的评论返回码", return_code);
                informationBeen = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析我的评论异常", e.toString());
            informationBeen = null;
        }
        return informationBeen;
    }

    /**
     * On status 1 maps each invitation to account, time and award_coin; all three keys are
     * required.
     */
    public static List<MyYaoqingBean> DNSMyYaoqing(String s) {
        Logger.debug("我的邀请json", s);
        List<MyYaoqingBean> informationBeen = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    MyYaoqingBean in = new MyYaoqingBean();
                    in.account = jsonObject2.getString("user_account");
                    in.time = jsonObject2.getString("create_time");
                    in.qian = jsonObject2.getString("award_coin");
                    informationBeen.add(in);
                }
            } else {
                String string = jsonObject.getString("");
                ToastUtils.showToast(string);
                informationBeen = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析我的邀请异常", e.toString());
            informationBeen = null;
        }
        return informationBeen;
    }

    /**
     * Parses a bare array with no status. title goes into jifen, and the single cover_id value
     * fills time, name and shu alike.
     */
    public static List<JiFenBean> DNSDHJL(String s) {
        Logger.debug("积分记录json", s);
        List<JiFenBean> informationBeen = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(s);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JiFenBean in = new JiFenBean();
                in.jifen = jsonObject.getString("title");
                in.time = jsonObject.getString("cover_id");
                in.name = jsonObject.getString("cover_id");
                in.shu = jsonObject.getString("cover_id");
                informationBeen.add(in);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析积分记录异常", e.toString());
            informationBeen = null;
        }
        return informationBeen;
    }

    /**
     * Maps address entries. name, phone, address and city are kept as strings and id as an int,
     * with city stored in shiqu.
     */
    public static List<AddressBean> DNSAddress(String s) {
        Logger.debug("收货地址json", s);
        List<AddressBean> informationBeen = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    AddressBean in = new AddressBean();
                    in.phone = jsonObject2.getString("phone");
                    in.address = jsonObject2.getString("address");
                    in.name = jsonObject2.getString("name");
                    in.shiqu = jsonObject2.getString("city");
                    in.id = jsonObject2.getInt("id");
                    informationBeen.add(in);
                }
            } else {
                String return_code = jsonObject.getString("return_code");
                Logger.debug("获取收货地址返回码", return_code);
                informationBeen = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析收货地址异常", e.toString());
            informationBeen = null;
        }
        return informationBeen;
    }

    /**
     * Starts from true and flips to false on a status other than 1 or on a parse error, so only a
     * well-formed reply with status 1 returns true.
     */
    public static boolean DNSSaveAddress(String s) {
        boolean b = true;
        Logger.debug("保存收货地址json", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            // return_code is read before the check, so a reply without it returns false even when
            // status is 1.
            String return_code = jsonObject.getString("return_code");
            if (status != 1) {
                Logger.debug("添加收货地址返回码", return_code);
                b = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析收货地址失败", e.toString());
            b = false;
        }
        return b;
    }


    /**
     * Reads the ordinary gift packs under data.ordinary. Each gift gets the constant "0000" as
     * game_name rather than a value from the reply.
     */
    public static List<GiftInfo> DNSGiftList(String s) {
        Logger.debug("单个礼包列表json", s);
        List<GiftInfo> informationBeen = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            int return_code = jsonObject.getInt("return_code");
            // data and return_code are read before the status check, so a failure reply without a
            // data object or an int return_code ends in the catch and returns null.
            JSONObject obj = jsonObject.getJSONObject("data");
            if (status == 1) {
                JSONArray jsonArray = obj.getJSONArray("ordinary");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    GiftInfo in = new GiftInfo();
                    in.gift_id = jsonObject1.getInt("id");
                    in.giftbag_name = jsonObject1.getString("giftbag_name");
                    in.icon = jsonObject1.getString("icon");
                    in.jieshao = jsonObject1.getString("desribe");
                    in.num = jsonObject1.getString("novice_num");
                    in.game_name = "0000";
                    informationBeen.add(in);
                }
            } else {
                Logger.debug("礼包返回状态值", "" + return_code);
                informationBeen = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析单个礼包列表异常", e.toString());
            informationBeen = null;
        }
        return informationBeen;
    }

    /**
     * Reads the cumulative gift packs under data.cumulative, adding type, start and end times, and
     * money to the fields DNSGiftList reads.
     */
    public static List<GiftInfo> DNSPayGiftList(String s) {//累充礼包解析
        Logger.debug("单个礼包列表json", s);
        List<GiftInfo> informationBeen2 = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            int return_code = jsonObject.getInt("return_code");
            JSONObject obj = jsonObject.getJSONObject("data");
            if (status == 1) {
                JSONArray jsonArray = obj.getJSONArray("cumulative");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    GiftInfo in = new GiftInfo();
                    in.gift_id = jsonObject1.getInt("id");
                    in.giftbag_type = jsonObject1.getInt("giftbag_type");
                    in.giftbag_name = jsonObject1.getString("giftbag_name");
                    in.icon = jsonObject1.getString("icon");
                    in.jieshao = jsonObject1.getString("desribe");
                    in.num = jsonObject1.getString("novice_num");
                    in.game_name = "0000";
                    in.start_time = jsonObject1.getString("start_time");
                    in.end_time = jsonObject1.getString("end_time");
                    in.money = jsonObject1.getString("money");
                    informationBeen2.add(in);
                }
            } else {
                Logger.debug("礼包返回状态值", "" + return_code);
                informationBeen2 = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析单个礼包列表异常", e.toString());
            informationBeen2 = null;
        }
        return informationBeen2;
    }

    /**
     * Parses a bare array from the H5 detail page with its own short keys: gico, glbname and
     * gname. num is set to an empty string for every item.
     */
    public static List<GiftInfo> DNSH5GameGift(String s) {//解析H5游戏详情页面礼包
        Logger.debug("解析H5游戏详情页面礼包", s);
        List<GiftInfo> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(s);
            for (int i = 0; i < jsonArray.length(); i++) {
                GiftInfo gameInfo = new GiftInfo();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                gameInfo.icon = jsonObject.getString("gico");
                gameInfo.giftbag_name = jsonObject.getString("glbname");
                gameInfo.game_name = jsonObject.getString("gname");
                gameInfo.num = "";
                list.add(gameInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * Maps the gift list screen. Note the crossing: giftbag_name holds the game's name, and
     * jieshao holds the gift pack's name.
     */
    public static List<GiftInfo> DNSFragmentGiftList(String s) {
        Logger.debug("Fragment礼包列表json", s);
        List<GiftInfo> informationBeen = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    GiftInfo in = new GiftInfo();
                    // id comes from game_id, so items in this list are identified by game, not by
                    // gift.
                    in.id = jsonObject1.getInt("game_id");
                    in.giftbag_name = jsonObject1.getString("game_name");
                    in.icon = jsonObject1.getString("icon");
                    in.num = jsonObject1.getString("num");
                    in.jieshao = jsonObject1.getString("giftbag_name");
                    informationBeen.add(in);
                }
            } else {
                String return_code = jsonObject.getString("return_code");
                Logger.debug("礼包列表返回码", return_code);
                informationBeen = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析Fragment礼包列表异常", e.toString());
            informationBeen = null;
        }
        return informationBeen;
    }

    /**
     * Maps the vouchers the user holds. full and reduction are ints; a status other than 1 shows
     * "暂无代金券" and returns null.
     */
    public static List<GiftTicket> DNSGiftTicket(String s) {//获取代金券的json的解析方法
        List<GiftTicket> giftTicket = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    GiftTicket gt = new GiftTicket();
                    gt.id = jsonObject2.getInt("id");
                    gt.gname = jsonObject2.getString("gname");
                    gt.stime = jsonObject2.getString("stime");
                    gt.etime = jsonObject2.getString("etime");
                    gt.full = jsonObject2.getInt("full");
                    gt.reduction = jsonObject2.getInt("reduction");
                    gt.game_id = jsonObject2.getInt("game_id");
                    gt.account = jsonObject2.getString("account");
                    giftTicket.add(gt);
                }
            } else {
                ToastUtils.showToast("暂无代金券");
                giftTicket = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("解析代金券出错", e.toString());
            giftTicket = null;
        }


        return giftTicket;
    }

    /**
     * Maps used vouchers with the fuller field set, including djj_id, use and the two text fields.
     * A status other than 1 toasts the status number.
     */
    public static List<GiftTicket> DNSUsedGiftTicket(String s) {//请求已使用券的json的解析方法
        Logger.debug("代金券", s);
        List<GiftTicket> giftTicket = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    GiftTicket gt = new GiftTicket();
                    gt.id = jsonObject2.getInt("id");
                    gt.account = jsonObject2.getString("account");
                    gt.gname = jsonObject2.getString("gname");
                    gt.djj_id = jsonObject2.getInt("djj_id");
                    gt.use = jsonObject2.getInt("use");
                    gt.stime = jsonObject2.getString("stime");
                    gt.etime = jsonObject2.getString("etime");
                    gt.full = jsonObject2.getInt("full");
                    gt.reduction = jsonObject2.getInt("reduction");
                    gt.user_introduce = jsonObject2.getString("user_introduce");
                    gt.user_method = jsonObject2.getString("user_method");
                    gt.game_id = jsonObject2.getInt("game_id");
                    gt.use = jsonObject2.getInt("use");
                    giftTicket.add(gt);
                }
            } else {
                ToastUtils.showToast("后台返回状态" + status);
                giftTicket = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("解析代金券出错", e.toString());
            giftTicket = null;
        }


        return giftTicket;
    }

    /**
     * Maps game categories. game_num is read as an int into num, and a status other than 1 shows
     * return_code in a toast.
     */
    public static List<GameFenleiBean> DNSfenlei(String s) {
        Logger.debug("游戏分类json", s);
        List<GameFenleiBean> informationBeen = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    GameFenleiBean in = new GameFenleiBean();
                    in.id = jsonObject1.getInt("id");
                    in.num = jsonObject1.getInt("game_num");
                    in.name = jsonObject1.getString("type_name");
                    in.icon = jsonObject1.getString("icon");
                    informationBeen.add(in);
                }
            } else {
                String return_code = jsonObject.getString("return_code");
                ToastUtils.showToast("后台返回状态" + return_code);

                informationBeen = null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析游戏分类异常", e.toString());
            informationBeen = null;
        }
        return informationBeen;
    }

    /**
     * Maps upcoming server launches. id comes from game_id, and iconurl from the iconurl key, not
     * icon.
     */
    public static ArrayList<AppInfo> DNSJiJiang(String s) {//解析即将开服列表
        Logger.debug("解析即将开服列表", s);
        ArrayList<AppInfo> gameInfos = new ArrayList<>();
        try {
            JSONObject jsonObject1 = new JSONObject(s);
            int status = jsonObject1.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject1.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    AppInfo gameInfo = new AppInfo();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    gameInfo.id = jsonObject.getInt("game_id");
                    gameInfo.name = jsonObject.getString("game_name");
                    gameInfo.time = jsonObject.getString("start_time");
                    gameInfo.kaifu = jsonObject.getString("server_name");
                    gameInfo.packname = jsonObject.getString("pack_name");
                    gameInfo.iconurl = jsonObject.getString("iconurl");
                    gameInfos.add(gameInfo);
                }
            } else {
                String return_code = jsonObject1.getString("return_code");
                Logger.debug("开服返回码", return_code);
                gameInfos = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("解析即将开服出错", e.toString());
            gameInfos = null;
        }
        return gameInfos;

    }

    /**
     * Keeps only servers whose start_time falls within the last seven days. start_time must be a
     * whole number, or Long.valueOf throws, the catch takes it, and the whole result becomes null.
     */
    public static ArrayList<StartFuBean> DNSQUfu(String s) {//解析开服信息列表，只保留近7天内的区服
        Logger.debug("解析区服信息列表", s);
        ArrayList<StartFuBean> gameInfos = new ArrayList<>();
        try {
            JSONObject jsonObject1 = new JSONObject(s);
            int status = jsonObject1.getInt("status");
            // return_code is read before the status check, so it is required on both branches.
            String return_code = jsonObject1.getString("return_code");
            if (status == 1) {
                JSONArray jsonArray = jsonObject1.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    StartFuBean gameInfo = new StartFuBean();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    gameInfo.time = jsonObject.getString("start_time");
                    gameInfo.qu = jsonObject.getString("server_name");
                    long gameEndTime = Long.valueOf(gameInfo.time);
                    // The current timestamp is fetched again for each entry, so all entries are
                    // compared against nearly the same moment.
                    long time = Long.parseLong(AppUtils2.getTimestamp());
                    // 604800 = 7 × 24 × 3600, seven days in seconds, so start_time and the
                    // timestamp must share that unit. Example: now = 1,000,000 gives a cutoff of
                    // 395,200. A start of 395,201 is kept, while 395,200 is dropped because the
                    // test is strictly greater.
                    long sevenday = time - 604800;
                    if (gameEndTime > sevenday) {
                        gameInfos.add(gameInfo);
                    }
                }
            } else {

                Logger.debug("游戏详情内区服状态值", return_code);
                gameInfos = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("解析区服信息出错", e.toString());
            gameInfos = null;
        }
        return gameInfos;

    }


    /**
     * Parses a bare array of H5 launches, keeping only entries whose time string has exactly 11 or
     * 19 characters. A 10-character value, for example, is skipped.
     */
    public static ArrayList<StartFuBean> DNSH5Kaifu(String s) {//解析H5游戏详情页面开服情况数据
        Logger.debug("解析H5游戏详情页面开服情况数据", s);
        ArrayList<StartFuBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(s);
            for (int i = 0; i < jsonArray.length(); i++) {
                StartFuBean gameInfo = new StartFuBean();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                gameInfo.time = jsonObject.getString("time");
                gameInfo.qu = jsonObject.getString("server");

                // Length alone decides; the content is not checked, so any 11- or 19-character
                // string passes.
                if (gameInfo.time.length() == 11 || gameInfo.time.length() == 19) {
                    list.add(gameInfo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }


    /**
     * Reads comments from the nested data.data array. return_code is read up front and logged when
     * status is not 1.
     */
    public static ArrayList<PinglunBean> DNSPinglun(String s) {//解析游戏评论字段
        Logger.debug("游戏评论json", s);
        ArrayList<PinglunBean> gameInfos = new ArrayList<>();
        try {
            JSONObject jsonObject1 = new JSONObject(s);
            int status = jsonObject1.getInt("status");
            String return_code = jsonObject1.getString("return_code");
            if (status == 1) {
                JSONObject obj = jsonObject1.getJSONObject("data");
                JSONArray jsonArray = obj.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    PinglunBean gameInfo = new PinglunBean();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    gameInfo.icon = jsonObject.getString("head_img");
                    gameInfo.name = jsonObject.getString("nickname");
                    gameInfo.conte = jsonObject.getString("comment");
                    gameInfo.time = jsonObject.getString("create_time");
                    gameInfos.add(gameInfo);
                }
            } else {
                Logger.debug("游戏评论状态值", return_code);
                gameInfos = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("解析游戏评论出错", e.toString());
            gameInfos = null;
        }
        return gameInfos;

    }

    /**
     * Maps the discount list. discount is kept as a string, while score and download count are
     * ints.
     */
    public static ArrayList<AppInfo> DNSZheKou(String s) {//解析折扣游戏列表
        Logger.debug("折扣专区游戏列表", s);
        ArrayList<AppInfo> gameInfos = new ArrayList<>();
        try {
            JSONObject jsonObject1 = new JSONObject(s);
            int status = jsonObject1.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject1.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    AppInfo gameInfo = new AppInfo();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    gameInfo.id = jsonObject.getInt("id");
                    gameInfo.name = jsonObject.getString("game_name");
                    gameInfo.iconurl = jsonObject.getString("icon");
                    gameInfo.DownNum = jsonObject.getInt("dow_num");
                    gameInfo.rating = (float) jsonObject.getInt("game_score");
                    gameInfo.packname = jsonObject.getString("pack_name");
                    gameInfo.size = jsonObject.getString("game_size");
                    gameInfo.features = jsonObject.getString("features");
                    gameInfo.discount = jsonObject.getString("discount");
                    gameInfos.add(gameInfo);
                }
            } else {
                String return_code = jsonObject1.getString("return_code");
                Logger.debug("折扣专区返回码", return_code);
                gameInfos = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("解析折扣游戏出错", e.toString());
            gameInfos = null;
        }
        return gameInfos;

    }

    /**
     * Returns the game's discount from data. It falls back to 10.0 both on a status other than 1,
     * after toasting msg, and on a parse error, so 10.0 cannot tell failure from a real 10.
     */
    public static Double DNSDiscount(String s) {//获取游戏折扣
        Logger.debug("获取折扣json", s);
        Double discount;
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                discount = jsonObject.getDouble("data");
            } else {
                String msg = jsonObject.getString("msg");
                ToastUtils.showToast(msg);
                discount = 10.0;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("获取折扣错误", e.toString());
            discount = 10.0;
        }
        return discount;

    }

    /**
     * ApiResult is used as a pair: code holds the game id and msg holds the game name
     * formatted by AppUtils2.
     */
    public static List<ApiResult> DNSGameCanPay(String s) {//获取可以代充游戏列表
        Logger.debug("获取可代充游戏列表json", s);
        List<ApiResult> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            // return_code is read before the status check, so a reply without it goes to the catch
            // and returns null even when status is 1.
            String msg = jsonObject.getString("return_code");
            if (status == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    ApiResult gb = new ApiResult();
                    gb.code = jsonObject1.getInt("game_id");
                    String str = jsonObject1.getString("game_name");
                    gb.msg = AppUtils2.formatGameName(str);
                    list.add(gb);
                }
            } else {
                Logger.debug("获取代充游戏返回码", msg);
                list = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("获取可代充游戏列表json出错", e.toString());
            list = null;
        }

        return list;
    }

    /**
     * On success shows "提交成功等待审核" and returns true. Otherwise it toasts return_code and returns
     * false. return_code is read first, so it is required on both branches.
     */
    public static boolean DNSPiNGLUN(String s) {//发表游戏评论
        boolean b = true;
        Logger.debug("发表游戏评论json", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            String msg = jsonObject.getString("return_code");
            if (status == 1) {
                ToastUtils.showToast("提交成功等待审核");
            } else {
                ToastUtils.showToast(msg);
                b = false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析游戏评论失败", e.toString());
            b = false;
        }
        return b;
    }

    /**
     * Same pattern as DNSRegister. It returns return_code after a successful parse, or 0 on
     * failure, and on status 1 it replaces the stored user with the logged-in account as the
     * single row id 1.
     */
    public static int DNSLogin(String s) {
        Logger.debug("用户登录json", s);
        int return_code = 0;
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            return_code = jsonObject.getInt("return_code");
            if (status == 1) {
                UserInfo userInfo = new UserInfo();
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                userInfo.account = jsonObject1.getString("account");
                userInfo.nickname = jsonObject1.getString("nickname");
                userInfo.tou = jsonObject1.getString("head_img");
                userInfo.balance = jsonObject1.getString("balance");
                userInfo.token = jsonObject1.getString("token");
                userInfo.h5_token = jsonObject1.getString("h5_token");
                userInfo.update_token = jsonObject1.getString("update_token");
                userInfo.id = 1;
                // Login time in whole seconds. For example, 1,700,000,123,456 ms is stored as
                // "1700000123".
                userInfo.box_login_time = String.valueOf(System.currentTimeMillis() / 1000);
                final DbManager db = DbUtils.getDb();
                // Delete then save, so exactly one UserInfo row remains and no earlier account's
                // token survives the new login.
                db.delete(UserInfo.class);
                db.saveOrUpdate(userInfo);

            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("解析用户登录失败", e.toString());
            return_code = 0;
        }
        return return_code;

    }

    /**
     * Returns "1" on status 1. On other statuses it returns the server's return_code text, and on
     * a parse error it returns "网络错误".
     */
    public static String DNSForget(String s) {
        Logger.debug("忘记密码json", s);
        String code = "";
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            code = jsonObject.getString("return_code");
            // The code is shown as a toast before status is checked, so the user sees the server's
            // text on success too.
            ToastUtils.showToast(code);
            if (status == 1) {
                code = "1";
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("忘记密码json", s);
            code = "网络错误";
        }
        return code;
    }

    /**
     * On status 1, merges the returned profile into the stored user and rewrites it as the single
     * row id 1. It returns false on any other status or failure.
     */
    public static boolean DNSGengxin(String s) {
        boolean b = true;
        Logger.debug("更新用户信息json", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            String anInt1 = jsonObject.getString("return_code");
            // return_code is shown as a toast on both outcomes, before the status branch.
            ToastUtils.showToast(anInt1);
            if (status == 1) {
                // The stored user is the base, so token and other fields absent from this reply
                // keep their stored values through the delete and save below. If no user is
                // stored, the field write throws and the result is false.
                UserInfo userInfo = AppUtils2.getLoginUser();
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                userInfo.account = jsonObject1.getString("account");
                userInfo.nickname = jsonObject1.getString("nickname");
                userInfo.tou = jsonObject1.getString("head_img");
                userInfo.balance = jsonObject1.getString("balance");
                userInfo.phone = jsonObject1.getString("phone");
                userInfo.sex = jsonObject1.getInt("sex");
                userInfo.id = 1;
                final DbManager db = DbUtils.getDb();
                db.delete(UserInfo.class);
                db.saveOrUpdate(userInfo);
            } else {
                b = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("更新用户信息json", s);
            b = false;
        }
        return b;
    }

    /**
     * Builds the game detail bean. A status other than 1 returns null without a log or toast, the
     * same result as a parse error.
     */
    public static AppInfo DNSGameDel(String s) {
        Logger.debug("游戏详情页面json", s);
        AppInfo gameInfos = null;
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                gameInfos = new AppInfo();
                gameInfos.name = jsonObject1.getString("game_name");
                gameInfos.iconurl = jsonObject1.getString("icon");
                gameInfos.DownNum = jsonObject1.getInt("dow_num");
                gameInfos.id = jsonObject1.getInt("id");
                gameInfos.Collection = jsonObject1.getInt("is_collect");
                gameInfos.size = jsonObject1.getString("game_size");
                gameInfos.introduce = jsonObject1.getString("introduction");
                gameInfos.features = jsonObject1.getString("features");
                gameInfos.fanli = jsonObject1.getString("ratio");
                gameInfos.discount = jsonObject1.getString("discount");
                gameInfos.rating = (float) jsonObject1.getInt("game_score");
                gameInfos.game_type_name = jsonObject1.getString("game_type_name");
                gameInfos.continue_discount = (float) jsonObject1.getDouble("continue_discount");
                // Screenshots are appended to jietu in reply order; a missing screenshot key fails
                // the whole detail and returns null.
                JSONArray jsonArray = jsonObject1.getJSONArray("screenshot");
                for (int i = 0; i < jsonArray.length(); i++) {
                    String str = jsonArray.getString(i);
                    gameInfos.jietu.add(str);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析游戏详情页面异常", e.toString());
            gameInfos = null;
        }
        return gameInfos;

    }

    /**
     * Same as DNSGameDel, but it also reads playnum.
     */
    public static AppInfo DNSHGameDel(String s) {
        Logger.debug("游戏详情页面json", s);
        AppInfo gameInfos = null;
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            // As in DNSGameDel, a status other than 1 simply leaves the result null.
            if (status == 1) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                gameInfos = new AppInfo();
                gameInfos.name = jsonObject1.getString("game_name");
                gameInfos.iconurl = jsonObject1.getString("icon");
                gameInfos.DownNum = jsonObject1.getInt("dow_num");
                gameInfos.PlayNum = jsonObject1.getInt("playnum");//游戏体验次数
                gameInfos.id = jsonObject1.getInt("id");
                gameInfos.Collection = jsonObject1.getInt("is_collect");
                gameInfos.size = jsonObject1.getString("game_size");
                gameInfos.introduce = jsonObject1.getString("introduction");
                gameInfos.features = jsonObject1.getString("features");
                gameInfos.fanli = jsonObject1.getString("ratio");
                gameInfos.discount = jsonObject1.getString("discount");
                gameInfos.rating = (float) jsonObject1.getInt("game_score");
                gameInfos.game_type_name = jsonObject1.getString("game_type_name");
                // getDouble keeps the fraction, as in DNSGameDel; for example, 9.5 stays 9.5.
                gameInfos.continue_discount = (float) jsonObject1.getDouble("continue_discount");
                JSONArray jsonArray = jsonObject1.getJSONArray("screenshot");
                for (int i = 0; i < jsonArray.length(); i++) {
                    String str = jsonArray.getString(i);
                    gameInfos.jietu.add(str);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析游戏详情页面异常", e.toString());
            gameInfos = null;
        }
        return gameInfos;

    }


    /**
     * Shows "修改成功" and returns true on status 1. Otherwise it toasts return_code and returns
     * false. A malformed reply returns false with no toast or log.
     */
    public static boolean DNSChagePass(String s) {
        boolean b = true;
        Logger.debug("修改密码json", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                ToastUtils.showToast("修改成功");
            } else {
                String msg = jsonObject.getString("return_code");
                ToastUtils.showToast(msg);
                b = false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            b = false;
        }
        return b;
    }

    /**
     * Returns true unless status is not 1 or the reply cannot be parsed; only the status failure
     * shows return_code as a toast.
     */
    public static boolean DNSShou(String s) {
        boolean b = true;
        Logger.debug("是否收藏json", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status != 1) {
                String msg = jsonObject.getString("return_code");
                ToastUtils.showToast(msg);
                b = false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("是否收藏出错", e.toString());
            b = false;
        }
        return b;
    }

    /**
     * Returns the activation code from data, or null both on a status other than 1, after a toast,
     * and on a parse error, with no toast.
     */
    public static String DNSLingQu(String s) {
        Logger.debug("领取激活码json", s);
        String jihuoma = null;
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                jihuoma = jsonObject.getString("data");
            } else {
                String msg = jsonObject.getString("return_code");
                ToastUtils.showToast(msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }
        return jihuoma;
    }

    /**
     * On status 1, records the verified id card and real name on the stored user and saves it. On
     * any other status, the text in data is shown as the error and the result is false.
     */
    public static boolean DNSYanZheng(String s) {
        boolean b = true;
        Logger.debug("验证身份证号真实姓名json", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONObject data = jsonObject.getJSONObject("data");
                ToastUtils.showToast("提交成功");
                UserInfo info = AppUtils2.getLoginUser();
                // age_status is set to 2 locally, not read from the reply, while idcard and
                // real_name come from data.
                info.age_status = 2;
                info.idcard = data.getString("idcard");
                info.real_name = data.getString("real_name");
                final DbManager db = DbUtils.getDb();
                db.saveOrUpdate(info);
            } else {
                // On failure the error text comes from data, not from msg or return_code as
                // elsewhere.
                String errormsg = jsonObject.getString("data");
                ToastUtils.showToast(errormsg);
                b = false;
            }

        } catch (Exception e) {
            Logger.info("验证身份证号真实姓名失败", e.toString());
            b = false;
        }
        return b;
    }

    /**
     * Maps the user's gift records. An entry whose start_time is JSON null is dropped.
     */
    public static List<GiftInfo> DNSGiftJL(String s) {
        Logger.debug("礼包记录json", s);
        List<GiftInfo> informationBeen = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            int return_code = jsonObject.getInt("return_code");
            if (status == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    GiftInfo in = new GiftInfo();
                    in.giftbag_name = jsonObject1.getString("gift_name");
                    in.game_name = jsonObject1.getString("game_name");
                    in.icon = jsonObject1.getString("icon");
                    in.start_time = jsonObject1.getString("start_time");
                    in.end_time = jsonObject1.getString("end_time");
                    in.jihuoma = jsonObject1.getString("novice");
                    in.gift_id = jsonObject1.getInt("gift_id");
                    // Android's org.json getString turns a JSON null into the four-letter string
                    // "null", which is why the test compares text. A start_time of null is
                    // skipped; any real value is kept.
                    if (!in.start_time.equals("null")) {
                        informationBeen.add(in);
                    }
                }
            } else {
                Logger.debug("礼包记录状态值", "" + return_code);
                informationBeen = null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析礼包记录异常", e.toString());
            informationBeen = null;
        }
        return informationBeen;

    }

    /**
     * Maps shop goods as id, name, cover and price. return_code must be an int and is read before
     * the status check.
     */
    public static List<ShopBean> DNSShopList(String s) {
        Logger.debug("商品列表json", s);
        List<ShopBean> informationBeen = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            int return_code = jsonObject.getInt("return_code");
            if (status == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    ShopBean in = new ShopBean();
                    in.id = jsonObject1.getInt("id");
                    in.name = jsonObject1.getString("good_name");
                    in.icon = jsonObject1.getString("cover");
                    in.price = jsonObject1.getString("price");
                    informationBeen.add(in);
                }
            } else {
                Logger.debug("商品列表状态值", "" + return_code);
                informationBeen = null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析商品列表异常", e.toString());
            informationBeen = null;
        }
        return informationBeen;

    }

    /**
     * Builds the default address from the data object. It returns null on a status other than 1,
     * after logging return_code, or on a parse error.
     */
    public static AddressBean DNSDefAddress(String s) {
        Logger.debug("默认收货地址json", s);
        AddressBean in;
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                in = new AddressBean();
                in.phone = jsonObject1.getString("phone");
                in.address = jsonObject1.getString("address");
                in.name = jsonObject1.getString("name");
                in.shiqu = jsonObject1.getString("city");
                in.id = jsonObject1.getInt("id");
            } else {
                String return_code = jsonObject.getString("return_code");
                Logger.debug("默认收货地址返回码", return_code);
                in = null;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析收货地址异常", e.toString());
            in = null;
        }
        return in;

    }

    /**
     * Returns true unless status is not 1, in which case return_code is shown as a toast, or the
     * reply cannot be parsed.
     */
    public static boolean DNSBuyshop(String s) {
        boolean b = true;
        Logger.debug("购买商品json", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status != 1) {
                String return_code = jsonObject.getString("return_code");
                ToastUtils.showToast(return_code);
                b = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析购买商品异常", s);
            b = false;
        }
        return b;
    }

    /**
     * Builds share info from data: title, icon, content and the share address. A status other than
     * 1 logs return_code and returns null.
     */
    public static ShareInfo DNSShare(String s) {
        Logger.debug("获取分享json", s);
        ShareInfo info;
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                info = new ShareInfo();
                info.title = jsonObject1.getString("title");
                info.logoUrl = jsonObject1.getString("icon");
                info.text = jsonObject1.getString("content");
                info.shareUrl = jsonObject1.getString("url");

            } else {
                String return_code = jsonObject.getString("return_code");
                Logger.debug("获取分享信息返回码", return_code);
                info = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            info = null;
        }
        return info;
    }

    /**
     * Parses a bare array of sub-accounts. String fields are required, while game_id, server_id
     * and role_level default to 0 when absent or not numeric.
     */
    public static List<XiaohaoBean> DNSAccount(String s) {
        List<XiaohaoBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(s);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                XiaohaoBean xiaohaoBean = new XiaohaoBean();
                // "e.uid" is looked up as one literal key; org.json does not treat the dot as a
                // path.
                xiaohaoBean.xiaohao_account = jsonObject.getString("e.uid");
                xiaohaoBean.main_account = jsonObject.getString("depend_account");
                xiaohaoBean.gamename = jsonObject.getString("game_name");
                // optInt returns 0 when game_id is absent or not numeric, so such an entry is
                // still kept, just with id 0.
                xiaohaoBean.gameid = jsonObject.optInt("game_id", 0);
                xiaohaoBean.serverid = jsonObject.optInt("server_id", 0);
                xiaohaoBean.rolename = jsonObject.getString("role_name");
                xiaohaoBean.servername = jsonObject.getString("server_name");
                xiaohaoBean.rolelevel = jsonObject.optInt("role_level", 0);
                xiaohaoBean.icon = jsonObject.getString("path");
                list.add(xiaohaoBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * Uses Gson rather than org.json. Each server becomes a two-element list in the fixed order
     * [server_name, server_id], and callers index into that order.
     */
    public static List<List<String>> DNSServer(String s) {
        List<List<String>> list = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // Catching Exception covers Gson syntax errors and a reply without data, where getData
            // returns null and the loop throws; both end in a null result.
            ServerBean serverBean = gson.fromJson(s, ServerBean.class);
            List<ServerBean.DataBean> data = serverBean.getData();
            for (ServerBean.DataBean item : data) {
                List<String> strings = new ArrayList<>();
                //服务器名字
                String server_name = item.getServer_name();
                //服务器id
                String server_id = item.getServer_id();
                strings.add(server_name);
                strings.add(server_id);
                list.add(strings);
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    public static List<DealBean> DNSSellAccount(String s) {
        List<DealBean> list = new ArrayList<>();
        try {
            new JSONArray(s);
        } catch (JSONException e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * Parses a bare array and keeps only each element's account string, in reply order; an empty
     * array yields an empty list.
     */
    public static List<String> DNSXiaohaoList(String s) {//解析小号账号列表
        List<String> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(s);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String name = jsonObject.getString("account");
                list.add(name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析充值游戏列表出错", e.toString());
            list = null;

        }
        return list;
    }


    /**
     * Returns the code field as text. msg must also be present, or the catch returns null, even
     * though its value is not used.
     */
    public static String DNSCreateXiaohao(String s) {
        Logger.debug("创建小号返回的数据", s);
        String code = null;
        try {
            JSONObject jsonObject = new JSONObject(s);
            code = jsonObject.getString("code");
            jsonObject.getString("msg");
            Logger.debug("解析完code的值", code);

        } catch (JSONException e) {
            e.printStackTrace();
            code = null;
        }
        return code;
    }


    /**
     * Parses a bare array of H5 launches into Kaifu beans; every key is required, or the whole
     * list is null.
     */
    public static List<Kaifu> DNSKaifu(String s) {//解析H5开服列表
        Logger.debug("解析H5开服列表", s);
        List<Kaifu> kaifu = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(s);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Kaifu kf = new Kaifu();
                kf.gname = jsonObject.getString("game_name");
                kf.qufu = jsonObject.getString("server_name");
                kf.time = jsonObject.getString("start_time");
                kf.gico = jsonObject.getString("iconurl");
                kf.game_suffix = jsonObject.getString("game_suffix");
                kaifu.add(kf);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析开服表列表异常", e.toString());
            kaifu = null;
        }
        return kaifu;

    }

    /**
     * Parses wrapped mobile launches. A status other than 1 yields an empty list rather than null,
     * so only a parse error gives null.
     */
    public static List<Kaifu> DNSClientKaifu(String s) {//解析手游开服列表的方法
        Logger.debug("解析手游开服列表", s);
        List<Kaifu> kaifu = new ArrayList<>();
        try {
            JSONObject jsonArrayobj = new JSONObject(s);
            int status = jsonArrayobj.getInt("status");

            if (status == 1) {
                JSONArray jsonArray = jsonArrayobj.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Kaifu kf = new Kaifu();
                    kf.game_id = jsonObject.getInt("game_id");
                    kf.gname = jsonObject.getString("game_name");
                    kf.qufu = jsonObject.getString("server_name");
                    kf.time = jsonObject.getString("start_time");
                    kf.gico = jsonObject.getString("iconurl");
                    kf.tag = jsonObject.getString("tag");
                    kf.game_suffix = jsonObject.getString("game_suffix");
                    kaifu.add(kf);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析开服表列表异常", e.toString());
            kaifu = null;
        }
        return kaifu;

    }

    /**
     * Parses a bare array of voucher games and keeps only entries whose name contains the marker
     * shown; the others are skipped without error.
     */
    public static List<AppInfo> DNSDjjGame(String s) {
        Logger.debug("解析代金券游戏列表", s);
        List<AppInfo> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(s);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AppInfo gameInfo = new AppInfo();
                //只保留安卓版游戏
                String game_name = jsonObject.getString("game_name");
                if (game_name.contains("安卓版")) {
                    gameInfo.id = jsonObject.getInt("id");
                    // game_name is read again here; it is the same value already tested above.
                    gameInfo.name = jsonObject.getString("game_name");
                    gameInfo.iconurl = jsonObject.getString("path");
                    gameInfo.features = jsonObject.getString("features");

                    list.add(gameInfo);
                }
            }
            // Logs the kept list; AppInfo's own toString decides what the log shows.
            Logger.info(TAG, "DNSDjjGame: " + list);
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析代金券列表错误", String.valueOf(e));
            list = null;
        }
        return list;
    }

    /**
     * Returns H5 game names in reply order, with duplicates kept; two names that become equal
     * after the cut both stay in the list.
     */
    public static List<String> DNSH5Gamename(String s) {//解析充值H5游戏列表
        List<String> gamenames = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(s);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String gamename = jsonObject.getString("game_name");
                // Keeps the name up to the first "(". Example: "Abc(H5)" becomes "Abc". A name
                // without "(" is kept whole.
                int bracket = gamename.indexOf("(");
                String game_name = bracket >= 0 ? gamename.substring(0, bracket) : gamename;
                gamenames.add(game_name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析充值h5游戏列表出错", e.toString());
            gamenames = null;
        }
        return gamenames;

    }

    /**
     * A status other than 1 gives an empty list rather than null; only a parse error gives null.
     */
    public static List<String> DNSAndroidGameName(String s) {//解析充值安卓游戏列表
        List<String> gamenames = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String gamename = jsonObject1.getString("game_name");
                    gamenames.add(gamename);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析充值安卓游戏列表出错", e.toString());
            gamenames = null;
        }
        return gamenames;

    }


    /**
     * Maps each name, cut at the first "(" as in DNSH5Gamename, to its tag value. The tag, not an
     * id, is stored as the map value.
     */
    public static HashMap<String, String> DNSH5Map(String s) {//解析充值H5游戏列表
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONArray jsonArray = new JSONArray(s);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String gamename = jsonObject.getString("game_name");
                String game_id = jsonObject.getString("tag");
                int bracket = gamename.indexOf("(");
                String game_name = bracket >= 0 ? gamename.substring(0, bracket) : gamename;
                // HashMap.put replaces earlier entries, so names that become equal after the cut
                // keep only the last one's tag. Example: "Abc(H5)" then "Abc(2)" leaves Abc mapped
                // to the second tag.
                map.put(game_name, game_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析充值h5游戏列表出错", e.toString());
            map = null;
        }
        return map;

    }

    /**
     * Maps full Android game names to their ids as strings. On duplicate names the later id wins,
     * and a status other than 1 yields an empty map.
     */
    public static HashMap<String, String> DNSAndroidMap(String s) {//解析充值安卓游戏列表
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String game_name = jsonObject1.getString("game_name");
                    String game_id = jsonObject1.getString("id");
                    map.put(game_name, game_id);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.debug("解析充值android游戏列表出错", e.toString());
            map = null;
        }
        return map;

    }

    /**
     * Maps activity notices. A status other than 1 yields an empty list; a parse error yields
     * null.
     */
    public static List<ActivityBean> DNSActivity(String s) {
        Logger.debug("解析活动公告列表", s);
        List<ActivityBean> list = new ArrayList<>();
        try {

            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    ActivityBean activityBean = new ActivityBean();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    activityBean.title = jsonObject1.getString("title");
                    activityBean.create_time = jsonObject1.getString("create_time");
                    activityBean.url = jsonObject1.getString("url");
                    activityBean.id = jsonObject1.getInt("id");
                    list.add(activityBean);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }


    /**
     * Returns data.gname on status 1, an empty string on any other status, and null on a parse
     * error, so callers must handle all three.
     */
    public static String DNSHistoryGame(String s) {
        Logger.debug("解析账号最近充值游戏", s);
        String info = "";
        try {

            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                info = jsonObject1.getString("gname");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            info = null;
        }
        return info;

    }

    /**
     * Maps a category's games. down_url is read into url, and playnum is required here.
     */
    public static List<AppInfo> DNSGameType(String s) {
        Logger.debug("解析游戏分类列表", s);
        List<AppInfo> list = new ArrayList<>();
        try {

            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    AppInfo gameInfo = new AppInfo();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    gameInfo.first_publish = jsonObject1.getString("first_publish");
                    gameInfo.recommendStatus = jsonObject1.getString("recommend_status");
                    gameInfo.game_type_name = jsonObject1.getString("game_type_name");
                    gameInfo.id = jsonObject1.getInt("id");
                    gameInfo.name = jsonObject1.getString("game_name");
                    gameInfo.iconurl = jsonObject1.getString("icon");
                    gameInfo.tag = jsonObject1.getString("tag");
                    gameInfo.size = jsonObject1.getString("game_size");
                    gameInfo.features = jsonObject1.getString("features");
                    gameInfo.features = jsonObject1.getString("features");
                    gameInfo.url = jsonObject1.getString("down_url");
                    gameInfo.PlayNum = jsonObject1.getInt("playnum");
                    gameInfo.game_suffix = jsonObject1.getString("game_suffix");
                    list.add(gameInfo);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            list = null;
        }
        return list;

    }

    /**
     * Maps game comments from data.data. A status other than 1 yields an empty list, and a parse
     * error yields null.
     */
    public static List<CommentInfo> DNSComment(String s) {
        List<CommentInfo> list = new ArrayList<>();
        try {
            JSONObject allDta = new JSONObject(s);
            int status = allDta.getInt("status");
            if (status == 1) {
                JSONObject dataObj = allDta.getJSONObject("data");
                // The total comes from data.count, read once before the loop.
                int comment_num = dataObj.getInt("count");
                JSONArray jsonArray = dataObj.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    CommentInfo commentInfo = new CommentInfo();
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    commentInfo.icon_url = jsonObject2.getString("head_img");
                    commentInfo.account = jsonObject2.getString("account");
                    commentInfo.create_time = jsonObject2.getString("create_time");
                    commentInfo.comment = jsonObject2.getString("comment");
                    commentInfo.nickname = jsonObject2.getString("nickname");
                    commentInfo.reply_message = jsonObject2.getString("reply_message");
                    // Every comment carries the same total, so a caller can read it from any
                    // element; an empty page carries it nowhere.
                    commentInfo.comment_num = comment_num;
                    list.add(commentInfo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }


}
