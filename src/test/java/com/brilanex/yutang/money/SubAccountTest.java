package com.brilanex.yutang.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.AndroidChongzhiActivity;
import com.brilanex.yutang.activity.four.PayRecordActivity;
import com.brilanex.yutang.activity.four.XiaohaoInfoActivity;
import com.brilanex.yutang.activity.four.XiaohaoManageActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Sub-account management and pay records, as the Mine menu opens them. */
@RunWith(RobolectricTestRunner.class)
public class SubAccountTest extends StandInTestBase {

    /** No payment ever succeeds at the stand-in, so the month's records are empty. */
    @Test
    public void payRecordsShowNoneWhileNothingIsPaid() {
        logIn("13800000000", "123456");
        PayRecordActivity records = fromMine(R.id.payrecord, PayRecordActivity.class);
        // the screen logs each reply it gets
        waitFor("records reply", () -> ShadowLog.getLogsForTag("PayRecordActivity").stream()
                .anyMatch(l -> l.msg.contains("\"code\":1")));
        assertEquals(View.GONE, records.findViewById(R.id.recyclerViewPayRecord).getVisibility());
        assertEquals(View.VISIBLE, records.findViewById(R.id.no_record).getVisibility());
    }

    @Test
    public void subAccountOpensItsRecharge() {
        logIn("13800000000", "123456");
        XiaohaoManageActivity manage = fromMine(R.id.xiaohao_manage, XiaohaoManageActivity.class);
        RecyclerView games = manage.findViewById(R.id.recyclerView);
        waitFor("games", () -> games.getAdapter() != null && games.getAdapter().getItemCount() > 0);
        List<String> first = texts(row(games, 0));
        row(games, 0).performClick();

        XiaohaoInfoActivity info = open(started(manage, XiaohaoInfoActivity.class));
        RecyclerView accounts = info.findViewById(R.id.recyclerView);
        assertEquals(Integer.parseInt(first.get(1)), accounts.getAdapter().getItemCount());
        List<String> shown = texts(row(accounts, 0));
        assertTrue(shown.toString(), shown.contains("sub13800001"));
        row(accounts, 0).performClick();

        AndroidChongzhiActivity form = open(started(info, AndroidChongzhiActivity.class));
        assertEquals("sub13800001", text(form, R.id.account));
        assertTrue(text(form, R.id.gamename).startsWith(first.get(0)));
    }
}
