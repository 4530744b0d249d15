/*
 * Lets the logged-in user exchange points for platform coins. On open it reads the login once into
 * user, shows the fixed rate and fetches the current points balance. As the coin count is typed,
 * the points cost below it is recomputed from coins(). The exchange button posts the token and the
 * coin count. On success it clears the field and fetches the points again, so the balance shown
 * matches the server.
 */
package com.brilanex.yutang.activity.four;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;
import http.HttpUtils;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Exchanges points for platform coins (from the points shop): shows the user's points, takes
 * the number of coins and posts it to PointShop/point_convert_coin.
 */
public class DHPTBActivity extends BaseFragmentActivity {

    /** Points paid for one platform coin. */
    private static final int POINTS_PER_COIN = 10;

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.bili)
    TextView bili;
    @BindView(R.id.shuliang)
    EditText shuliang;
    @BindView(R.id.xhjifen)
    TextView xhjifen;
    @BindView(R.id.duihuan)
    TextView duihuan;

    /**
     * Read once in initViews; null means no login, which blanks the points and blocks the
     * exchange.
     */
    private UserInfo user;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_dhptb);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou);
        user = AppUtils2.getLoginUser();
        bili.setText(POINTS_PER_COIN + "积分=1平台币");
        shuliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed on every edit: typing 25 shows 25 * 10 = 250, and empty or
                // non-numeric input shows 0.
                xhjifen.setText(String.valueOf(coins() * POINTS_PER_COIN));
            }
        });
        loadPoints();
    }

    /**
     * Parses the trimmed field. Empty text, letters or a number beyond int range throw
     * NumberFormatException and give 0, while a negative number is returned as it is.
     */
    private int coins() {
        try {
            return Integer.parseInt(shuliang.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void loadPoints() {
        if (user == null) {
            // With no login, dashes stand in for the points and no request is sent.
            jifen.setText("----");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", user.token);
        HttpCom.POST(userInfoHandler, HttpCom.UserInfoUrl, params, false);
    }

    Handler userInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only a successful reply is handled; on a failed request the label keeps what it
            // showed before.
            if (msg.what == 1) {
                UserInfo info = HttpUtils.DNSUser(msg.obj.toString());
                // The whole user record is parsed just to read its jifen field, and an unreadable
                // reply shows dashes.
                jifen.setText(info != null ? info.jifen : "----");
            }
        }
    };

    @OnClick({R.id.back, R.id.duihuan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.duihuan:
                if (user == null) {
                    ToastUtils.showToast("请先登录后兑换");
                } else if (coins() <= 0) {
                    ToastUtils.showToast("请输入兑换数量");
                } else {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("token", user.token);
                    params.put("num", String.valueOf(coins()));
                    HttpCom.POST(exchangeHandler, HttpCom.JifenDuiURL, params, false);
                }
                break;
        }
    }

    Handler exchangeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject json = new JSONObject(msg.obj.toString());
                        if (json.getInt("status") == 1) {
                            ToastUtils.showToast("兑换成功");
                            // Clearing the field fires afterTextChanged, which resets the cost
                            // shown to 0.
                            shuliang.setText("");
                            // The balance is fetched again rather than reduced locally, so the
                            // server's figure is shown.
                            loadPoints();
                        } else {
                            // The server's return_code is appended to the failure toast.
                            ToastUtils.showToast("兑换失败，" + json.optString("return_code"));
                        }
                    } catch (Exception e) {
                        // A reply that is not JSON is only logged, and no toast is shown.
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };
}
