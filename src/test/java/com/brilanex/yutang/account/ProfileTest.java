package com.brilanex.yutang.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.ListView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.AppTestBase;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.activity.four.BindPhoneActivity;
import com.brilanex.yutang.activity.four.AddAddressActivity;
import com.brilanex.yutang.activity.four.EditActivity;
import com.brilanex.yutang.activity.four.ModifyNickName;
import com.brilanex.yutang.activity.four.ModifySexActivity;
import com.brilanex.yutang.activity.four.RenZhengActivity;
import com.brilanex.yutang.activity.four.ShouHuoActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The profile page from the "me" tab: nickname, sex, real name, addresses, log out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestBase {

    @Test
    public void editNicknameSexAndRealNameThenLogOut() {
        logIn("13800000000", "123456");
        ActivityController<EditActivity> profile = openProfile();
        EditActivity edit = profile.get();
        assertEquals("示例玩家", text(edit, R.id.nickname));

        click(edit, R.id.XG_nickname);
        ModifyNickName nick = open(started(edit, ModifyNickName.class));
        type(nick, R.id.edt_name, "新昵称");
        click(nick, R.id.Save);
        waitFor("nickname saved", nick::isFinishing);
        // Pausing and resuming the profile acts like coming back from the nickname screen, so it
        // shows the saved nickname on resume.
        profile.pause().resume();
        assertEquals("新昵称", text(edit, R.id.nickname));

        click(edit, R.id.xingbie_lay);
        ModifySexActivity sex = open(started(edit, ModifySexActivity.class));
        ((CheckBox) sex.findViewById(R.id.check_girl)).setChecked(true);
        click(sex, R.id.ok);
        waitFor("sex saved", sex::isFinishing);
        // The saved sex is read from the stored login user, not from the profile screen.
        assertEquals(1, AppUtils2.getLoginUser().sex);

        click(edit, R.id.renzheng_lay);
        RenZhengActivity realName = open(started(edit, RenZhengActivity.class));
        type(realName, R.id.et_name, "张三");
        type(realName, R.id.et_idcard, "11010519491231002X");
        click(realName, R.id.ok);
        waitFor("verified", realName::isFinishing);
        // A successful verify shows up as age_status 2 on the stored user.
        assertEquals(2, AppUtils2.getLoginUser().age_status);

        click(edit, R.id.tuichu);
        // The log-out tap opens a confirm dialog. Its ok view logs out at once, with no looper
        // idle, so the stored user is already gone on the next line.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertNull(AppUtils2.getLoginUser());
        // After logging out, the profile starts MainActivity with the extra login=exit.
        assertEquals("exit", started(edit, MainActivity.class).getStringExtra("login"));
    }

    @Test
    public void addShippingAddress() {
        logIn("13800000000", "123456");
        EditActivity edit = openProfile().get();
        click(edit, R.id.XG_shouhuo);
        ShouHuoActivity list = open(started(edit, ShouHuoActivity.class));
        // A new account has no addresses, so the list shows its empty text; waiting for it also
        // lets the list request finish.
        waitFor("no address", () -> text(list, R.id.error_text).equals("尚未添加收货地址"));

        click(list, R.id.tianjia);
        AddAddressActivity add = open(started(list, AddAddressActivity.class));
        type(add, R.id.name, "张三");
        type(add, R.id.phone, "13800000000");
        type(add, R.id.address, "幸福路1号");
        // Saving before a province, city and district are chosen is refused with a toast.
        clickExpectingToast(add.findViewById(R.id.baocun), "请选择省市区");
        click(add, R.id.shiqu);
        pickRegion(add);
        click(add, R.id.baocun);
        waitFor("saved", add::isFinishing);
    }

    /** Of two addresses, the default one is listed first, marked as the default. */
    @Test
    public void addressListShowsTheDefaultFirst() throws Exception {
        UserInfo user = logIn("13800000000", "123456");
        EditActivity edit = openProfile().get();
        addAddress(user.token, "张三", "2");
        addAddress(user.token, "李四", "1");
        click(edit, R.id.XG_shouhuo);
        ListView rows = open(started(edit, ShouHuoActivity.class)).findViewById(R.id.dizhi_list);
        waitFor("addresses", () -> rows.getAdapter().getCount() == 2);
        // one row view: each new view of the first row sends a set-default request of its own
        String first = String.join(" ", texts(rows.getAdapter().getView(0, null, rows)));
        // matches needs the whole string to fit, so the first row must begin with 李四 and show 默认地址
        // after it.
        assertTrue(first, first.matches("李四.*默认地址.*"));

        // ticking the other row's box makes it the default, over TLS, and the list comes back with it first
        clearHttpCache();
        ((CheckBox) rows.getAdapter().getView(1, null, rows).findViewById(R.id.add_checkbox)).setChecked(true);
        // Row 0 is rebuilt on every check; the wait ends once it starts with 张三, the address just
        // ticked as default.
        waitFor("new default", () -> String.join(" ", texts(rows.getAdapter().getView(0, null, rows))).startsWith("张三"));
        assertFalse(api.sentInClear("/app.php/UserAddress/set_default"));
    }

    /** A gallery photo goes to the crop screen; the crop, written to the file it was given with no data back, shows as the avatar. */
    @Test
    public void galleryPhotoIsCroppedIntoTheAvatar() throws Exception {
        logIn("13800000000", "123456");
        EditActivity edit = openProfile().get();
        // The storage permission is granted before the avatar tap, ahead of the crop writing to a
        // file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(edit, R.id.touxiang);
        // The avatar tap opens a popup window, and its xiangce view starts the gallery pick for a
        // result.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.xiangce));
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery's answer is a content URI for one image; the screen replies by starting a
        // crop for a result.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));

        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Plays the crop app's part by writing an 8x8 PNG to the EXTRA_OUTPUT path the screen
        // passed.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, null);
        // The avatar lands as the icon view's background, not as an image source.
        assertTrue(edit.findViewById(R.id.icon).getBackground() instanceof BitmapDrawable);
    }

    /** Changing the phone always opens the binding screen (the phone pattern is blank); a new phone is bound there. */
    @Test
    public void exchangePhoneBindsANewPhone() {
        logIn("13800000000", "123456");
        EditActivity edit = openProfile().get();
        // The profile shows the phone that the Mine tab's refresh put on the stored user.
        assertEquals("13800000000", text(edit, R.id.phone));
        click(edit, R.id.exchange_phone);
        BindPhoneActivity bind = open(started(edit, BindPhoneActivity.class));
        type(bind, R.id.phone, "13600000000");
        clickExpectingToast(bind.findViewById(R.id.get_verify_code), "验证码获取成功");
        type(bind, R.id.verify_code, api.codeFor("13600000000"));
        clickExpectingToast(bind.findViewById(R.id.confirm), "绑定成功");
        assertTrue(bind.isFinishing());
    }

    /**
     * Starts MainActivity, opens the Mine tab and waits for the refreshed user. It returns the
     * profile's controller so that tests can pause and resume it.
     */
    private static ActivityController<EditActivity> openProfile() {
        MainActivity main = startMain();
        click(main, R.id.rb_mcenter);
        // the Mine tab refreshes the stored user (with its phone) from the stand-in
        waitFor("user info", () -> AppUtils2.getLoginUser().phone != null && !AppUtils2.getLoginUser().phone.isEmpty());
        // R.id.already is the Mine tab view that starts EditActivity for a logged-in user.
        click(main, R.id.already);
        return start(started(main, EditActivity.class));
    }

    /** Adds an address at the stand-in, as the add-address screen sends it. */
    private static void addAddress(String token, String name, String isDefault) {
        // Only name and is_default differ between calls; phone, address and city are fixed.
        api("UserAddress/add", "token", token, "name", name, "phone", "13800000000", "address", "1", "city", "1",
                "is_default", isDefault);
    }

    /** The region picker: the first province, city and district. */
    private static void pickRegion(AddAddressActivity add) {
        // Each pass takes the ListView in the newest dialog, waits until its rows arrive, and
        // clicks row 0.
        for (int level = 0; level < 3; level++) {
            ListView levelList = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
            waitFor("regions", () -> levelList.getAdapter() != null && levelList.getAdapter().getCount() > 0);
            clickRow(levelList, 0);
            // Once the dialog has closed, no further level is shown, so the loop stops early.
            if (!ShadowDialog.getLatestDialog().isShowing()) {
                break;
            }
        }
        // After a pick, the region label no longer reads 请选择.
        assertTrue(!text(add, R.id.shiqu).equals("请选择"));
    }
}
