/*
 * Collects a real name and an ID card number, checks them locally, and posts them with the login
 * token to the idcard_change endpoint. If the logged-in user's age_status is 2 or 3, the screen
 * instead shows the stored name and a masked ID number, read-only. Control runs from initViews,
 * which reads the login user once, to onClick, then submitIdentity, which sends the request and
 * opens a blocking progress dialog. resultHandler then takes the reply: what 1 carries a response
 * body and what 2 a network failure.
 */
package com.brilanex.yutang.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class RenZhengActivity extends BaseFragmentActivity implements View.OnClickListener{


    private RelativeLayout backLayout;
    private TextView submitButton;
    private EditText  nameEdit,idCardEdit;
    private TextView hintText;
    private TextView realNameText,idCardText;

    private ImageView headerImage;

    /**
     * Login token read once in initViews and sent with every submission.
     */
    private String token;
    /**
     * Copies of the submitted values, taken only after every check passes.
     */
    private String inputIdCard;
    private String inputRealName;


    @Override
    public void initViews() {
        setContentView(R.layout.activity_ren_zheng);
        ButterKnife.bind(this);
        backLayout = (RelativeLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(this);
        headerImage = (ImageView)findViewById(R.id.toubu);
        submitButton = (TextView)findViewById(R.id.ok);
        hintText = (TextView)findViewById(R.id.tvHint);
        submitButton.setOnClickListener(this);

        nameEdit = (EditText)findViewById(R.id.et_name);
        idCardEdit = (EditText)findViewById(R.id.et_idcard);

        realNameText = (TextView)findViewById(R.id.tvName);
        idCardText = (TextView)findViewById(R.id.tvIdCard);
        AppUtils2.setStatusBar(this,headerImage);
        // The login user is dereferenced with no null check, so this screen expects someone to be
        // logged in.
        UserInfo loginUser = AppUtils2.getLoginUser();
        token = loginUser.token;
        // Only age_status 2 or 3 switches to the read-only view; any other value leaves the input
        // form visible.
        if (loginUser.age_status == 2 || loginUser.age_status == 3){
            try {
                submitButton.setVisibility(View.INVISIBLE);
                nameEdit.setVisibility(View.GONE);
                idCardEdit.setVisibility(View.GONE);
                hintText.setVisibility(View.GONE);
                realNameText.setVisibility(View.VISIBLE);
                idCardText.setVisibility(View.VISIBLE);
                realNameText.setText(loginUser.real_name);
                // Keeps the first 3 characters and everything from index 11, with 8 stars between:
                // an 18-character number shows 3 + 8 + 7 characters, a 15-character one 3 + 8 + 4.
                // A null or shorter value throws here; the catch only logs it, and the visibility
                // changes above have already been applied.
                idCardText.setText(loginUser.idcard.substring(0,3)+"********"+loginUser.idcard.substring(11));

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                submitIdentity();
                break;
        }
    }

    private void submitIdentity(){
        // Checks run in order and the first failure shows its toast and stops. The name must be
        // non-empty and pass isZh (Chinese characters); the ID must be non-empty and match either
        // the 15- or the 18-digit pattern.
        if (StringUtils.isEmpty(nameEdit.getText().toString())){
            ToastUtils.showToast("请输入姓名");
        } else if (!RegexUtils.isZh(nameEdit.getText().toString())){
            ToastUtils.showToast("姓名格式有误");
        } else if (StringUtils.isEmpty(idCardEdit.getText().toString())){
            ToastUtils.showToast("请输入身份证号");
        } else if (!(RegexUtils.isIDCard15(idCardEdit.getText().toString()) || RegexUtils.isIDCard18(idCardEdit.getText().toString()))){
            ToastUtils.showToast("身份证号码格式有误");
        }else {
            inputIdCard = idCardEdit.getText().toString();
            inputRealName =  nameEdit.getText().toString();
            Map<String, String> map = new HashMap<String, String>();
            map.put("idcard", inputIdCard);
            map.put("real_name", inputRealName);
            map.put("token",token);
            // The reply does not come back from this call; it arrives later as a message on
            // resultHandler.
            HttpCom.POST(resultHandler, "http://app.example/app.php/User/idcard_change", map, false);
            loadingDialog10 = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            loadingDialog10.setTitleText("Loading");
            // Not cancelable, so only resultHandler closes it.
            loadingDialog10.setCancelable(false);
            loadingDialog10.show();
        }

    }


    SweetAlertDialog loadingDialog10;
    Handler resultHandler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // DNSYanZheng reads the body. True closes the screen; false only dismisses the
                    // dialog, leaving the form open for another try.
                    boolean result = HttpUtils.DNSYanZheng(msg.obj.toString());
                    if (result){
                        RenZhengActivity.this.finish();
                    }else {
                        loadingDialog10.dismiss();
                    }

                  break;
                case 2:
                    // Network failure: the toast is shown and the dialog dismissed, and the
                    // entered values stay in the fields.
                    ToastUtils.showToast("网络异常");
                    if (loadingDialog10 != null) {
                        loadingDialog10.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
