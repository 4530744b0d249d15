/*
 * Shows one point-shop item. onCreate posts the item id from the intent to the shop data endpoint;
 * dataHandler then fills the image, stock, points, title and details and keeps the parsed
 * ShopDetBean. The plus and minus buttons change the quantity in shu and rewrite shopjifen as the
 * unit points times the quantity. exchange then opens an address popup or a DuihuanDialog, chosen
 * by shopBean.xushi. onResume refreshes the user's available points through userHandler and
 * reloads the popup's default address.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.brilanex.bean.AboutUs;
import com.brilanex.bean.ShopDetBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.manager.TitleBar;
import com.brilanex.yutang.view.DuihuanDialog;
import com.brilanex.yutang.view.PopupWindow_address;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import com.brilanex.Tools.ImageLoader;

public class ShopDetActivity extends FragmentActivity implements View.OnClickListener {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tou1)
    ImageView tou1;
    @BindView(R.id.guize)
    TextView guize;
    @BindView(R.id.kefu)
    TextView kefu;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.shu)
    TextView shu;
    @BindView(R.id.jian)
    TextView jian;
    @BindView(R.id.jia)
    TextView jia;
    @BindView(R.id.keyongjifen)
    TextView keyongjifen;
    @BindView(R.id.duihuan)
    TextView duihuan;
    @BindView(R.id.zi_duihuan)
    TextView ziDuihuan;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.shangcheng)
    TextView shangcheng;
    @BindView(R.id.zhuce)
    TextView zhuce;
    @BindView(R.id.denglu)
    TextView denglu;
    @BindView(R.id.shuliang)
    TextView shuliang;
    @BindView(R.id.shopjifen)
    TextView shopjifen;
    @BindView(R.id.shopDet)
    TextView shopDet;
    /**
     * The item id from the launching intent; it is sent with the data request and passed on to the
     * popup or dialog during exchange.
     */
    private String shopId;
    private TitleBar shopPageManager;
    private PopupWindow_address addressPopup;
    /**
     * Null until dataHandler parses a response; onClick checks it before any count or exchange
     * action.
     */
    protected ShopDetBean shopBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_det);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou1);
        shopId = getIntent().getStringExtra("id");
        // TitleBar is a shared instance, so setActivity must come before showBackButton and before
        // dataHandler sets the title.
        shopPageManager = TitleBar.getInstance();
        shopPageManager.setActivity(this);
        shopPageManager.showBackButton();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", shopId);
        // The reply is delivered to dataHandler, which treats what 1 as a response body and what 2
        // as a network failure.
        HttpCom.POST(dataHandler, "http://app.example/app.php/PointShop/get_data", hashMap, false);
        // The rule text is read from a static HttpCom field at this moment, not from the item
        // response.
        guize.setText(HttpCom.guize);
        DbManager db = DbUtils.getDb();
        try {
            // The AboutUs row with id 2 supplies the support contact. A missing row leaves kefu's
            // layout text unchanged, and a DbException is only printed.
            AboutUs about = db.findById(AboutUs.class, 2);
            if (about != null) {
                kefu.setText("如有疑问请联系在线客服" + about.kefuQQ);
            }
        }catch (DbException e){
            e.printStackTrace();
        }
    }

    Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A null parse result leaves the views unchanged and shopBean null, so the
                    // quantity and exchange buttons stay inactive.
                    shopBean = HttpUtils.DNSshopdet(msg.obj.toString());
                    if (shopBean != null) {
                        ImageLoader.loadImage(icon.getContext(), shopBean.icon, icon, 0);
                        shuliang.setText("库存：" + shopBean.shuliang);
                        // shopjifen starts at the unit points; the count buttons later overwrite
                        // it with the total.
                        shopjifen.setText(shopBean.jifen);
                        shopPageManager.setTitle(shopBean.name);
                        shopDet.setText(shopBean.xiangqing);
                    }
                    break;
                case 2:
                    ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };

    /**
     * Reads the quantity from shu and recomputes the total from the unit points, refusing with a
     * toast any step that would reach 0. Example: with shu at 3 and a unit of 50, the quantity
     * becomes 2 and the total 100. Non-numeric text in either value makes Integer.valueOf throw
     * NumberFormatException.
     */
    public void reduceCount() {
        String s = shu.getText().toString();
        Integer integer = Integer.valueOf(s);
        Integer jifen = Integer.valueOf(shopBean.jifen);
        int i = integer - 1;
        if (i == 0) {
            ToastUtils.showToast("至少兑换一件");
        } else {
            shopjifen.setText("" + jifen * i);
            shu.setText("" + i);
        }
    }

    /**
     * Raises the quantity by one. For xushi 2, anything above one is refused, and for other items
     * reaching 100 is refused, so 99 is the cap. Example: with shu at 2 and a unit of 30, shu
     * becomes 3 and shopjifen becomes 90.
     */
    public void increaseCount() {
        String s = shu.getText().toString();
        String s1 = shopjifen.getText().toString();
        Integer integer = Integer.valueOf(s);
        Integer jifen = Integer.valueOf(shopBean.jifen);
        int i = integer + 1;
        if (shopBean != null && shopBean.xushi == 2 && i > 1) {
            ToastUtils.showToast("虚拟物品一次兑换一个");
        } else {
            if (i == 100) {
                ToastUtils.showToast("每次最多兑换99件");
            } else {
                shopjifen.setText("" + jifen * i);
                shu.setText("" + i);
            }
        }
    }

    /**
     * Requires a logged-in user, then branches on shopBean.xushi: type 1 opens PopupWindow_address
     * at the bottom centre of the sxc view, and type 2 opens a DuihuanDialog. Both receive the
     * item id, the quantity from shu and the total text from shopjifen. Stock equal to the string
     * "0" blocks both types, and any other xushi value does nothing.
     */
    public void exchange() {
        UserInfo loginUser = AppUtils2.getLoginUser();
        if (loginUser == null) {
            ToastUtils.showToast("请先登录后兑换");
        } else {
            if (shopBean != null) {
                switch (shopBean.xushi) {
                    case 1:
                        if (shopBean.shuliang.equals("0")) {
                            ToastUtils.showToast("库存不足");
                        } else {
                            String s = shu.getText().toString();
                            Integer integer = Integer.valueOf(s);
                            String s1 = shopjifen.getText().toString();
                            // Kept in a field so onResume can reload the popup's default address
                            // whenever this activity resumes.
                            addressPopup = new PopupWindow_address(this, shopId, integer, s1);
                            addressPopup.showAtLocation((View) findViewById(R.id.sxc), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                        break;
                    case 2:
                        if (shopBean.shuliang.equals("0")) {
                            ToastUtils.showToast("库存不足");
                        } else {
                            String s = shu.getText().toString();
                            Integer integer = Integer.valueOf(s);
                            String s1 = shopjifen.getText().toString();
                            DuihuanDialog millionDialog = new DuihuanDialog(this, R.style.MillionDialogStyle, shopId, integer, s1);
                            millionDialog.show();
                        }
                        break;
                }
            }
        }
    }

    @OnClick({R.id.duihuan, R.id.shangcheng, R.id.zhuce, R.id.denglu, R.id.jia, R.id.jian, R.id.zi_duihuan})
    @Override
    public void onClick(View v) { //点击事件
        switch (v.getId()) {
            // duihuan, jia and jian do nothing until shopBean is loaded, so the count and exchange
            // methods always see a bean.
            case R.id.duihuan:
                if (shopBean != null) {
                    exchange();
                }
                break;
            case R.id.jia:
                if (shopBean != null) {
                    increaseCount();
                }
                break;
            case R.id.jian:
                if (shopBean != null) {
                    reduceCount();
                }
                break;
            case R.id.shangcheng:
                finish();
                break;
            case R.id.zhuce:
                // Register and login open only when nobody is logged in; otherwise a toast
                // explains why.
                UserInfo loginUser = AppUtils2.getLoginUser();
                if (loginUser != null) {
                    ToastUtils.showToast("退出登录后注册");
                } else {
                    startActivity(new Intent(this, RegisterActivity.class));
                }
                break;
            case R.id.denglu:
                UserInfo loginUser2 = AppUtils2.getLoginUser();
                if (loginUser2 != null) {
                    ToastUtils.showToast("您已经登陆过了");
                } else {
                    startActivity(new Intent(this, LoginAccountActivity.class));
                }
                break;
            case R.id.zi_duihuan:
                scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                break;
        }
    }

    /**
     * Handles only what 1: it parses the user response and shows its jifen, or dashes when parsing
     * returns null. Any other message code leaves the text unchanged.
     */
    Handler userHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    UserInfo userInfo = HttpUtils.DNSUser(msg.obj.toString());
                    if (userInfo != null) {
                        keyongjifen.setText("可用积分：" + userInfo.jifen);
                    } else {
                        keyongjifen.setText("可用积分：----");
                    }
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        UserInfo loginUser = AppUtils2.getLoginUser();
        if (loginUser != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("token", loginUser.token);
            HttpCom.POST(userHandler, "http://app.example/app.php/user/get_user_info", hashMap, false);
        } else {
            keyongjifen.setText("可用积分：----");
        }
        if (addressPopup != null) {
            addressPopup.loadDefaultAddress();
        }
    }
}
