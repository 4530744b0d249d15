/*
 * A screen for choosing the logged-in user's sex with two check boxes that act as a pair. It reads
 * the cached UserInfo to preselect a box and keeps that object for its token. On ok it posts the
 * choice as "0" or "1". When updateHandler gets a successful parse of the reply, the screen
 * finishes.
 */
package com.brilanex.yutang.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class ModifySexActivity extends BaseFragmentActivity{


    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.check_boy)
    CheckBox checkBoy;
    @BindView(R.id.check_girl)
    CheckBox checkGirl;
    @BindView(R.id.ok)
    TextView ok;

    /**
     * Read once in initViews; onClick later takes the token from this same object.
     */
    private UserInfo userInfo;

    @Override
    public void initViews() {

        setContentView(R.layout.activity_modifysex);

        ButterKnife.bind(this);

        AppUtils2.setStatusBar(this,tou);

        this.userInfo = AppUtils2.getLoginUser();
        // Only 0 selects the boy box; any other stored value selects the girl box.
        if (this.userInfo.sex == 0) {
            this.checkBoy.setChecked(true);
            this.checkGirl.setChecked(false);
        } else {
            this.checkBoy.setChecked(false);
            this.checkGirl.setChecked(true);
        }

        // Checking one box clears the other, but unchecking a box leaves both clear; that is why
        // onClick keeps a branch for no selection.
        checkBoy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkGirl.setChecked(false);
                }
            }
        });

        checkGirl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBoy.setChecked(false);
                }
            }
        });
    }

    @OnClick({R.id.back,R.id.ok})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                HashMap<String, String> param = new HashMap<>();
                param.put("token", userInfo.token);
                // Girl is tested first and sends "1", boy sends "0", matching how initViews reads
                // sex.
                if (checkGirl.isChecked()) {
                    param.put("sex", "1");
                }else if (checkBoy.isChecked()){
                    param.put("sex", "0");
                }else {
                    ToastUtils.showToast("请选择性别");
                    // This break leaves the switch before any request is built into a POST, so
                    // nothing is sent.
                    break;
                }
                Logger.d("请求参数",param.get("sex"));
                HttpCom.POST(updateHandler, "http://api.example/app.php/user/update_user", param, false);
                break;
        }

    }

    /**
     * 性别修改
     */
    Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // On what 1 the reply text is parsed by DNSGengxin; the screen closes only
                    // when that returns true, otherwise it stays open.
                    boolean success = HttpUtils.DNSGengxin(msg.obj.toString());
                    if (success) {
                        finish();
                    }
                    break;
                case 2:
                    ToastUtils.showToast("网络异常");
                    break;
                default:
                    break;
            }
        }
    };
}
