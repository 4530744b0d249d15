/*
 * Collects a client-game recharge form and starts MCWapPayActivity with it. initViews binds the
 * views, fills the game and account from the extras and selects WeChat by default; one listener
 * handles back, the clear buttons, the pay choice and the game search. The search asks for the
 * user's games, and gamesHandler shows them in a list dialog that fills the game field. Confirm
 * checks the fields in order, builds a string map and turns it into an H5PayBean through Gson. The
 * two pay boxes act as a pair because each row checks one box and clears the other.
 */
package com.brilanex.yutang.activity.four;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.H5PayBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Game recharge form for client games: game, game account, amount, QQ / WeChat contact and the
 * pay method (WeChat or Alipay). The form goes to the WAP pay page (MCWapPayActivity).
 * Extras (from XiaohaoInfoActivity): "gameName", "account".
 */
public class AndroidChongzhiActivity extends BaseFragmentActivity {

    /**
     * ButterKnife fills these fields in initViews; they stay null until bind runs.
     */
    @BindView(R.id.confirm_pay)
    TextView confirm_pay;
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.qq)
    EditText qq;
    @BindView(R.id.wxNum)
    EditText wxNum;
    @BindView(R.id.wx)
    CheckBox wx;
    @BindView(R.id.zfb)
    CheckBox zfb;
    @BindView(R.id.relative_zfb)
    RelativeLayout relative_zfb;
    @BindView(R.id.relative_wx)
    RelativeLayout relative_wx;
    @BindView(R.id.gamename)
    EditText gamename;
    /**
     * The field is named searche_name, but the view id is search_name.
     */
    @BindView(R.id.search_name)
    ImageView searche_name;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.delete)
    RelativeLayout delete;
    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.relative_game)
    RelativeLayout relative_game;
    @BindView(R.id.game_recharge)
    LinearLayout game_recharge;
    @BindView(R.id.delete_account)
    RelativeLayout delete_account;

    @Override
    public void initViews() {
        // The content view has to be set before bind, because bind looks the ids up in it.
        setContentView(R.layout.activity_chongzhi);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, status_bar);
        String name = getIntent().getStringExtra("gameName");
        // Extras are optional; without them both fields stay empty for the user to type in.
        if (name != null) {
            gamename.setText(name);
        }
        String acc = getIntent().getStringExtra("account");
        if (acc != null) {
            account.setText(acc);
        }
        // WeChat starts selected, so the pay-method check only fails if the boxes are changed some
        // other way.
        wx.setChecked(true);
        // confirm_pay is not in this switch, because @OnClick on onClick handles it separately.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.back:
                        finish();
                        break;
                    case R.id.delete:
                        gamename.setText("");
                        break;
                    case R.id.delete_account:
                        account.setText("");
                        break;
                    case R.id.relative_wx:
                        wx.setChecked(true);
                        zfb.setChecked(false);
                        break;
                    case R.id.relative_zfb:
                        zfb.setChecked(true);
                        wx.setChecked(false);
                        break;
                    case R.id.search_name:
                        requestGames();
                        break;
                }
            }
        };
        back.setOnClickListener(listener);
        delete.setOnClickListener(listener);
        delete_account.setOnClickListener(listener);
        relative_wx.setOnClickListener(listener);
        relative_zfb.setOnClickListener(listener);
        searche_name.setOnClickListener(listener);
    }

    /**
     * Asks for the games the user can recharge; the reply goes to gamesHandler.
     */
    protected void requestGames() {
        // Without a login no request is sent, and gamesHandler never runs.
        UserInfo user = AppUtils2.getLoginUser();
        if (user == null) {
            ToastUtils.showToast("请先登录");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", user.token);
        HttpCom.POST(gamesHandler, HttpCom.DCGameURL, map, false);
    }

    /**
     * This is protected so a subclass can read a different reply format while reusing the dialog
     * flow.
     */
    protected List<String> parseGames(String json) {
        return HttpUtils.DNSAndroidGameName(json);
    }

    Handler gamesHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any what other than 1 is treated as a network failure.
            if (msg.what != 1) {
                ToastUtils.showToast("网络异常");
                return;
            }
            // The list is final because the dialog callback reads it later by the index the user
            // picked.
            final List<String> names = parseGames(msg.obj.toString());
            if (names == null || names.isEmpty()) {
                ToastUtils.showToast("没有可选择的游戏");
                return;
            }
            // Picking an item only sets the game text; the account and the amount are left as they
            // are.
            new AlertDialog.Builder(AndroidChongzhiActivity.this)
                    .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            gamename.setText(names.get(which));
                        }
                    }).show();
        }
    };

    /**
     * Only confirm_pay is bound to this method, and the other clicks go through the listener in
     * initViews.
     */
    @OnClick(R.id.confirm_pay)
    public void onClick(View view) {
        String game = gamename.getText().toString().trim();
        String acc = account.getText().toString().trim();
        String money = amount.getText().toString().trim();
        // Checks run in form order and only the first missing item is reported; for example, empty
        // game and account fields show only the game prompt.
        if (game.equals("")) {
            ToastUtils.showToast("请选择游戏");
        } else if (acc.equals("")) {
            ToastUtils.showToast("请输入账号");
        } else if (money.equals("")) {
            ToastUtils.showToast("请输入充值金额");
        } else if (!wx.isChecked() && !zfb.isChecked()) {
            ToastUtils.showToast("请选择一种支付方式");
        } else {
            Map<String, String> form = new HashMap<>();
            form.put("gname", game);
            // The server name is always sent empty, because this form has no field for it.
            form.put("gameservername", "");
            form.put("account_name", acc);
            form.put("account_qq", qq.getText().toString().trim());
            form.put("account_wx", wxNum.getText().toString().trim());
            form.put("money2", money);
            // If both boxes are checked, wx wins, since it is tested first.
            form.put("paycode", wx.isChecked() ? "wx" : "zfb");
            // Serializing the map to JSON and reading it back fills H5PayBean's fields by key
            // name; a key with no matching field is dropped.
            H5PayBean payBean = new Gson().fromJson(new Gson().toJson(form), H5PayBean.class);
            Intent intent = new Intent(this, MCWapPayActivity.class);
            // putExtra takes the bean as an object, so H5PayBean must be Serializable or
            // Parcelable for this call to compile.
            intent.putExtra("H5PayBean", payBean);
            startActivity(intent);
        }
    }
}
