/*
 * Holds the endpoint addresses the app calls, plus four static helpers that send a request through
 * xUtils and report the outcome to an Android Handler. Each helper copies the caller's map into
 * body parameters, Base64-encoding every value when isBase64 is true. GET, POST and POSTHeader
 * then append a promote_id read from one shared, lazily created PromotionInfo. Outcomes arrive as
 * a Message with what=1 and the response text in obj, or what=2 with no obj on failure. GET and
 * POST accept a cached copy up to one minute old via onCache, while POST1 and POSTHeader refuse
 * cached copies; POSTHeader also sends a Cookie for the logged-in user.
 */
package http;

import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.PromotionInfo;
import com.brilanex.bean.UserInfo;
import com.mchsdk.paysdk.utils.Logger;

import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Has only static members, so no instance is ever needed; every helper answers through the Handler
 * its caller passes in, never through a return value.
 */
public class HttpCom {

    /**
     * Base address that most constants below are built from by concatenation, so changing it moves
     * all of them at once; the trailing slash lets a path such as user/user_login join without a
     * separator.
     */
    public final static String URL = "https://app.example/app.php/";
    /**
     * Second base address; in this class only HomeStartAd is built from it, and it uses plain http
     * rather than https.
     */
    public final static String URLAdmin = "http://app.example/admin.php/";
    public final static String FeilName = "GameBox";

    public final static String AppId = "YOUR_WECHAT_APP_ID";

    /**
     * Written out in full on another host rather than built from URL, so it does not follow
     * changes to URL.
     */
    public final static String PayRecord = "http://api.example/index.php/api/Pay/getPayDetail";

    /**
     * Ends in a question mark so callers can append their query string directly.
     */
    public final static String CampShare = "http://app.example/web/201013/index.php?";
    public final static String OutLine = URL + "user/verify_update_token";

    public final static String HomePagerURL = URL + "Game/get_home_recommend";
    public final static String StartServerURL = URL + "Server/get_lists";

    public final static String GetServerInfo = URL + "transaction/getDependServer";

    /**
     * Spelled out literally even though its path sits under app.php; it uses http while URL uses
     * https, so editing URL leaves this one unchanged.
     */
    public final static String AndroidGameList = "http://app.example/app.php/game/get_game_lists/version/1";
    public final static String H5GameList = URL + "game/get_all_h5game_sk";
    public final static String SellectionGameList = URL + "Game/get_six_hot_game";

    //游戏开服
    public final static String ClientKaifuUrl = URL + "Server/get_lists_today";
    public final static String UserLoginURL = URL + "user/user_login";
    public final static String YanzhengURL = URL + "user/send_msg";
    public final static String UserResgiterURL = URL + "user/user_phone_register";
    public final static String UserForgetPassmsgURL = URL + "user/forget_send_msg";
    public final static String UserForgetPassURL = URL + "user/forget_password";
    /**
     * Holds exactly the same address as UserForgetPassURL, so both names reach one endpoint.
     */
    public final static String UserChagePassURL = URL + "user/forget_password";
    public final static String PasswordURL = URL + "user/change_pwd";
    public final static String GetdownURL = URL + "Down/down";

    public final static String Information = URL + "Article/get_article_lists";
    /**
     * Like CampShare, ends in a question mark so a query string can be appended directly.
     */
    public final static String GetMyNosingleGameContent = "http://app.example/190312/index.php?";
    public final static String GetMyNosingleGame = URL + "Game/get_my_nosingle_game";
    public final static String MyNosingleGame = URL + "Game/my_nosingle_game";
    public final static String NosingleGame = URL + "Game/nosingle_game";

    //游戏分类
    public final static String GameFenURL = URL + "Game/get_game_type_lists";
    public final static String GameTypeUrl = URL + "Game/new_get_game_lists_by_type";
    public final static String GameFenDelURL = URL + "Game/get_game_lists_by_type";

    public final static String HGameFenURL = URL + "Game/get_h5game_type_lists";
    public final static String HGameFenDelURL = URL + "Game/get_h5game_lists_by_type";

    public final static String SearchAllGame = URL + "Game/all_search";
    public final static String TopTuURL = URL + "Adv/get_slider";
    public final static String TopTuURLFive = URL + "Adv/get_slider_five";

    public final static String UserInfoUrl = URL + "user/get_user_info";
    public final static String DefaultAddressURL = URL + "UserAddress/get_default";
    public final static String HuoQuAddressURL = URL + "UserAddress/get_lists";
    public final static String ChageAddressURL = URL + "UserAddress/set_default";
    public final static String DelAddressURL = URL + "UserAddress/delete";
    public final static String SaveAddressURL = URL + "UserAddress/add";
    public final static String BJAddressURL = URL + "UserAddress/edit";

    public final static String FiveSreachUrl = URL + "Game/get_h5game_lists_by_name";
    public final static String SreachUrl = URL + "Game/get_game_lists_by_name";
    public final static String ZhuanQuUrl = URL + "Game/get_discount_game_lists";

    public final static String KeywordsUrl = URL + "Game/get_keywords";

    public final static String XiaoHaoManage = URL + "game/getExtendAccountGgame";
    public final static String H5XiaoHaoManage = URL + "game/getExtendAccountGgameH5";
    //排行
    public final static String RankingURL = URL + "game/get_game_rank_lists";
    public final static String GameDetUrl = URL + "Game/get_game_detail";         //游戏详情
    public final static String HGameDetUrl = URL + "Game/get_h5game_detail";         //游戏详情
    public final static String GameDetKaifuUrl = URL + "Server/get_server_lists";
    public final static String GameDetGiftUrl = URL + "Gift/get_gift_lists";
    public final static String GameDetGiftUrlTest = URL + "Gift/get_gift_lists_test";
    /**
     * These two addresses live on a separate host and are not derived from URL.
     */
    public final static String HGameDetKaifuUrl = "http://h5.example/games/querykaifu.php";
    public final static String HGameDetGiftUrl = "http://h5.example/games/querygift.php";
    public final static String GameDetPingLunUrl = URL + "comment/get_comment";
    public final static String GameDetFBPLUrl = URL + "comment/add_comment";
    public final static String GameShareURL = URL + "Game/get_share_info";
    public final static String ShouCangUrl = URL + "Game/collect_game";
    public final static String H5ShouCangUrl = URL + "Game/h5_collect_game";
    public final static String SCURL = URL + "Game/my_collect_game";

    public final static String GiftSreachURL = URL + "Gift/gift_lists_num";
    public final static String GiftDetURL = URL + "Gift/get_detail";
    public final static String LingQuUrl = URL + "Gift/get_novice";
    public final static String DiscountURL = URL + "Game/get_game_recharge_discount";

    //个人信息
    public final static String UserURL = URL + "user/update_user";
    public final static String TouXiangURL = URL + "Files/upload_head";
    public final static String ProblemSubmit = URL + "Files/problem_submit";
     public final static String MyGiftURL = URL + "Gift/get_my_gift_record";
     public final static String DelGiftURL = URL + "Gift/delete_gift_record";
     public final static String JifenDuiURL = URL + "PointShop/point_convert_coin";
     public final static String MyDHJLURL = URL + "PointShop/get_user_buy_record";
     public final static String ZJifenURL = URL + "Point/get_user_spend_point";
     public final static String BBJLURL = URL + "User/get_user_bind_coin";
     public final static String PayUrl = URL + "Pay/recharge";
     public final static String JFZNURL = URL + "Point/point_guide";
     public final static String JFJLURL = URL + "Point/get_user_data";
     public final static String JifenXinURL = URL + "Point/get_sign_in";
    public final static String ShareJifenUrl = URL + "Point/add_point_by_type";
    public final static String WenShareURL = URL + "Article/get_share_info";
    public final static String ShareURL = URL + "Share/get_share_url";
    public final static String YaoURL = URL + "Share/get_user_invite_info";
    public final static String MyYaoqingURL = URL + "Share/get_my_invite_record";
    public final static String MsgHasRead = URL + "message/set_app_read";
    public final static String MyMessage = URL + "message/get_app_message";
     public final static String MyPinglunURL = URL + "Comment/my_comment";

     public final static String RenZheng = URL + "User/idcard_change";

    public final static String SignURL = URL + "Point/sign_in";
    /**
     * Built on api.php rather than app.php, so it does not move with URL either.
     */
    public final static String GETUnboundCode = "http://app.example/api.php/Hgame/yz";
    public final static String UnboundPhone = "http://app.example/api.php/Hgame/vcodephonebd";
    public final static String HomeStartAd = URLAdmin + "Site/is_start_home";

    /**
     * The account-related addresses here sit on their own host and are independent of URL.
     */
    public final static String CheckXiaohao = "http://member.example/api/user/checkuser.php";//查询小号状态
    public final static String CreateXiaohao = "http://member.example/api/user/createuser.php";//创建小号
    public final static String GetXiaohaoGame = URL + "transaction/getDependGame";//获取小号自带的游戏
    public final static String GetXiaohaoAccount = URL + "user/get_depend_info";//获取小号自带账号
    public final static String GetSellAccount = URL + "transaction/sell";//寄卖信息提交
    public final static String GetTenPoint = URL + "ActivityPoint/getTenPoint";//获取抢十倍点活动
    public final static String GetNewbiesCoupon = URL + "djj/getNewbiesCoupon";//获取新手礼包优惠券
    public final static String GetThresholdCoupon = URL + "djj/getThresholdCoupon";//获取充值满减优惠券
    public final static String GetInviteList = URL + "ActivityPoint/getInviteList";//获取邀请详情
    public final static String GetInvitationCode = URL + "ActivityPoint/getInvitationCode";//获取邀请码
    public final static String SaveSellInfo = URL + "transaction/saveTransactionInfo";//保存所有寄卖信息
    public final static String H5Information = URL + "Article/get_activity_article";//获取活动信息
    public final static String PlayedGame = "http://api.example/index.php/api/opengame/tenGamePlayed";//获取抢十倍点游戏玩过的游戏
    public final static String ActivityPoint = URL + "ActivityPoint/activityUserInfo";//获取积分赠送用户信息
    public final static String ExchangeBalance = URL + "ActivityPoint/exchangeBalance";//平台币互转
     public final static String FindSellInfo = URL + "transaction/findTransactionInfo";//查询寄卖信息
    public final static String MakeDeal = URL + "transaction/commodityTrades";//商品交易
    public final static String CheckAppointmentURL = URL + "comment/check_appiontment_status";//查看是否预约
    public final static String SubmitAppointment = URL + "comment/appiontment";//提交预约
    public final static String SendAppointmentMsg = URL + "comment/send_msg";//预约发送短信
    public final static String ConfirmAppointmentGameURL = URL + "comment/user_read";//阅读预约登录规范
    public final static String DCGameURL = URL + "Game/get_user_recharge_game";//用户充值过的游戏
    public final static String DjjGameUrl = URL + "game/get_djj_game";//获取代金券游戏
    public final static String CheckVipTicketsState = URL + "Djj/coupon_receive_state";//vip代金券领取状态
    /**
     * Unlike the neighbouring Djj paths it keeps a trailing slash, so anything appended becomes a
     * further path segment.
     */
    public final static String ReceiveVipTickets = URL + "Djj/receive_vip_coupon/";//vip用户领取代金券
    public final static String UpLoadGiftUrl = URL + "Djj/get_djj";//领取代金券
    public final static String MyUnUsedTicketUrl = URL + "djj/already_get_djj";//已经领取的代金券
    public final static String MyGiftTicketUrl = URL + "djj/overdue_djj";//过期的代金券
    public final static String GiftTicketUrl =  URL + "Djj/get_djj_lists";//获取所有代金券
    public final static String AppointmentGameListURL = URL + "game/get_game_rank_lists_appointment";//获取预约列表
    public final static String BoxLoginURL = URL + "user/updateBoxLogin";//盒子登录接口
    public final static String BuyShopUrl = URL + "PointShop/buy";    //兑换购买商品
    public final static String ShopDetUrl = URL + "PointShop/get_data";    //积分商城数据
    public final static String ShopJiLuUrl = URL + "PointShop/get_user_buy_record";    //我的兑换记录
    public final static String ShoplieUrl = URL + "PointShop/get_lists";   //商品列表
    public final static String BuyShopDetUrl = URL + "PointShop/get_buy_record_detail";    //兑换记录详情
    public final static String IsPlayAndroidGame = URL + "game/is_play_game";           //判断是否玩过游戏
    public final static String VipLevelTickets = URL + "game/get_vip_level_data";    //VIP等级数据
    public final static String VipBanGames = URL + "game/get_prohibit_pay_game";   //VIP禁止充值游戏
    public final static String VipBirthdayTickets = URL + "game/get_birthday_level_data";       //VIP用户生日代金券
    public final static String TransNotice = URL + "transaction/getNotice";       //交易安全提示
    public final static String GetCommentURL = URL + "comment/get_comment";
    public final static String GetH5SellInfo = URL + "transaction/get_h5game_detail";
    public final static String MyVouchers = URL + "Djj/coupon_use_states";

    /**
     * Carries its full query string inside the constant, so callers use it as is.
     */
    public final static String H5LingQuUrl = "http://cards.example/card/cardzc.php?server=s0&xyx=xyx";

    public final static String VisonURL = URL + "Base/about_us_h5";

    public final static String dataURL = "http://h5.example/api/get_h5_info.php";

    /**
     * Equals the bare base address with no path segment.
     */
    public final static String WFTpay = URL;
    public final static String ifMainAccount = "http://member.example/api/common/user.php";
    /**
     * Shares one address with ifMainAccount, so what each call does depends only on the parameters
     * sent.
     */
    public final static String HistoryGameName = "http://member.example/api/common/user.php";//游戏名称:历史游戏

/**
 * Display text rather than an address, and not final, so any code can reassign it at runtime;
 * XieYi below is likewise not final.
 */
public static String guize = "活动规则解释权归示例游戏平台所有";

    public static String XieYi = "http://app.example/media.php?s=/Article/agreement.html";

    /**
     * Created on first use by GET, POST or POSTHeader and then reused by all three; POST1 never
     * touches it.
     */
    private static PromotionInfo fileUtil;

    /**
     * POST 请求
     * format=base  base64请求数据  base64返回数据
     */

    public static void POST(final Handler handler, final String url, Map<String, String> params, final boolean isBase64) {
        // Queues an asynchronous POST and returns immediately; the result later reaches handler as
        // what=1 with a String in obj, or what=2 with an empty obj.
        final RequestParams requestParams = new RequestParams(url);

        // A null or empty map is accepted, in which case the body carries only promote_id.
        if (params != null && params.size()>0){
            for (Map.Entry<String, String> entry : params.entrySet()) {
                //额外添加的参数
                if (isBase64){
                    // With Base64.DEFAULT the output gains a line terminator, so a value "abc" is
                    // sent as "YWJj" followed by a newline; the bytes come from the platform
                    // default charset.
                    String base64=Base64.encodeToString(entry.getValue().getBytes(), Base64.DEFAULT);
                    requestParams.addBodyParameter(entry.getKey(),base64);
                }else {
                    requestParams.addBodyParameter(entry.getKey(),entry.getValue());
                }
            }
        }

        // Logged before promote_id is added, so this log line never shows the channel id.
        Logger.d("请求参数",requestParams.toString());


        // Lazy creation means the first request of any GET, POST or POSTHeader call pays for
        // building the PromotionInfo.
        if (fileUtil==null){
            fileUtil=new PromotionInfo();
        }
        String promote_id=fileUtil.getPromoteId();

        Logger.d("获取渠道ID",""+promote_id);

        // Appended after the caller's entries and never Base64-encoded, even when isBase64 is
        // true.
        requestParams.addBodyParameter("promote_id", promote_id);

        // 1000 * 60 is 60,000 milliseconds, so a cached response counts as fresh for one minute.
        requestParams.setCacheMaxAge(1000 * 60);
        // CacheCallback lets xUtils offer a stored response through onCache before or instead of a
        // fresh one, so the handler may receive what=1 from either path.
        x.http().post(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result == null) {
                    // A trusted cache hit was already sent by onCache; xUtils then reports null here.
                    return;
                }
                Message msg = new Message();
                // Handlers read what=1 as success and what=2 as failure; no other codes are sent.
                msg.what = 1;

                try {
                   if (isBase64){
                       Logger.d("返回数据",result);
                       // Decodes the Base64 body and reads the bytes as UTF-8; if the body is not
                       // valid Base64 the exception jumps to the catch and the handler receives no
                       // message.
                       String base64=new String(Base64.decode(result, Base64.DEFAULT),"utf-8");
                       msg.obj = base64;
                       handler.sendMessage(msg);
                   }else {
                       //去掉BOM头
                       if (result != null && result.startsWith("\uFEFF")) {
                           result = result.substring(1);
                       }

                       msg.obj = result;
                       Logger.d("返回数据",result);
                       handler.sendMessage(msg);
                   }
                } catch (Exception e) {
                    // Failures are only logged here, so the handler gets neither a success nor an
                    // error message.
                    Logger.d("POST+json成功回调出错：", e.toString());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message msg = new Message();
                // The url is included in the log tag so failures can be matched to their endpoint.
                Logger.d("POST错误信息-"+url,ex.toString());
                // No obj is set, so handlers must not read a body when what is 2; isOnCallback is
                // not inspected.
                msg.what = 2;
                handler.sendMessage(msg);
            }

            // Nothing is sent on cancellation, so a cancelled request leaves the handler with no
            // message at all.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            // Per-request cleanup is not needed because every message is sent from onSuccess,
            // onError or onCache.
            @Override
            public void onFinished() {
            }

            @Override
            public boolean onCache(String result) {
                // Applies the same decoding or BOM stripping as onSuccess, so a cached reply looks
                // identical to a fresh one for the handler.
                Message msg=new Message();
                msg.what=1;
                Logger.d("测试是否是缓存数据","测试是否是缓存数据");
                try {
                    if (isBase64){
                        result=new String(Base64.decode(result, Base64.DEFAULT),"utf-8");
                    }else if (result != null && result.startsWith("\uFEFF")) {
                        result = result.substring(1);
                    }
                    msg.obj=result;
                    handler.sendMessage(msg);
                }catch (Exception e){
                    // A decoding failure here also sends nothing, yet true is still returned
                    // below.
                    e.printStackTrace();
                    Logger.d("POST+json缓存回调出错：", e.toString());
                }
                // Returning true accepts the cached body, which is why onSuccess has to tolerate
                // the null result that follows.
                return true;
            }
        });
    }


    /**
     * GET 请求
     * format=base  base64请求数据  base64返回数据
     */

    public static void GET(final Handler handler, final String url, Map<String, String> params, final boolean isBase64) {
        // Builds the request exactly as POST does, including the Base64 option, promote_id and the
        // one-minute cache age; only x.http().get differs.
        final RequestParams requestParams = new RequestParams(url);

        if (params != null && params.size()>0){
            for (Map.Entry<String, String> entry : params.entrySet()) {
                //额外添加的参数
                if (isBase64){
                    String base64=Base64.encodeToString(entry.getValue().getBytes(), Base64.DEFAULT);
                    // Parameters are still added with addBodyParameter, the same call POST uses,
                    // and each value is encoded the same way.
                    requestParams.addBodyParameter(entry.getKey(),base64);
                }else {
                    requestParams.addBodyParameter(entry.getKey(),entry.getValue());
                }
            }
        }

        Logger.d("请求参数",requestParams.toString());

        if (fileUtil==null){
            fileUtil=new PromotionInfo();
        }
        String promote_id=fileUtil.getPromoteId();

        Logger.d("获取渠道ID",""+promote_id);

        // As in POST, promote_id is added after logging and is never encoded.
        requestParams.addBodyParameter("promote_id", promote_id);

        // Same 60,000-millisecond cache window as POST.
        requestParams.setCacheMaxAge(1000 * 60);
        x.http().get(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result == null) {
                    // A trusted cache hit was already sent by onCache; xUtils then reports null here.
                    return;
                }
                Message msg = new Message();
                msg.what = 1;

                try {
                    // Success handling matches POST: decode when isBase64 is true, otherwise strip
                    // a leading BOM, then send what=1.
                    if (isBase64){
                        Logger.d("返回数据",result);
                        String base64=new String(Base64.decode(result, Base64.DEFAULT),"utf-8");
                        msg.obj = base64;
                        handler.sendMessage(msg);
                    }else {
                        //去掉BOM头
                        if (result != null && result.startsWith("\uFEFF")) {
                            result = result.substring(1);
                        }

                        msg.obj = result;
                        Logger.d("返回数据",result);
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    Logger.d("POST+json成功回调出错：", e.toString());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Sends what=2 with no obj, as POST does.
                Message msg = new Message();
                Logger.d("POST错误信息-"+url,ex.toString());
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
                Message msg=new Message();
                msg.what=1;
                Logger.d("测试是否是缓存数据","测试是否是缓存数据");
                try {
                    if (isBase64){
                        result=new String(Base64.decode(result, Base64.DEFAULT),"utf-8");
                    }else if (result != null && result.startsWith("\uFEFF")) {
                        result = result.substring(1);
                    }
                    msg.obj=result;
                    handler.sendMessage(msg);
                }catch (Exception e){
                    e.printStackTrace();
                    Logger.d("POST+json缓存回调出错：", e.toString());
                }
                // Accepts the cached body just as POST does, so onSuccess may then see a null
                // result.
                return true;
            }
        });
    }


    /**
     * POST 请求，不带渠道ID，不使用缓存
     * format=base  base64请求数据，返回数据不解码
     */

    public static void POST1(final Handler handler, final String url, Map<String, String> params, final boolean isBase64) {
        // Unlike POST it adds no promote_id, sets no cache age and refuses cached replies;
        // isBase64 only affects how request values are encoded.
        final RequestParams requestParams = new RequestParams(url);

        if (params != null && params.size()>0){
            for (Map.Entry<String, String> entry : params.entrySet()) {
                //额外添加的参数
                if (isBase64){
                    // Values are encoded as in POST, but the reply is never decoded, so a Base64
                    // reply reaches the handler still encoded.
                    String base64=Base64.encodeToString(entry.getValue().getBytes(), Base64.DEFAULT);
                    requestParams.addBodyParameter(entry.getKey(),base64);
                }else {
                    requestParams.addBodyParameter(entry.getKey(),entry.getValue());
                }
            }
        }

        Logger.d("请求参数",requestParams.toString());

        // No setCacheMaxAge call precedes this request, unlike POST and GET.
        x.http().post(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result == null) {
                    // A trusted cache hit was already sent by onCache; xUtils then reports null here.
                    return;
                }
                Message msg = new Message();
                msg.what = 1;

                try {
                    // The raw body is forwarded as is, with no BOM stripping, so a leading U+FEFF
                    // reaches the handler unchanged.
                    msg.obj = result;
                    Logger.d("返回数据",result);
                    handler.sendMessage(msg);
                    } catch (Exception e) {
                    Logger.d("POST+json成功回调出错：", e.toString());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message msg = new Message();
                // Failure produces what=2 with an empty obj, the same contract as the other
                // helpers.
                Logger.d("POST错误信息-"+url,ex.toString());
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
                // Returning false rejects any cached copy, so only a network reply or an error
                // reaches the handler.
                return false;
            }
        });
    }


    /**
     * POST 请求，登录用户带账号Cookie，不使用缓存
     * format=base  base64请求数据  base64返回数据
     */

    public static void POSTHeader(final Handler handler, final String url, Map<String, String> params, final boolean isBase64) {
        // Combines POST's body handling and promote_id with a login cookie, but sets no cache age
        // and rejects cached replies.
        final RequestParams requestParams = new RequestParams(url);

        if (params != null && params.size()>0){
            for (Map.Entry<String, String> entry : params.entrySet()) {
                //额外添加的参数
                if (isBase64){
                    String base64=Base64.encodeToString(entry.getValue().getBytes(), Base64.DEFAULT);
                    requestParams.addBodyParameter(entry.getKey(),base64);
                }else {
                    requestParams.addBodyParameter(entry.getKey(),entry.getValue());
                }
            }
        }

        // The cookie is attached only when a user is logged in; with no login user the request
        // goes out without it.
        UserInfo userInfo= AppUtils2.getLoginUser();
        if (userInfo!=null){
            requestParams.setUseCookie(true);
            // The header value is the fixed cookie name joined to the account string, so an
            // account "abc" produces name=abc after the equals sign.
            requestParams.addHeader("Cookie", "8090_accname=" +userInfo.account);
        }
        // Logged after the cookie is set but before promote_id is appended.
        Logger.d("请求参数111",requestParams.toString());

        if (fileUtil==null){
            fileUtil=new PromotionInfo();
        }
        String promote_id=fileUtil.getPromoteId();

        Logger.d("获取渠道ID",""+promote_id);

        // Added last, unencoded, exactly as in POST and GET.
        requestParams.addBodyParameter("promote_id", promote_id);

        x.http().post(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result == null) {
                    // A trusted cache hit was already sent by onCache; xUtils then reports null here.
                    return;
                }
                Message msg = new Message();
                msg.what = 1;

                try {
                    // Reply handling matches POST: Base64 plus UTF-8 decoding when isBase64 is
                    // true, otherwise BOM stripping.
                    if (isBase64){
                        Logger.d("返回数据",result);
                        String base64=new String(Base64.decode(result, Base64.DEFAULT),"utf-8");
                        msg.obj = base64;
                        handler.sendMessage(msg);
                    }else {
                        //去掉BOM头
                        if (result != null && result.startsWith("\uFEFF")) {
                            result = result.substring(1);
                        }

                        msg.obj = result;
                        Logger.d("返回数据",result);
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    Logger.d("POST+json成功回调出错：", e.toString());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message msg = new Message();
                Logger.d("POST错误信息-"+url,ex.toString());
                msg.what = 2;
                // Same what=2 failure message as the other helpers, with no body.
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
                // Refuses cached copies, so each call needs a network reply before the handler
                // hears anything.
                return false;
            }
        });
    }
}
