/*
 * Exercises the VIP centre. It claims the monthly and newbie packs through the Mine tab, checks
 * the birthday pack's three gates, reads the level and privilege tables, and walks VipTicketUtils'
 * mapping from experience to level. The vip helper opens the centre with a chosen experience and
 * birthday in its intent, so each gate can be hit without changing the account. Vouchers claimed
 * in the first test are then read back on the vouchers screen, so claiming must happen before that
 * screen opens.
 */
package com.brilanex.yutang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brilanex.Tools.VipTicketUtils;
import com.brilanex.yutang.AppTestBase;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.Fragment.b.VipBirthdayFragment;
import com.brilanex.yutang.activity.four.Vip.MyVoucherActivity;
import com.brilanex.yutang.activity.four.Vip.VipLevelDetailActivity;
import com.brilanex.yutang.activity.four.Vip.VipPrivilegesActivity;
import com.brilanex.yutang.activity.four.Vip.VipMemberActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The VIP centre's packs and level rules, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VipTest extends AppTestBase {

    @Test
    public void monthlyAndNewbiePacksAreClaimedOnceAndShowAsVouchers() {
        logIn("13800000000", "123456");
        MainActivity main = mineTab();
        // The account's growth of 1500 is what puts it at V6 below.
        waitFor("growth", () -> text(main, R.id.experience).equals("成长值 1500"));
        click(main, R.id.vip_bar);
        VipMemberActivity vip = open(started(main, VipMemberActivity.class));
        assertEquals("V6", text(vip, R.id.this_level));
        // the next level's figures come from the stand-in's V7 row: 3 x E (40) and 1 x F (50)
        waitFor("V7 figures", () -> text(vip, R.id.level_ticket_sum).equals("170"));
        TextView monthly = vip.findViewById(R.id.receive_this);
        // The monthly button reads 待领取 while this month's pack has not yet been claimed.
        waitFor("monthly open", () -> monthly.getText().toString().equals("待领取"));

        monthly.performClick();
        // Claiming shows an alert, and its know button has to be tapped before the success toast
        // appears.
        ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.know).performClick();
        waitForToast("领取成功。可到“我的代金券”查看");
        waitFor("monthly taken", () -> monthly.getText().toString().equals("已领取"));
        // A second claim in the same month is refused with a toast that points to my vouchers.
        clickExpectingToast(monthly, "当月已领取过代金券,前往‘我的代金券’查看");

        TextView newbie = vip.findViewById(R.id.receive_camp);
        clickExpectingToast(newbie, "领取成功");
        waitFor("newbie taken", () -> newbie.getText().toString().equals("已领取"));
        // The newbie pack is one-off, so a second tap is refused in the same way.
        clickExpectingToast(newbie, "已领取过,前往‘我的代金券’查看");

        click(main, R.id.my_voucher);
        MyVoucherActivity vouchers = open(started(main, MyVoucherActivity.class));
        // V3 on the stand-in's table: 2 x B and 1 x C
        waitFor("vip vouchers", () -> text(vouchers, R.id.useable).equals("可用VIP代金券（3张）"));
        RecyclerView useable = vouchers.findViewById(R.id.useable_recyclerView);
        String limit = ((TextView) row(useable, 0).findViewById(R.id.timeLimit)).getText().toString();
        // Each voucher's limit reads 限 followed by a yyyy-MM-dd date and 前使用.
        assertTrue(limit, limit.matches("限\\d{4}-\\d{2}-\\d{2}前使用"));
        waitFor("newbie vouchers", () -> text(vouchers, R.id.activity_text).equals("活动代金券（2张）"));
    }

    @Test
    public void birthdayPackNeedsLevelFiveRealNameAndBirthdayMonth() {
        logIn("13800000000", "123456");
        // 599 experience is refused for level, while 600 passes that gate; with an empty birthday,
        // 600 then stops at the real-name check.
        assertEquals("等级不足", text(vip(599, "1990-06-15"), R.id.receive_birth));
        assertEquals("未实名认证", text(vip(600, ""), R.id.receive_birth));

        // Calendar.MONTH counts from 0, so adding 2 gives next month as 1 to 12; in December, 11 +
        // 2 = 13 wraps round to 1.
        int other = Calendar.getInstance().get(Calendar.MONTH) + 2;
        other = other > 12 ? 1 : other;
        VipMemberActivity notYet = vip(600, String.format("1990-%02d-15", other));
        TextView birthday = notYet.findViewById(R.id.receive_birth);
        assertTrue(birthday.getText().toString().endsWith("可领取"));
        // Clearing the recorded alerts first makes the null check below show that the click opened
        // no dialog at all.
        ShadowAlertDialog.reset();
        birthday.performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void levelTableAndBirthdayPrivilegesShowTheStandInsRows() {
        logIn("13800000000", "123456");
        VipMemberActivity vip = vip(1500, "1990-06-15");
        // the birthday pack is the V6 row's 1 x E (70), not the next level's 1 x F (80)
        waitFor("V6 birthday pack", () -> text(vip, R.id.birth_ticket_sum).equals("70"));
        click(vip, R.id.vip_bar_button_linearlayout);
        VipLevelDetailActivity table = open(started(vip, VipLevelDetailActivity.class));
        RecyclerView levels = table.findViewById(R.id.recyclerView);
        // The level table is expected to hold 17 rows.
        waitFor("levels", () -> levels.getAdapter() != null && levels.getAdapter().getItemCount() == 17);

        click(vip, R.id.birthday);
        VipPrivilegesActivity privileges = open(started(vip, VipPrivilegesActivity.class));
        // the birthday tab's fragment asks for its rows before it has its activity
        waitFor("birthday rows", () -> {
            // The fragment's view may not exist yet, so a null result just makes the wait try
            // again.
            RecyclerView rows = birthdayRows(privileges);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 12;
        });
    }

    @Test
    public void levelsFollowTheExperienceTable() {
        // At each level's threshold the level is reached, and one point less gives the level
        // below; level 1 minus one point gives 0.
        for (int level = 1; level <= 16; level++) {
            int exp = VipTicketUtils.getExpByLevel(level);
            assertEquals(level, VipTicketUtils.getLevelFromExp(exp));
            assertEquals(level - 1, VipTicketUtils.getLevelFromExp(exp - 1));
        }
        // Experience past the top of the table stays capped at level 16.
        assertEquals(16, VipTicketUtils.getLevelFromExp(Integer.MAX_VALUE));
    }

    private static RecyclerView birthdayRows(VipPrivilegesActivity screen) {
        // Returns the birthday fragment's list once its view exists, and null until then.
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof VipBirthdayFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    /** The VIP centre as the Mine tab starts it, with a given experience and birthday. */
    private static VipMemberActivity vip(int experience, String birthday) {
        // The experience and birthday travel as intent extras, so each test sets the screen's
        // inputs directly.
        Intent intent = intentFor(VipMemberActivity.class);
        intent.putExtra("birthday", birthday);
        intent.putExtra("experience", experience);
        return open(intent);
    }
}
