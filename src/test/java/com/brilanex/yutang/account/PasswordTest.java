package com.brilanex.yutang.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.AppTestBase;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.activity.four.ForgetPassActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.LookForPasswordActivity;
import com.brilanex.yutang.activity.four.ModifyPassWord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Resetting a forgotten password (both screens) and changing it while logged in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends AppTestBase {

    @Test
    public void forgottenPasswordResetFromTheLoginScreen() {
        LoginAccountActivity login = open(LoginAccountActivity.class);
        click(login, R.id.lookfor_password);
        LookForPasswordActivity reset = open(started(login, LookForPasswordActivity.class));
        type(reset, R.id.phone, "13800000000");
        click(reset, R.id.get_verify_code);
        waitFor("code sent", () -> api.codeFor("13800000000") != null);
        type(reset, R.id.verify_code, api.codeFor("13800000000"));
        type(reset, R.id.password, "newpass1");
        type(reset, R.id.confirm_password, "newpass1");
        // On this screen the submit button's id is R.id.register.
        click(reset, R.id.register);
        waitFor("reset done", reset::isFinishing);
        assertFalse(api.sentInClear("/app.php/user/forget_password"));

        logIn("13800000000", "newpass1");
    }

    /** ForgetPassActivity: new password first, then phone and code. */
    @Test
    public void forgottenPasswordResetThroughTheTwoStepScreen() {
        ForgetPassActivity reset = open(ForgetPassActivity.class);
        type(reset, R.id.onePass, "newpass2");
        type(reset, R.id.twePass, "newpass2");
        click(reset, R.id.next);
        type(reset, R.id.phone, "13900000000");
        click(reset, R.id.yanzheng);
        waitFor("code sent", () -> api.codeFor("13900000000") != null);
        type(reset, R.id.yanzhengma, api.codeFor("13900000000"));
        click(reset, R.id.ok);
        waitFor("reset done", reset::isFinishing);
        assertFalse(api.sentInClear("/app.php/user/forget_password"));

        logIn("13900000000", "newpass2");
    }

    /** Success logs out and opens the login screen; the new password then works. */
    @Test
    public void changePasswordLogsOutAndOpensLogin() {
        logIn("13800000000", "123456");
        MainActivity main = startMain();
        click(main, R.id.rb_mcenter);
        click(main, R.id.password);
        ModifyPassWord change = open(started(main, ModifyPassWord.class));
        View ok = change.findViewById(R.id.ok);
        type(change, R.id.edt_yuan, "123456");
        type(change, R.id.edt_new, "changed1");
        // The confirmation differs on purpose, so the first click is refused with a mismatch toast
        // before the correct submit.
        type(change, R.id.edt_agin, "changed2");
        clickExpectingToast(ok, "两次输入不一致");
        type(change, R.id.edt_agin, "changed1");
        click(change, R.id.ok);
        // On success the change screen finishes and clears the stored user, and the login screen
        // is the next activity it started.
        waitFor("logged out", change::isFinishing);
        assertNull(AppUtils2.getLoginUser());
        assertTrue(started(change, LoginAccountActivity.class) != null);
        assertFalse(api.sentInClear("/app.php/user/change_pwd"));

        logIn("13800000000", "changed1");
    }
}
