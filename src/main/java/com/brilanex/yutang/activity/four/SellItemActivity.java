/*
 * Shows one account-for-sale listing and lets the user buy it or take it down. initViews binds the
 * layout, then initData reads the deal id, game name and canbuy flag from the launching Intent,
 * sets up the bottom button, and sends two GET requests. Their replies arrive on detailHandler,
 * which fills the detail views and the screenshot list and closes the loading dialog, and on
 * recommendHandler, which lists other deals for the same game. Confirming a take-down posts a
 * signed request whose reply goes to buyHandler. The handlers write gameId, gameName,
 * sellDetailJson and imagePathList, and click listeners read them later, so each listener sees
 * whatever the latest reply stored.
 */
package com.brilanex.yutang.activity.four;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DialogUtils;
import com.brilanex.Tools.HandlerHelper;
import com.brilanex.Tools.HttpUtils2;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.bean.BuyCallBack;
import com.brilanex.bean.DealBean;
import com.brilanex.bean.SellDetailBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;
import com.brilanex.yutang.adapter.DealAdapter;
import com.brilanex.yutang.adapter.ImageListAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.mchsdk.paysdk.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellItemActivity extends BaseFragmentActivity {
    private TextView accountContentTextView;
    private TextView accountInfoTextView;
    private TextView priceTextView;
    private RelativeLayout backLayout;
    private ListView imagesList;
    private ListView recommendList;
    private TextView titleTextView;
    private TextView uploadTimeTextView;
    private TextView xiaohaoTextView;
    private TextView serverView;
    private TextView recommendGameTextView;
    private TextView gameNameView;
    private TextView personNumView;
    private TextView gameTypeView;
    private ImageView sellIconView;
    private TextView downloadOrStartView;
    private LinearLayout moreLayout;
    private Button buyButton;
    private TextView rechargeTextView;
    private TextView serverTextView;
    private ImageView helpOutlineView;
    private LinearLayout buyLayout;
    private LinearLayout mainLayout;

    /**
     * Comes from the Intent extra "dealId". It is the id for the detail query, the id in the
     * take-down request, and the key used to drop this deal from the recommendations.
     */
    private String dealId;
    /**
     * Filled from the detail reply and used only to build the price text.
     */
    private String sellMoney;

    private ImageListAdapter imageAdapter;
    private DealAdapter recommendAdapter;
    /**
     * Starts as "" so the image-list step in detailHandler is skipped when no successful detail
     * reply has set a path string.
     */
    private String imagePaths ="";
    /**
     * Set from the detail reply. The download/start listeners read it at click time, not when they
     * are attached.
     */
    private String gameId="";
    private String gameName;
    private SellDetailBean.DataBean sellDetail = new SellDetailBean.DataBean();
    /**
     * Entries are appended in detailHandler in the order they appear in the comma-separated path
     * string, so row i of imagesList is entry i here.
     */
    private List<String> imagePathList = new ArrayList<String>();
    private DealBean dealBean = new DealBean();
    /**
     * Holds only deals whose id differs from dealId. recommendClickListener indexes this list by
     * row position.
     */
    private List<DealBean.DataBean> recommendDeals = new ArrayList<>();

    /**
     * Opens a dialog with the FullActivity style showing the tapped screenshot, loaded from
     * getImageUrl of that row's path.
     */
    private final AdapterView.OnItemClickListener imageClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            final Dialog dialog=new Dialog(SellItemActivity.this, R.style.FullActivity);//创建Dialog并设置样式主题
            dialog.setContentView(R.layout.dialog_image_preview);
            final ImageView imageView = (ImageView) dialog.findViewById(R.id.image);
            Logger.log("SellItemActivity", "onItemClick: "+ imagePathList.get(i));
            dialog.setCanceledOnTouchOutside(true);
            Window window=dialog.getWindow();
            WindowManager.LayoutParams lp=window.getAttributes();
            // Only the width is forced to fill the screen; the height stays whatever the style and
            // layout give.
            lp.width= WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(lp);
            Glide.with(SellItemActivity.this).load(getImageUrl(imagePathList.get(i))).into(imageView);
            dialog.show();

            // Tapping the image closes the preview, as does touching outside it.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    };

    /**
     * Receives the reply for findTransactionInfo. Only what == 1 is parsed, but the loading
     * dismissal and image-list steps after the switch run for every message.
     */
    Handler detailHandler = new HandlerHelper.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    try {
                        Logger.log("SellItemActivity", "handleMessage: "+msg.obj.toString());
                        Gson gson = new Gson();
                        SellDetailBean sellDetailBean = gson.fromJson(msg.obj.toString(), SellDetailBean.class);
                        // Views are filled only when the reply's status is 1; any other status
                        // leaves them as laid out.
                        if (sellDetailBean.getStatus()==1){
                            // The raw reply is kept so the buy button can pass it unchanged to
                            // SellBuyAccountActivity.
                            sellDetailJson = msg.obj.toString();
                            sellDetail = sellDetailBean.getData();
                            gameId=sellDetail.getGame_id();
                            sellMoney = sellDetail.getSellmoney();

                            // For sellMoney "88" this renders a small currency sign followed by 88
                            // enlarged by four nested big steps.
                            String priceTextViewStr = "<font><small>￥</small><big><big><big><big>"+sellMoney+"</big></big></big></big></font>";
                            priceTextView.setText(Html.fromHtml(priceTextViewStr));

                            accountContentTextView.setText(sellDetail.getDescribe());
                            titleTextView.setText(String.format("【%s】",sellDetail.getTitle()));
                            uploadTimeTextView.setText(AppUtils2.formatTime(sellDetail.getTime()));
                            xiaohaoTextView.setText(sellDetail.getXiaohao());
                            serverView.setText(sellDetail.getGame_server());
                            serverTextView.setText(sellDetail.getGame_server());
                            recommendGameTextView.setText(sellDetail.getGame_name());
                            imagePaths = sellDetail.getPath();

                            gameNameView.setText(sellDetail.getGame_name());
                            gameName = sellDetail.getGame_name();
                            rechargeTextView.setText("此小号已累计充值"+sellDetail.getPay_num()+"元");
//游戏名称上的图标
                            Glide.with(SellItemActivity.this).load(sellDetail.getIcon()).into(sellIconView);
                            // The type label is hidden rather than left blank when the type name
                            // is null or empty.
                            if(sellDetail.getGame_type_name()!=null&&!sellDetail.getGame_type_name().isEmpty()){
                                gameTypeView.setText(sellDetail.getGame_type_name());
                            }else {
                                gameTypeView.setVisibility(View.GONE);
                            }
                            Logger.log("SellItemActivity", "handleMessage: gameid"+sellDetail.getGame_id());
                            // Android listings get the "下载" label and open GameDescribeActivity
                            // with gameId under the extra "id".
                            if (sellDetail.getPlat().equals("android")){
                                downloadOrStartView.setText("下载");
                                downloadOrStartView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Logger.info("SellItemActivity", "安卓游戏id的值= "+ gameId);
                                        Intent intent = new Intent(SellItemActivity.this,
                                                GameDescribeActivity.class);
                                        intent.putExtra("id", gameId);
                                        startActivity(intent);
                                    }
                                });
                            }
                            // H5 listings keep the layout's label text and pass gameId under the
                            // extra "tag" to H5GameDescribeActivity. Any other plat value attaches
                            // no listener.
                            if (sellDetail.getPlat().equals("h5")){
                                downloadOrStartView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Logger.info("SellItemActivity", "h5游戏缩写的值= "+gameId);
                                        Intent intent = new Intent(SellItemActivity.this,
                                                H5GameDescribeActivity.class);
                                        intent.putExtra("tag",gameId);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }

                    }catch (Exception e){
                        // Any exception while parsing or filling views is only logged. Fields set
                        // before the failure keep their values, and the code after the switch
                        // still runs.
                        Logger.log("SellItemActivity", "handleMessage: e"+ e.toString());
                    }
                    break;
            }

            // Closes the loading dialog that bindViews opened, whether or not the reply succeeded.
            DialogUtils.dismissLoading(SellItemActivity.this);

            // For a path string "a.jpg,b.jpg" the split yields two rows, "a.jpg" and "b.jpg". Rows
            // are appended to imagePathList, which is never cleared here.
            if (!imagePaths.equals("")){
                Logger.debug("SellItemActivity", "initListView() returned: "+ "ok");
                String strings[] = imagePaths.split(",");
                for (String s : strings) {
                    imagePathList.add(s);
                }
                imageAdapter = new ImageListAdapter(SellItemActivity.this,imagePathList);
                imagesList.setAdapter(imageAdapter);
                imagesList.setOnItemClickListener(imageClickListener);
                // Resizes the list after its adapter is set, so the height reflects the rows just
                // added.
                AppUtils2.setListViewHeight(imagesList);
            }
        }
    };

    /**
     * Receives the reply for the sell list of this game. It logs msg.obj before checking what, so
     * it expects every message to carry an object.
     */
    Handler recommendHandler = new HandlerHelper.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            Logger.log("SellItemActivity", "handleMessage: 网络："+msg.obj.toString());
            switch (msg.what){
                case 1:
                    Gson gson = new Gson();
                    dealBean = gson.fromJson(msg.obj.toString(),DealBean.class);

                    // Drops the listing currently shown, so a game with a single deal ends up with
                    // an empty list.
                    for (DealBean.DataBean dataBean : dealBean.getData()) {
                        if (!dataBean.getId().equals(dealId)){
                            recommendDeals.add(dataBean);
                        }
                    }
                    // With nothing to recommend, the "more" entry is hidden instead of given a
                    // click target.
                    if(recommendDeals.size() == 0){
                        moreLayout.setVisibility(View.GONE);
                    }else{
                        // The listener reads gameName when clicked, so it sends the name from the
                        // detail reply if that has arrived by then.
                        moreLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(SellItemActivity.this, MainActivity.class);
                                intent.putExtra("gamename",gameName);
                                startActivity(intent);
                            }
                        });
                    }
                    // The adapter is set even when the list is empty, so the recommendation area
                    // renders with zero rows.
                    recommendAdapter = new DealAdapter(SellItemActivity.this,
                            recommendDeals);
                    recommendAdapter.notifyDataSetChanged();
                    recommendList.setAdapter(recommendAdapter);
                    recommendList.setOnItemClickListener(recommendClickListener);
                    AppUtils2.setListViewHeight(recommendList);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Receives the reply to the take-down post from the confirm dialog in initData.
     */
    Handler buyHandler = new HandlerHelper.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        Gson gson = new Gson();
                        BuyCallBack buyCallback = gson.fromJson(msg.obj.toString(), BuyCallBack.class);

                        // A reply that parses to null shows no dialog at all.
                        if (buyCallback != null){
                            // Status 1 shows a success dialog; any other status shows an error
                            // dialog containing the server's return code.
                            if (buyCallback.getStatus()==1){
                                new SweetAlertDialog(SellItemActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText("下架成功!")
                                        .setConfirmText("确定")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                              // Confirming the success dialog leaves this screen
                                              // for the deal home tab of MainActivity.
                                              navigateToDealHome();
                                            }
                                        })
                                        .show();
                            }else {
                                new SweetAlertDialog(SellItemActivity.this, SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText("下架失败!")
                                        .setContentText(buyCallback.getReturn_code()+"  请联系客服！")
                                        .setConfirmText("确定")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                            }
                                        })
                                        .show();
                            }
                        }
                    }catch (Exception e){
                        // A parse or dialog failure surfaces as a toast with the exception
                        // message.
                        ToastUtils.showToast(e.getMessage());
                    }
                    break;
            }
        }
    };



    /**
     * Stays null until a detail reply with status 1 arrives, so a buy tap before then passes null
     * as the "json" extra.
     */
    private String sellDetailJson;

    /**
     * bindViews must run before initData, because initData configures buyButton, buyLayout and
     * mainLayout and sends requests whose handlers write into the bound views.
     */
    @Override
    public void initViews() {

        setContentView(R.layout.activity_sell_detail);
        bindViews();
        initData();
        String stringAccountInfo = "<font><big>角色信息</big><small>(描述仅供参考)</small></font>";
        accountInfoTextView.setText(Html.fromHtml(stringAccountInfo));
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shows a cancelable notice about the recharge figure. The positive button's listener is
        // empty because the dialog closes itself when the button is pressed.
        helpOutlineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SellItemActivity.this);
                builder.setTitle("温馨提示");
                builder.setMessage("实际充值为该游戏小号所有区服的总充值！（仅供参考）");
                builder.setCancelable(true);
                builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();

            }
        });
    }

    /**
     * Opens the loading dialog before looking up views. Only detailHandler dismisses it.
     */
    public void bindViews() {
        DialogUtils.showLoading(this,"加载中");
        accountContentTextView = ((TextView)findViewById(R.id.account_content_textView));
        accountInfoTextView = ((TextView)findViewById(R.id.account_info_textView));
        priceTextView = ((TextView)findViewById(R.id.price_textView));
        backLayout = ((RelativeLayout)findViewById(R.id.back));
        imagesList = (ListView) findViewById(R.id.images_list);
        recommendList = ((ListView)findViewById(R.id.recommend_list));
        titleTextView = ((TextView)findViewById(R.id.content_title_textView));
        uploadTimeTextView = ((TextView)findViewById(R.id.upload_time_textView));
        xiaohaoTextView = ((TextView)findViewById(R.id.xiaohao_textView));
        serverView = ((TextView)findViewById(R.id.server));
        serverTextView = ((TextView)findViewById(R.id.server_textView));
        recommendGameTextView = ((TextView)findViewById(R.id.recommend_game_textView));
        gameNameView = (TextView) findViewById(R.id.game_name);
        personNumView = (TextView) findViewById(R.id.person_num);
        gameTypeView = ((TextView) findViewById(R.id.type));
        sellIconView = ((ImageView) findViewById(R.id.sell_icon));
        downloadOrStartView = ((TextView) findViewById(R.id.downloadOrStart));

        moreLayout = ((LinearLayout) findViewById(R.id.more));
        buyButton = ((Button) findViewById(R.id.buy));
        rechargeTextView = ((TextView)findViewById(R.id.create_recharge));
        helpOutlineView = (ImageView) findViewById(R.id.help_outline);
        buyLayout = ((LinearLayout)findViewById(R.id.buy_layout));
        mainLayout = ((LinearLayout)findViewById(R.id.main_layout));
    }

    /**
     * Reads the Intent extras, sets up the bottom button from canbuy, then sends the
     * recommendation and detail requests.
     */
    public void initData(){
        Intent intent = getIntent();

        dealId = intent.getStringExtra("dealId");
        gameName = intent.getStringExtra("gameName");

        // The first switch swaps the flag: an extra of "0" becomes "1" (take-down mode) and "1"
        // becomes "0" (buy mode). Any other non-empty value stays as it is, matches neither case
        // below, and leaves the button without a listener.
        String canbuy = intent.getStringExtra("canbuy");
        if(canbuy!=null&&!canbuy.isEmpty()){
            switch (canbuy){
                case "0":
                    canbuy="1";
                    break;
                case "1":
                    canbuy="0";
                    break;
            }
            // Acts on the swapped value, so case "0" here means the Intent carried "1".
            switch (canbuy){
                case "0"://显示购买按钮
                    buyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A user who is not logged in is sent to the login screen instead of
                            // the purchase screen.
                            UserInfo userInfo = AppUtils2.getLoginUser();
                            if (userInfo==null){
                                startActivity(new Intent(SellItemActivity.this,LoginAccountActivity.class));
                                AppUtils2.applyTransition(SellItemActivity.this);
                            }else {
                                Intent intent1 = new Intent(SellItemActivity.this,SellBuyAccountActivity.class);
                                intent1.putExtra("json",sellDetailJson);
                                startActivity(intent1);
                            }
                        }
                    });
                    break;
                case "1"://隐藏购买按钮 并显示下架
                    // Take-down mode relabels the button and restyles its background, then asks
                    // for confirmation before sending anything.
                    buyButton.setText("下 架");
                    buyButton.setBackgroundResource(R.drawable.btn_xiajia);
                    buyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new SweetAlertDialog(SellItemActivity.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("是否确定下架小号?")
                                    .setCancelText("再想想")
                                    .setConfirmText("确定下架")
                                    .showCancelButton(true)
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener(){
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismiss();
                                        }
                                    })
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            // The request body carries account, token, a timestamp
                                            // and the deal id.
                                            UserInfo userInfo = AppUtils2.getLoginUser();
                                            Map<String,String> getAccountList = new HashMap<String, String>();
                                            getAccountList.put("account", userInfo.account);
                                            getAccountList.put("token", userInfo.token);
                                            getAccountList.put("time",AppUtils2.getTimestamp());
                                            getAccountList.put("id",dealId);
                                            // The JSON built by buildParamJson is parsed back into
                                            // a Map so the sign can be computed over those entries
                                            // and then added as one more key.
                                            String json = (String)AppUtils2.buildParamJson(getAccountList,SellItemActivity.this);
                                            Gson gson = new Gson();
                                            Map m = gson.fromJson(json, Map.class);
                                            Logger.log("SellItemActivity", "onClick:m: "+m);
                                            m.put("sign", AppUtils2.getSign(SellItemActivity.this,m));

                                            // The post is sent and the dialog closed right away;
                                            // the outcome is shown later by buyHandler.
                                            HttpUtils2.post("https://gamebox.example/app.php/transaction/commodityTrades",m,buyHandler);
                                            sDialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    });
                    break;
            }

        }else {
            // With no canbuy extra, the buy bar is hidden and the main layout is resized to fill
            // the parent.
            buyLayout.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            mainLayout.setLayoutParams(params);
        }

        // The name is passed through formatGameName before it is used as the recommendation query.
        // The detail reply may later replace it.
        gameName = AppUtils2.formatGameName(gameName);
        Logger.log("SellItemActivity", "initData: gameName: "+gameName);
        Map<String,String> mapRecommend = new HashMap<>();
        mapRecommend.put("game_name",gameName);
        mapRecommend.put("tag","1");
        // The two requests are independent, so either handler may run first.
        HttpUtils2.get("http://gamebox.example/app.php/transaction/sell",mapRecommend,recommendHandler);
        Map<String,String> map = new HashMap<String, String>();
        map.put("id", dealId);
        HttpUtils2.get("http://gamebox.example/app.php/transaction/findTransactionInfo",map, detailHandler);

    }



    /**
     * Opens a fresh instance of this screen for the tapped deal. No canbuy extra is passed, so
     * that instance hides its buy bar.
     */
    private AdapterView.OnItemClickListener recommendClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(SellItemActivity.this, SellItemActivity.class);
            intent.putExtra("dealId",recommendDeals.get(position).getId());
            intent.putExtra("gameName",recommendDeals.get(position).getGame_name());
            startActivity(intent);
        }
    };

    /**
     * Prefixes a stored relative path with the server's Uploads base. For example, "a.jpg" becomes
     * that base followed by "a.jpg".
     */
    public static String getImageUrl(String android){
        return "http://gamebox.example/Uploads/"+android;
    }

    /**
     * Starts MainActivity with the "dealHome" extra. This activity is not finished, so it stays on
     * the back stack.
     */
    public void navigateToDealHome(){
        Intent intent = new Intent(SellItemActivity.this,MainActivity.class);
        intent.putExtra("dealHome","dealHome");
        startActivity(intent);
    }
}
