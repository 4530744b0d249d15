/*
 * Lets a logged-in user change their password. Tapping OK reads and checks the three text fields
 * locally, then posts the old password, the new password and the login token to the server. The
 * reply arrives on passwordHandler. On a successful result it deletes the stored UserInfo rows,
 * opens the login screen and closes both this activity and EditActivity. The toolbar back arrow
 * and the hardware back key both finish with the same exit transition.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.manager.FinishActivityManager;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class ModifyPassWord extends BaseFragmentActivity {

    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.edt_yuan)
    EditText edtYuan;
    @BindView(R.id.edt_new)
    EditText edtNew;
    @BindView(R.id.edt_agin)
    EditText edtAgin;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ok)
    TextView ok;

    /**
     * These are refilled from the fields on each OK tap and only hold the values between reading
     * them and building the request.
     */
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_modify_password);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, status_bar);
    }

    @OnClick({R.id.back, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                // This is the same close path the hardware back key takes in onKeyDown.
                AppUtils2.exitTransition(this);
                break;
            case R.id.ok:
                changePassword();
                break;
        }
    }

    /**
     * 修改密码
     */
    private void changePassword() {
        oldPassword = edtYuan.getText().toString();
        newPassword = edtNew.getText().toString();
        confirmPassword = edtAgin.getText().toString();
        // The checks run in order and stop at the first failure, showing one toast. For example,
        // old "a", new "b" and confirm "c" pass the empty checks but stop at the mismatch.
        // Whitespace-only input counts as filled.
        if (oldPassword.equals("")) {
            ToastUtils.showToast("请输入原密码");
        } else if (newPassword.equals("")) {
            ToastUtils.showToast("请输入新密码");
        } else if (confirmPassword.equals("")) {
            ToastUtils.showToast("请再次输入密码");
        } else if (!newPassword.equals(confirmPassword)) {
            ToastUtils.showToast("两次输入不一致");
        } else {
            HashMap<String, String> param = new HashMap<>();
            param.put("old_pwd", oldPassword);
            param.put("new_pwd", newPassword);
            // The token of the cached login user is sent with the request.
            param.put("token", AppUtils2.getLoginUser().token);
            HttpCom.POST(passwordHandler, "https://api.example/app.php/user/change_pwd", param, false);
        }
    }

    /**
     * 修改密码
     */
    Handler passwordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A what of 1 carries the server response text in obj, and a what of 2 signals a
            // network failure. Other codes are ignored.
            switch (msg.what) {
                case 1:
                    Logger.d("修改密码json", msg.obj.toString());
                    boolean success = HttpUtils.DNSChagePass(msg.obj.toString());

                    // When the response does not report success, this handler shows nothing.
                    if (success){
                        // 修改密码成功后跳到登录页面,将缓存的user清空
                        try {
                            DbManager db = DbUtils.getDb();
                            // Deleting all cached UserInfo rows clears the stored login before the
                            // login screen opens. If the delete throws, the stack trace is printed
                            // and the user stays on this screen.
                            db.delete(UserInfo.class);
                            startActivity(new Intent(ModifyPassWord.this,LoginAccountActivity.class));
                            ModifyPassWord.this.finish();
                            // EditActivity is also closed through the shared activity manager,
                            // leaving the login screen in place of both.
                            FinishActivityManager.getManager().finishActivity(EditActivity.class);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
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

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event) {
        // The back key is consumed here so the exit transition runs. Other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            AppUtils2.exitTransition(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
