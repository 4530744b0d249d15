/*
 * Shows the details of one points-shop exchange, identified by the id extra. initViews posts that
 * id, plus the token when someone is logged in, and detailHandler fills the screen from the data
 * object of the reply. The activation-code row and the address row are each shown only when their
 * field has a value. The copy button copies whatever the code label currently holds.
 */
package com.brilanex.yutang.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ImageLoader;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * One exchange record of the points shop (from MyDHJLActivity, extra "id"): the goods, and
 * either its activation code (with copy) or the delivery address.
 */
public class DHXQActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.shuoming)
    TextView shuoming;
    @BindView(R.id.jihuoma)
    TextView jihuoma;
    @BindView(R.id.fuzhi)
    TextView fuzhi;
    @BindView(R.id.jihuo_layout)
    LinearLayout jihuoLayout;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.mingzi)
    TextView mingzi;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address_you)
    RelativeLayout addressYou;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_dhxq);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou);
        title.setText("兑换详情");
        HashMap<String, String> params = new HashMap<>();
        // getStringExtra returns null when the extra is missing, and that value goes into the map
        // as it is.
        params.put("id", getIntent().getStringExtra("id"));
        UserInfo user = AppUtils2.getLoginUser();
        // Without a login the request is still sent, only without a token.
        if (user != null) {
            params.put("token", user.token);
        }
        HttpCom.POST(detailHandler, HttpCom.BuyShopDetUrl, params, false);
    }

    Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject json = new JSONObject(msg.obj.toString());
                        // Any status other than 1 stops here with the no-record toast and leaves
                        // the views as laid out.
                        if (json.getInt("status") != 1) {
                            ToastUtils.showToast("暂无记录");
                            return;
                        }
                        // getJSONObject throws when data is missing or is not an object, and the
                        // catch below handles it.
                        JSONObject data = json.getJSONObject("data");
                        name.setText(data.optString("good_name"));
                        shuoming.setText(data.optString("good_info"));
                        ImageLoader.loadImage(DHXQActivity.this, data.optString("cover"), icon, 0);
                        String code = data.optString("code");
                        // A record without a code hides the whole activation row, copy button
                        // included.
                        jihuoLayout.setVisibility(code.equals("") ? View.GONE : View.VISIBLE);
                        jihuoma.setText(code);
                        String addr = data.optString("address");
                        // The address row is hidden when no address is given, but name, phone and
                        // qq are filled in either way.
                        addressYou.setVisibility(addr.equals("") ? View.GONE : View.VISIBLE);
                        address.setText(addr);
                        mingzi.setText(data.optString("user_name"));
                        phone.setText(data.optString("phone"));
                        qq.setText(data.optString("qq"));
                    } catch (Exception e) {
                        // Any parse error, including a body that is not JSON, shows the failure
                        // toast; fields already set stay filled.
                        ToastUtils.showToast("获取信息失败");
                    }
                    break;
                case 2:
                    ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };

    @OnClick({R.id.back, R.id.fuzhi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fuzhi:
                // Copies the label's text, which stays empty until a reply carrying a code has
                // arrived.
                AppUtils2.copyText(jihuoma.getText().toString());
                break;
        }
    }
}
