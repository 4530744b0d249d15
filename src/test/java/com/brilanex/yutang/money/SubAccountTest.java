/*
 * Robolectric tests that log in the demo account and walk the money screens: the Mine menu's pay
 * records, the bound-coin list, and the sub-account path from game list to account list to
 * recharge form. Data is loaded in the background, so each test first waits until a list's adapter
 * reports the expected rows. Only then does it read the texts of one row. The sub-account test
 * carries values read on one screen forward to check the next.
 */
package com.brilanex.yutang.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.brilanex.yutang.AppTestBase;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.AndroidChongzhiActivity;
import com.brilanex.yutang.activity.four.BangBiActivity;
import com.brilanex.yutang.activity.four.PayRecordActivity;
import com.brilanex.yutang.activity.four.XiaohaoInfoActivity;
import com.brilanex.yutang.activity.four.XiaohaoManageActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sub-account management and pay records, as the Mine menu opens them. */
@RunWith(RobolectricTestRunner.class)
public class SubAccountTest extends AppTestBase {

    /** The demo user's paid records of this month (a client and an H5 game); last month's stays out. */
    @Test
    public void payRecordsListTheMonthsPayments() {
        logIn("13800000000", "123456");
        PayRecordActivity records = fromMine(R.id.payrecord, PayRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerViewPayRecord);
        // The adapter is null until the records arrive, so it is checked before the count. The
        // test expects exactly two rows: this month's client and H5 payments.
        waitFor("records", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // With rows present, the empty-state view must be hidden, not just covered.
        assertEquals(View.GONE, records.findViewById(R.id.no_record).getVisibility());
        List<String> first = texts(row(list, 0));
        // Passing the row's texts as the message shows every text in the row when the check fails.
        assertTrue(first.toString(), first.contains("烈焰传奇（安卓版）") && first.contains("￥30.00"));
    }

    /** Bound coins list each game's coins the user holds. */
    @Test
    public void boundCoinsListTheUsersGames() {
        logIn("13800000000", "123456");
        BangBiActivity coins = open(BangBiActivity.class);
        ListView list = coins.findViewById(R.id.bangbi_listview);
        waitFor("bound coins", () -> list.getAdapter().getCount() == 2);
        List<String> first = texts(list.getAdapter().getView(0, null, list));
        assertTrue(first.toString(), first.contains("烈焰传奇（安卓版）") && first.contains("35.00"));
    }

    /**
     * Clicking the first game row starts the sub-account info screen, and clicking its first
     * account starts the recharge form. The test checks that the account name and game name are
     * carried through each step. It also checks that the game row's second text, the account
     * count, matches the accounts listed.
     */
    @Test
    public void subAccountOpensItsRecharge() {
        logIn("13800000000", "123456");
        XiaohaoManageActivity manage = fromMine(R.id.xiaohao_manage, XiaohaoManageActivity.class);
        RecyclerView games = manage.findViewById(R.id.recyclerView);
        waitFor("games", () -> games.getAdapter() != null && games.getAdapter().getItemCount() > 0);
        // Read before the click, so the game name (index 0) and the account count (index 1) can be
        // compared on the next screens.
        List<String> first = texts(row(games, 0));
        row(games, 0).performClick();

        XiaohaoInfoActivity info = open(started(manage, XiaohaoInfoActivity.class));
        RecyclerView accounts = info.findViewById(R.id.recyclerView);
        // parseInt throws if the second text is not a plain number, which fails the test instead
        // of passing by accident.
        assertEquals(Integer.parseInt(first.get(1)), accounts.getAdapter().getItemCount());
        List<String> shown = texts(row(accounts, 0));
        assertTrue(shown.toString(), shown.contains("sub13800001"));
        // Some text must look like a timestamp down to minutes, for example "2024-01-05 13:07".
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")));
        row(accounts, 0).performClick();

        AndroidChongzhiActivity form = open(started(info, AndroidChongzhiActivity.class));
        assertEquals("sub13800001", text(form, R.id.account));
        // startsWith lets the form show more after the game's name.
        assertTrue(text(form, R.id.gamename).startsWith(first.get(0)));
    }
}
