/*
 * Builds a game storefront screen. On view creation it binds views, attaches adapters and click
 * listeners, then fires one banner request, one hot-games request and six category requests, each
 * answered by its own Handler that parses the response text and fills the matching views. List
 * rows and banner slides open a detail activity, the H5 screen when a tag is present and the
 * native one otherwise, and the hot-game slots open their fixed detail screens. Pull-to-refresh
 * repeats the same eight requests, and the banner response closes the refresh header. Several taps
 * drive the RadioButton and ViewPager passed in through the constructor, and the category more
 * buttons also write a type number to AppConstants.defaultSize.
 */
package com.brilanex.yutang.Fragment.game;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.brilanex.Tools.AppConstants;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ImageLoader;
import com.brilanex.Tools.RoundCornerTransform;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.yutang.Fragment.DialogTypeFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragment;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.TopTu;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.campaign.CampaignHomeActivity;
import com.brilanex.yutang.activity.game.AppointmentActivity;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.activity.game.GreenHandsGiftActivity;
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;
import com.brilanex.yutang.adapter.GameListAdapter;
import com.brilanex.yutang.adapter.GameListAdapter2;
import com.brilanex.yutang.model.GameListModel;
import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.mchsdk.paysdk.utils.Logger;
import com.mc.developmentkit.util.CommonUtils;
import com.stx.xhb.xbanner.XBanner;

import http.HttpCom;
import http.HttpUtils;
import http.OkHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class SellectionGameFragment extends BaseFragment {
    //IP
    private GameListAdapter2 ipAdapter;
    /**
     * Backing list for the IP section. It is cleared and refilled only when a response parses to a
     * non-empty list, so a failed or empty reload keeps the previous rows. The other category
     * lists below follow the same rule.
     */
    private List<AppInfo> ipGames = new ArrayList<>();
    //传奇
    private GameListAdapter2 chuanqiAdapter;
    private List<AppInfo> chuanqiGames = new ArrayList<>();
    //仙侠
    private GameListAdapter2 xianxiaAdapter;
    private List<AppInfo> xianxiaGames = new ArrayList<>();
    //职业
    private GameListAdapter2 zhiyeAdapter;
    private List<AppInfo> zhiyeGames = new ArrayList<>();
    //三国
    private GameListAdapter2 sanguoAdapter;
    private List<AppInfo> sanguoGames = new ArrayList<>();
    //回合
    private GameListAdapter2 huiheAdapter;
    private List<AppInfo> huiheGames = new ArrayList<>();

    //推荐
    private GameListAdapter recommendAdapter;
    /**
     * Holds hot-game entries 4 through 7 from the hot-games response, and stays empty when that
     * response has fewer than eight entries.
     */
    private List<AppInfo> recommendGames = new ArrayList<>();

    /**
     * Category numbers used in two places: each is sent as the type field of its section's list
     * request, and it is written to AppConstants.defaultSize when that section's more button is
     * tapped.
     */
    private int ipType = 22;
    private int chuanqiType = 8;
    private int xianxiaType = 14;
    private int zhiyeType = 6;
    private int sanguoType = 4;
    private int huiheType = 13;
    /**
     * Both are set by the constructor. The more buttons check and relabel tabButton, while the kyx
     * and recommend_more taps switch tabPager directly to pages 1 and 4.
     */
    private RadioButton tabButton;
    private ViewPager tabPager;
    /**
     * Parsed from the same banner response as topTus. Slide position i loads image i from
     * bannerUrls, and a tap on slide i reads topTus entry i, so the two lists must line up index
     * for index.
     */
    private List<String> bannerUrls;
    private List<TopTu> topTus;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.num4)
    TextView num4;
    @BindView(R.id.num3)
    TextView num3;
    @BindView(R.id.num2)
    TextView num2;
    @BindView(R.id.num1)
    TextView num1;
    @BindView(R.id.num0)
    TextView num0;
    @BindView(R.id.new_icon1)
    ImageView new_icon1;
    @BindView(R.id.new_icon2)
    ImageView new_icon2;
    @BindView(R.id.new_icon3)
    ImageView new_icon3;
    @BindView(R.id.new_gamename1)
    TextView new_gamename1;
    @BindView(R.id.new_gamename2)
    TextView new_gamename2;
    @BindView(R.id.new_gamename3)
    TextView new_gamename3;
    @BindView(R.id.listview_ip)
    ListView listview_ip;
    @BindView(R.id.listview_chuanqi)
    ListView listview_chuanqi;
    @BindView(R.id.listview_xianxia)
    ListView listview_xianxia;
    @BindView(R.id.listview_zhiye)
    ListView listview_zhiye;
    @BindView(R.id.listview_sanguo)
    ListView listview_sanguo;
    @BindView(R.id.listview_huihe)
    ListView listview_huihe;
    @BindView(R.id.mXBanner)
    XBanner mXBanner;
    @BindView(R.id.kyx)
    LinearLayout kyx;
    @BindView(R.id.kaifu1)
    TextView kaifu1;
    @BindView(R.id.kaifu2)
    TextView kaifu2;
    @BindView(R.id.kaifu3)
    TextView kaifu3;
    @BindView(R.id.recommend_recommend_game_name)
    TextView recommend_recommend_game_name;
    @BindView(R.id.recommend_icon)
    ImageView recommend_icon;
    @BindView(R.id.recommend_discount)
    TextView recommend_discount;
    @BindView(R.id.recommend_describe)
    TextView recommend_describe;
    @BindView(R.id.game_random)
    LinearLayout gameRandom;
    @BindView(R.id.listview_recommend)
    ListView listview_recommend;
    @BindView(R.id.content)
    LinearLayout content;

    /**
     * Handles the random-game request started by the game_random tap. For what 1 the response text
     * in obj is parsed with Gson into a GameListModel, and a non-empty list yields one game shown
     * in a custom DialogTypeFragment. Like the other handlers built with the no-argument Handler
     * constructor, it runs on the Looper of the thread that created the fragment.
     */
    Handler randomGameHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    GameListModel gameModel = gson.fromJson(msg.obj.toString(), GameListModel.class);
                    if (gameModel.getList() != null && !gameModel.getList().isEmpty()) {
                        Logger.log("SellectionGameFragment",String.valueOf(gameModel.getList().size()));
                        // pick one of the first ten games at random
                        int rand = (int) (Math.random() * Math.min(10, gameModel.getList().size()));
                        // Math.random() is always below 1, so rand stays below the cap: with 25
                        // games the index falls in 0..9, with 4 games in 0..3.
                        GameListModel.GameItem list=  gameModel.getList().get(rand);
                        Logger.log("SellectionGameFragment",gameModel.getList().get(rand).getName());

                        DialogTypeFragment.newInstance(DialogTypeFragment.DialogType.CUSTOM,list).show(getFragmentManager(), "custom");
                    }

                    break;
            }
        }
    };
    /**
     * Last parsed hot-games list. It stays null until the first response arrives, and the
     * new_game0 and new_gameid taps read from it.
     */
    private List<AppInfo> hotGames;

    /**
     * Fills the hot-game areas from one response: entries 0 to 2 go to the three new-game slots
     * with icon, name and open day, entry 3 goes to the recommend card, and entries 4 to 7 go to
     * the recommend list. The whole body sits in a try block, so a short list, a null field or a
     * parse failure stops the update at the failing step and only prints the stack trace.
     */
    Handler hotGamesHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        hotGames = HttpUtils.DNSHotGameList(msg.obj.toString());
                        if (hotGames != null && hotGames.size() != 0) {
                            // Index 3 is read before indices 0 to 2, so a list of one to three
                            // entries throws here and none of the slots change.
                            recommend_recommend_game_name.setText(AppUtils2.formatGameName(hotGames.get(3).name));
                            recommend_discount.setText("礼包");
                            recommend_describe.setText(hotGames.get(3).features);
                            // Each icon path is appended to the fixed host prefix to form the full
                            // image address.
                            ImageLoader.loadImage(getActivity(), "http://games.example" + hotGames.get(0).iconurl, new_icon1, 0);
                            new_gamename1.setText(AppUtils2.formatGameName(hotGames.get(0).name));
                            // formatOpenDate turns the first_publish text into a day label; that
                            // method holds the cut rule.
                            kaifu1.setText(formatOpenDate(hotGames.get(0).first_publish));
                            ImageLoader.loadImage(getActivity(), "http://games.example" + hotGames.get(1).iconurl, new_icon2, 0);
                            new_gamename2.setText(AppUtils2.formatGameName(hotGames.get(1).name));
                            kaifu2.setText(formatOpenDate(hotGames.get(1).first_publish));
                            ImageLoader.loadImage(getActivity(), "http://games.example" + hotGames.get(2).iconurl, new_icon3, 0);
                            new_gamename3.setText(AppUtils2.formatGameName(hotGames.get(2).name));
                            kaifu3.setText(formatOpenDate(hotGames.get(2).first_publish));

                            // Clearing first means a response with five to seven entries leaves
                            // recommendGames empty, because the four adds below run only when at
                            // least eight entries exist.
                            recommendGames.clear();
                            if (hotGames.size() >= 8) {
                                recommendGames.add(hotGames.get(4));
                                recommendGames.add(hotGames.get(5));
                                recommendGames.add(hotGames.get(6));
                                recommendGames.add(hotGames.get(7));

                                // setApps is called only after the four games were added, while
                                // the notify below runs in both cases.
                                recommendAdapter.setApps(recommendGames);
                            }
                            recommendAdapter.notifyDataSetChanged();
                            CommonUtils.setListViewHeight(listview_recommend);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Handles the banner response. onFinishFreshAndLoad runs first and for every message type, so
     * the pull-to-refresh header closes as soon as the banner request succeeds or fails, whether
     * or not the category requests have returned.
     */
    Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            springView.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    topTus = HttpUtils.DNSTopTuFive(msg.obj.toString());
                    bannerUrls = HttpUtils.DNSLunBo(msg.obj.toString());
                    mXBanner.setData(bannerUrls, null);
                    mXBanner.loadImage(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            // Each slide is loaded with Glide using a rounded-corner transform of
                            // radius 10 and without the in-memory cache, so every bind loads the
                            // image again instead of reusing a bitmap held in memory.
                            com.bumptech.glide.request.RequestOptions myOptions = new com.bumptech.glide.request.RequestOptions()
                                    .transform(new RoundCornerTransform(getActivity(),10))
                                    .skipMemoryCache(true);
                            com.bumptech.glide.Glide.with(getActivity()).load((Object) bannerUrls.get(position)).apply(myOptions).into((ImageView) view);
                        }
                    });
                    mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(XBanner xBanner, Object o, View view, int i) {
                            String guan;
                            // guan decides the target. For example "123+abc" contains a plus, so
                            // id becomes "123", tag becomes "abc" and the H5 detail screen opens.
                            // A value without a plus goes whole as the id to the native detail
                            // screen. Only the first plus splits, so "1+2+3" gives id "1" and tag
                            // "2+3".
                            guan = topTus.get(i).guan;
                            if (guan.contains("+")) {
                                String id = guan.substring(0, guan.indexOf("+"));
                                String tag = guan.substring(guan.indexOf("+") + 1);
                                Intent intent = new Intent(getActivity(), H5GameDescribeActivity.class);
                                intent.putExtra("id", id);
                                intent.putExtra("tag", tag);
                                SellectionGameFragment.this.startActivity(intent);
                                AppUtils2.applyTransition(getActivity());
                            } else {
                                Intent intent = new Intent(getActivity(), GameDescribeActivity.class);
                                intent.putExtra("id", ""+topTus.get(i).guan);
                                SellectionGameFragment.this.startActivity(intent);
                                AppUtils2.applyTransition(getActivity());
                            }
                        }
                    });
                    break;
                // what 2 only logs the network error, and the banner keeps whatever data it
                // already had.
                case 2:

                    Logger.d("SellectionGameFragment", "handleMessage: 网络异常");
                    break;
            }
        }
    };
    /**
     * The seven list listeners differ only in the list they pass, so a row position indexes
     * straight into that section's backing list.
     */
    private AdapterView.OnItemClickListener ipClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            openGameAt(ipGames, position);
        }
    };
    private AdapterView.OnItemClickListener chuanqiClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            openGameAt(chuanqiGames, position);
        }
    };
    private AdapterView.OnItemClickListener xianxiaClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            openGameAt(xianxiaGames, position);
        }
    };
    private AdapterView.OnItemClickListener zhiyeClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            openGameAt(zhiyeGames, position);
        }
    };
    private AdapterView.OnItemClickListener sanguoClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            openGameAt(sanguoGames, position);
        }
    };
    private AdapterView.OnItemClickListener huiheClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            openGameAt(huiheGames, position);
        }
    };
    private AdapterView.OnItemClickListener recommendClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            openGameAt(recommendGames, position);
        }
    };

    /**
     * The category handlers share one shape. For what 1 the response is parsed with DNSGameType,
     * and a non-empty result replaces the backing list, goes to the adapter and redraws the
     * ListView. An empty or null result shows a no-data toast and keeps the old rows, and what 2
     * only logs. The five handlers below repeat this with their own list, adapter and ListView.
     */
    private Handler ipHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    List<AppInfo> list = HttpUtils.DNSGameType(msg.obj.toString());
                    if (list != null && list.size() > 0) {
                        ipGames.clear();
                        ipGames.addAll(list);
                        // Row clicks index into ipGames, so the adapter must be given this same
                        // list for click positions to match the shown rows.
                        ipAdapter.setGames(ipGames);
                        ipAdapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeight(listview_ip);
                    } else {
                        ToastUtils.showToast( "暂时没有数据");
                    }
                    break;
                case 2:
                    Logger.d("SellectionGameFragment", "handleMessage: 网络错误");
                    break;
            }
        }
    };

    private Handler chuanqiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    List<AppInfo> list = HttpUtils.DNSGameType(msg.obj.toString());
                    if (list != null && list.size() > 0) {
                        chuanqiGames.clear();
                        chuanqiGames.addAll(list);
                        chuanqiAdapter.setGames(chuanqiGames);
                        chuanqiAdapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeight(listview_chuanqi);
                    } else {
                        ToastUtils.showToast( "暂时没有数据");
                    }
                    break;
                case 2:
                    Logger.d("SellectionGameFragment", "handleMessage: 网络错误");
                    break;
            }
        }
    };

    private Handler xianxiaHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    List<AppInfo> list = HttpUtils.DNSGameType(msg.obj.toString());
                    if (list != null && list.size() > 0) {
                        xianxiaGames.clear();
                        xianxiaGames.addAll(list);
                        xianxiaAdapter.setGames(xianxiaGames);
                        xianxiaAdapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeight(listview_xianxia);
                    } else {
                        ToastUtils.showToast( "暂时没有数据");
                    }
                    break;
                case 2:
                    Logger.d("SellectionGameFragment", "handleMessage: 网络错误");
                    break;
            }
        }
    };

    private Handler zhiyeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    List<AppInfo> list = HttpUtils.DNSGameType(msg.obj.toString());
                    if (list != null && list.size() > 0) {
                        zhiyeGames.clear();
                        zhiyeGames.addAll(list);
                        zhiyeAdapter.setGames(zhiyeGames);
                        zhiyeAdapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeight(listview_zhiye);
                    } else {
                        ToastUtils.showToast( "暂时没有数据");
                    }
                    break;
                case 2:
                    Logger.d("SellectionGameFragment", "handleMessage: 网络错误");
                    break;
            }
        }
    };

    private Handler sanguoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    List<AppInfo> list = HttpUtils.DNSGameType(msg.obj.toString());
                    if (list != null && list.size() > 0) {
                        sanguoGames.clear();
                        sanguoGames.addAll(list);
                        sanguoAdapter.setGames(sanguoGames);
                        sanguoAdapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeight(listview_sanguo);
                    } else {
                        ToastUtils.showToast( "暂时没有数据");
                    }
                    break;
                case 2:
                    Logger.d("SellectionGameFragment", "handleMessage: 网络错误");
                    break;
            }
        }
    };

    private Handler huiheHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    List<AppInfo> list = HttpUtils.DNSGameType(msg.obj.toString());
                    if (list != null && list.size() > 0) {
                        huiheGames.clear();
                        huiheGames.addAll(list);
                        huiheAdapter.setGames(huiheGames);
                        huiheAdapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeight(listview_huihe);
                    } else {
                        ToastUtils.showToast( "暂时没有数据");
                    }
                    break;
                case 2:
                    Logger.d("SellectionGameFragment", "handleMessage: 网络错误");
                    break;
            }
        }
    };

    //实例化的时候会传入RadioButton和ViewPager这两个参数
    @SuppressLint("ValidFragment")
    public SellectionGameFragment(RadioButton rb_bt, ViewPager viewPager) {

        // Both references are kept for the fragment's lifetime and are used only in onClick.
        tabButton = rb_bt;
        tabPager = viewPager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout attributes on the XML root are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_sellection, null);
        // Binding must come before initViews and the loads, since both use the @BindView fields.
        ButterKnife.bind(this, view);
        final ImageView hongbao = (ImageView) view.findViewById(R.id.task_gif);
        // Glide plays the hongbaogif mipmap as an animated GIF in the task_gif image.
        com.bumptech.glide.Glide.with(getActivity()).asGif().load(Integer.valueOf(R.mipmap.hongbaogif)).into(hongbao);
        // The adapters must exist before any load is started, since every response handler fills
        // them.
        initViews();
        loadBanner();
        loadHotGames();
        loadIpGames();
        loadChuanqiGames();
        loadXianxiaGames();
        loadZhiyeGames();
        loadSanguoGames();
        loadHuiheGames();
        return view;
    }

    @OnClick({R.id.invite, R.id.sign, R.id.task, R.id.new_game0, R.id.recommend_more, R.id.new_gameid1, R.id.new_gameid2, R.id.new_gameid3,
            R.id.kyx, R.id.ip_more, R.id.chuanqi_more, R.id.xianxia_more, R.id.zhiye_more, R.id.game_random, R.id.sanguo_more, R.id.huihe_more})
    public void onClick(View v) {
        // Routes every bound tap by view id. In each branch that starts an activity,
        // AppUtils2.applyTransition is called right after startActivity.
        switch (v.getId()) {
            case R.id.invite:
            //邀请好友
            if (null != AppUtils2.getLoginUser()) {
                startActivity(new Intent(getActivity(), CampaignHomeActivity.class));
                AppUtils2.applyTransition(getActivity());
            } else {
                new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Are you sure?")
                        .setContentText("请先登录APP账号")
                        .setCancelText("先等等")
                        .setConfirmText("去登录")
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();

                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {

                                Intent intent = new Intent(getContext(), LoginAccountActivity.class);
                                getContext().startActivity(intent);
                                sDialog.dismiss();

                            }
                        })
                        .show();
            }
                break;
            case R.id.sign:
                //我的预约
                startActivity(new Intent(getActivity(), AppointmentActivity.class));
                AppUtils2.applyTransition(getActivity());

                break;
            case R.id.task:

                //新人福利页面
                startActivity(new Intent(getActivity(), GreenHandsGiftActivity.class));
                AppUtils2.applyTransition(getActivity());

                break;
            case R.id.kyx:
                // Switches the pager to page 1 without animation; recommend_more does the same for
                // page 4.
                tabPager.setCurrentItem(1, false);
                break;

            case R.id.ip_more:
                //点击ip更多
                AppConstants.defaultSize = ipType;
                tabButton.setChecked(true);
                tabButton.setText("IP");

                break;
            case R.id.chuanqi_more:
                //点击传奇更多
                AppConstants.defaultSize = chuanqiType;
                tabButton.setChecked(true);
                tabButton.setText("传奇");
                break;
            case R.id.xianxia_more:
                //点击仙侠更多
                AppConstants.defaultSize = xianxiaType;
                tabButton.setChecked(true);
                tabButton.setText("仙侠");
                break;
            case R.id.zhiye_more:
                //点击职业更多
                AppConstants.defaultSize = zhiyeType;
                tabButton.setChecked(true);
                tabButton.setText("职业");
                break;
            case R.id.sanguo_more:
                //点击三国更多
                AppConstants.defaultSize = sanguoType;
                tabButton.setChecked(true);
                tabButton.setText("三国");
                break;
            case R.id.game_random:
                // Answered by randomGameHandler, so each tap sends a new request and makes a new
                // random pick.
                OkHttp.httpGet(randomGameHandler,  "http://games.example/app.php/game/get_game_rank_lists?recommend=3&version=1");

                break;
            case R.id.huihe_more:
                //点击回合更多
                AppConstants.defaultSize = huiheType;
                tabButton.setChecked(true);
                tabButton.setText("回合");
                break;

            case R.id.new_game0:
            {
                //礼包
                Intent intent = new Intent(getActivity(), H5GameDescribeActivity.class);
                // If hotGames is still null or has fewer than four entries, the catch skips the
                // extras but the activity still starts, with no id or tag.
                try{
                    intent.putExtra("id",""+hotGames.get(3).id);
                    intent.putExtra("tag",""+hotGames.get(3).tag);
                }catch (Exception e){
                    e.printStackTrace();
                }
                startActivity(intent);
                AppUtils2.applyTransition(getActivity());
                break;
            }
            case R.id.recommend_more:
                tabPager.setCurrentItem(4, false);
                break;

            case R.id.new_gameid1: {
                Intent intent = new Intent(getActivity(), GameDescribeActivity.class);
                try {
                    // Same pattern for the three new-game slots: they read indices 0, 1 and 2 of
                    // hotGames, and the activity starts even when the lookup throws.
                    intent.putExtra("id", "" + hotGames.get(0).id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(intent);
                AppUtils2.applyTransition(getActivity());
                break;
            }
            case R.id.new_gameid2: {
                Intent intent = new Intent(getActivity(), GameDescribeActivity.class);
                try {
                    intent.putExtra("id", "" + hotGames.get(1).id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(intent);
                AppUtils2.applyTransition(getActivity());
                break;
            }
            case R.id.new_gameid3: {
                Intent intent = new Intent(getActivity(), GameDescribeActivity.class);
                try {
                    intent.putExtra("id", "" + hotGames.get(2).id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(intent);
                AppUtils2.applyTransition(getActivity());
                break;
            }
        }
    }

    /**
     * Creates one adapter per section, each built with the same second argument 2, and wires each
     * ListView to its own listener. It then installs the SpringView header and a refresh callback
     * that reruns all eight loads, while load-more does nothing.
     */
    private void initViews() {
        //IP
        ipAdapter = new GameListAdapter2(getActivity(), 2);
        listview_ip.setAdapter(ipAdapter);
        listview_ip.setOnItemClickListener(ipClickListener);
        //传奇
        chuanqiAdapter = new GameListAdapter2(getActivity(), 2);
        listview_chuanqi.setAdapter(chuanqiAdapter);
        listview_chuanqi.setOnItemClickListener(chuanqiClickListener);
        //仙侠
        xianxiaAdapter = new GameListAdapter2(getActivity(), 2);
        listview_xianxia.setAdapter(xianxiaAdapter);
        listview_xianxia.setOnItemClickListener(xianxiaClickListener);
        //职业
        zhiyeAdapter = new GameListAdapter2(getActivity(), 2);
        listview_zhiye.setAdapter(zhiyeAdapter);
        listview_zhiye.setOnItemClickListener(zhiyeClickListener);
        //三国
        sanguoAdapter = new GameListAdapter2(getActivity(), 2);
        listview_sanguo.setAdapter(sanguoAdapter);
        listview_sanguo.setOnItemClickListener(sanguoClickListener);
        //回合
        huiheAdapter = new GameListAdapter2(getActivity(), 2);
        listview_huihe.setAdapter(huiheAdapter);
        listview_huihe.setOnItemClickListener(huiheClickListener);

        //推荐
        recommendAdapter = new GameListAdapter(getActivity(), 2);
        listview_recommend.setAdapter(recommendAdapter);
        listview_recommend.setOnItemClickListener(recommendClickListener);

        springView.setHeader(new com.liaoinstan.springview.container.DefaultHeader(getActivity()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadBanner();
                loadHotGames();
                loadIpGames();
                loadChuanqiGames();
                loadXianxiaGames();
                loadZhiyeGames();
                loadSanguoGames();
                loadHuiheGames();
            }
            @Override
            public void onLoadmore() {

            }
        });

    }

    private void loadBanner() {
        Map<String, String> map = new HashMap<String, String>();
        // Sends an empty form map, and bannerHandler receives the result.
        HttpCom.POST(bannerHandler, "http://games.example/app.php/Adv/get_slider_five", map, false);
    }

    //IP
    private void loadIpGames() {
        Map<String, String> map = new HashMap<String, String>();
        // Each category request differs only in its type field and its handler, and version is
        // always sent as "1".
        map.put("version", "1");
        map.put("type", "" + ipType);
        HttpCom.POST(ipHandler, "http://games.example/app.php/Game/new_get_game_lists_by_type", map, false);

    }

    //传奇
    private void loadChuanqiGames() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("version", "1");
        map.put("type", "" + chuanqiType);
        HttpCom.POST(chuanqiHandler, "http://games.example/app.php/Game/new_get_game_lists_by_type", map, false);

    }

    //仙侠
    private void loadXianxiaGames() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("version", "1");
        map.put("type", "" + xianxiaType);
        HttpCom.POST(xianxiaHandler, "http://games.example/app.php/Game/new_get_game_lists_by_type", map, false);

    }

    //职业
    private void loadZhiyeGames() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("version", "1");
        map.put("type", "" + zhiyeType);
        HttpCom.POST(zhiyeHandler, "http://games.example/app.php/Game/new_get_game_lists_by_type", map, false);

    }

    //三国
    private void loadSanguoGames() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("version", "1");
        map.put("type", "" + sanguoType);
        HttpCom.POST(sanguoHandler, "http://games.example/app.php/Game/new_get_game_lists_by_type", map, false);
    }

    //回合
    private void loadHuiheGames() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("version", "1");
        map.put("type", "" + huiheType);
        HttpCom.POST(huiheHandler, "http://games.example/app.php/Game/new_get_game_lists_by_type", map, false);
    }

    private void loadHotGames() {
        // Fills the five digit views from a fixed count before the hot-game request. "1888" is
        // left-padded to "01888" and reversed to "88810", so num0 through num4 get "8", "8", "8",
        // "1" and "0". num0 therefore shows the ones digit and num4 the ten-thousands digit.
        String personnum = "1888";
        // The loop only pads up to five characters. A longer string skips it, and only its first
        // five reversed characters, which are its lowest five digits, are shown.
        while (personnum.length() < 5) {
            personnum = "0" + personnum;
        }
        StringBuffer stringBuffer = new StringBuffer(personnum);
        String over = String.valueOf(stringBuffer.reverse());
        num0.setText(over.substring(0, 1));
        num1.setText(over.substring(1, 2));
        num2.setText(over.substring(2, 3));
        num3.setText(over.substring(3, 4));
        num4.setText(over.substring(4, 5));
        Map<String, String> map = new HashMap<String, String>();
        // recommend_status "3" is the only parameter, and the result goes to hotGamesHandler.
        map.put("recommend_status", "3");
        HttpCom.POST(hotGamesHandler, "http://games.example/app.php/Game/get_six_hot_game", map, false);
    }

    /**
     * Opens the detail screen for one row. A tag other than the empty string sends id and tag to
     * H5GameDescribeActivity, and an empty tag sends only the id to GameDescribeActivity. A null
     * tag is not equal to "", so it takes the H5 branch with the text "null". The position must be
     * valid for the list passed in.
     */
    private void openGameAt(List<AppInfo> list, int position) {
        if (!"".equals(list.get(position).tag)) {
            Intent intent = new Intent(getActivity(), H5GameDescribeActivity.class);
            intent.putExtra("id", "" + list.get(position).id);
            intent.putExtra("tag", "" + list.get(position).tag);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), GameDescribeActivity.class);
            intent.putExtra("id", "" + list.get(position).id);
            startActivity(intent);
        }
        AppUtils2.applyTransition(getActivity());
    }

    private String formatOpenDate(String time) {
        // Keeps the characters at index 8 and 9 and appends the 开服 suffix, so a text of length 10
        // or more such as "abcdefgh12" gives "12日开服", while a shorter text is returned unchanged.
        // A null argument throws on length(), which inside hotGamesHandler is caught by its try
        // block.
        if (time.length() >= 10) {
            return time.substring(8,10) + "日开服";
        } else {
            return time;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay runs only between onResume and onStop, so the slides stop cycling while the
        // fragment is not visible.
        mXBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mXBanner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the superclass teardown, the root content layout is handed to BaseFragment's
        // releaseView.
        releaseView(content);
    }
}
