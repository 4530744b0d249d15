package com.brilanex.yutang.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.AppTestBase;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging in from the "me" tab: each answer the server gives, then row 1 of UserInfo. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    @Test
    public void wrongPasswordAndUnknownUserAreRefusedTheRightOneLogsIn() {
        MainActivity main = startMain();
        click(main, R.id.rb_mcenter);
        // R.id.login is resolved in MainActivity here, so it is a different view from the button
        // with the same id clicked later on the login screen.
        click(main, R.id.login);
        LoginAccountActivity login = open(started(main, LoginAccountActivity.class));

        type(login, R.id.account, "13800000000");
        type(login, R.id.password, "000000");
        clickExpectingToast(login.findViewById(R.id.login), "账号或密码错误");
        // Only the account changes; the password 000000 from the first try is still typed.
        type(login, R.id.account, "13711112222");
        clickExpectingToast(login.findViewById(R.id.login), "用户不存在");
        assertFalse(login.isFinishing());
        assertNull(AppUtils2.getLoginUser());

        type(login, R.id.account, "13800000000");
        type(login, R.id.password, "123456");
        clickExpectingToast(login.findViewById(R.id.login), "登录成功");
        assertTrue(login.isFinishing());
        assertEquals("13800000000", AppUtils2.getLoginUser().account);
        assertTrue(AppUtils2.getLoginUser().token.length() > 0);
        // the password goes over TLS
        assertFalse(api.sentInClear("/app.php/user/user_login"));
    }
}
