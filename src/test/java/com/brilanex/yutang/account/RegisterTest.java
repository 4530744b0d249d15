/*
 * Registers a new phone number through RegisterActivity, a single activity that swaps its content
 * through four steps. Each step is detected by a view only it has appearing, since the activity
 * itself never changes. The code typed in is the one the server issued for this phone, and the
 * test ends by logging in with the new credentials.
 */
package com.brilanex.yutang.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;

import com.brilanex.yutang.AppTestBase;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Registering by phone with the code the stand-in sent, through the four-step wizard. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AppTestBase {

    /** The wizard: details → phone → code → finished. */
    @Test
    public void wizardRegistersThroughItsFourSteps() {
        RegisterActivity wizard = open(RegisterActivity.class);
        type(wizard, R.id.edt_nickname, "小新");
        type(wizard, R.id.edt_password, "abc123");
        ((CheckBox) wizard.findViewById(R.id.check_girl)).setChecked(true);
        click(wizard, R.id.next);
        type(wizard, R.id.ed_phone, "13700000003");
        // The second next sends the code; its toast confirms that before the code step is awaited.
        clickExpectingToast(wizard.findViewById(R.id.next), "验证码已发送");
        // The code step replaces the phone step's content, so the test waits for its code field to
        // exist.
        waitFor("code step", () -> wizard.findViewById(R.id.ed_code) != null);
        // The code step repeats the phone chosen one step earlier.
        assertEquals("13700000003", text(wizard, R.id.phone));
        type(wizard, R.id.ed_code, api.codeFor("13700000003"));
        click(wizard, R.id.next);
        // The last step is recognized by its nickname view appearing.
        waitFor("finish step", () -> wizard.findViewById(R.id.nickname) != null);
        // Idling the main looper runs work posted while the last step was built, so its texts are
        // in place before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(wizard.findViewById(R.id.frame)).toString().contains("13700000003"));

        // Logging in with the new phone and password shows the account really exists on the
        // server.
        logIn("13700000003", "abc123");
    }
}
