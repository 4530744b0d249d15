package com.brilanex.yutang.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.activity.four.RegisterAccountActivity;
import com.brilanex.yutang.activity.four.RegisterActivity;
import com.brilanex.yutang.trade.ScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Registering by phone with the code the stand-in sent: the single form and the wizard. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends ScreenTestBase {

    @Test
    public void registerWithTheCodeThenLogInWithTheNewPassword() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_mcenter);
        click(main, R.id.register);
        RegisterAccountActivity form = open(started(main, RegisterAccountActivity.class));
        type(form, R.id.phone, "13700000001");
        type(form, R.id.password, "abc123");
        type(form, R.id.confirm_password, "abc123");
        clickExpectingToast(form.findViewById(R.id.get_verify_code), "验证码已发送");
        type(form, R.id.verify_code, api.codeFor("13700000001"));
        ((CheckBox) form.findViewById(R.id.confirm)).setChecked(true);
        clickExpectingToast(form.findViewById(R.id.register), "注册成功");
        assertTrue(form.isFinishing());

        logIn("13700000001", "abc123");
    }

    /** Every failing case of the form once, in the order the screen checks them (a typed invitation code goes with the form). */
    @Test
    public void registerFormRefusesEachBadInput() {
        RegisterAccountActivity form = open(RegisterAccountActivity.class);
        View register = form.findViewById(R.id.register);
        View sendCode = form.findViewById(R.id.get_verify_code);

        type(form, R.id.phone, "1370000000");
        clickExpectingToast(register, "请输入正确的手机号");
        clickExpectingToast(sendCode, "请输入正确的手机号");
        type(form, R.id.phone, "13700000002");
        type(form, R.id.password, "abc12");
        clickExpectingToast(register, "密码长度在6-12位之间");
        type(form, R.id.password, "abc123");
        type(form, R.id.confirm_password, "abc124");
        clickExpectingToast(register, "两次密码不一致");
        clickExpectingToast(sendCode, "两次密码输入不一致");
        type(form, R.id.password, "13700000002");
        type(form, R.id.confirm_password, "13700000002");
        clickExpectingToast(sendCode, "用户名不能与密码一致");
        type(form, R.id.password, "abc123");
        type(form, R.id.confirm_password, "abc123");
        clickExpectingToast(register, "请输入验证码");
        type(form, R.id.verify_code, "123456");
        clickExpectingToast(register, "请阅读《示例游戏用户协议》");
        ((CheckBox) form.findViewById(R.id.confirm)).setChecked(true);
        type(form, R.id.invite_code, "YQ000000");
        clickExpectingToast(register, "邀请码不存在");
        type(form, R.id.invite_code, "");
        clickExpectingToast(register, "验证码错误");
    }

    /** The wizard: details → phone → code → finished. */
    @Test
    public void wizardRegistersThroughItsFourSteps() {
        RegisterActivity wizard = open(RegisterActivity.class);
        type(wizard, R.id.edt_nickname, "小新");
        type(wizard, R.id.edt_password, "abc123");
        ((CheckBox) wizard.findViewById(R.id.check_girl)).setChecked(true);
        click(wizard, R.id.next);
        type(wizard, R.id.ed_phone, "13700000003");
        clickExpectingToast(wizard.findViewById(R.id.next), "验证码已发送");
        waitFor("code step", () -> wizard.findViewById(R.id.ed_code) != null);
        assertEquals("13700000003", text(wizard, R.id.phone));
        type(wizard, R.id.ed_code, api.codeFor("13700000003"));
        click(wizard, R.id.next);
        waitFor("finish step", () -> wizard.findViewById(R.id.nickname) != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(wizard.findViewById(R.id.frame)).toString().contains("13700000003"));

        logIn("13700000003", "abc123");
    }
}
