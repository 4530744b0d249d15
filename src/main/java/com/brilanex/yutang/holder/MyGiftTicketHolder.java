/*
 * Shows one of the user's vouchers as a list row: reduction amount, threshold, description, expiry
 * date and game name. Rows are built by createView, which inflates the layout and binds the views.
 * onBind then fills them from the GiftTicket passed in. The "method" area opens a dialog with the
 * voucher's usage text. The dialog uses the ticket given to setTicket and the activity saved by
 * the last bind, so both calls must happen before a click does anything.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.RotateTextView;
import com.brilanex.bean.GiftTicket;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseItemHolder;

import org.xutils.x;

/**
 * Row of the user's game vouchers (MyGiftTicket through GiftTicketAdapter): amount, threshold,
 * game, expiry; "method" shows how to use it.
 */
public class MyGiftTicketHolder extends BaseItemHolder {

    @BindView(R.id.reduction)
    TextView reduction;
    @BindView(R.id.full)
    TextView full;
    @BindView(R.id.introduce)
    TextView introduce;
    @BindView(R.id.etime)
    TextView etime;
    @BindView(R.id.gname)
    TextView gname;
    @BindView(R.id.method)
    RelativeLayout method;
    @BindView(R.id.daijin)
    RotateTextView daijin;

    /**
     * activity is refreshed on every bind, while ticket changes only through setTicket; onBind
     * does not set it.
     */
    private Activity activity;
    private GiftTicket ticket;

    public void showTicket(GiftTicket ticket, int position, Activity activity) {
        bind(ticket, position, activity);
    }

    public void setTicket(GiftTicket ticket) {
        this.ticket = ticket;
    }

    @Override
    protected void onBind(Object data, int position, Activity activity) {
        this.activity = activity;
        GiftTicket t = (GiftTicket) data;
        // The reduction is shown as its plain number through String.valueOf, with no currency
        // formatting.
        reduction.setText(String.valueOf(t.reduction));
        // For full 100 the text reads as the threshold phrase with 100 placed between its two
        // parts.
        full.setText("满" + t.full + "元可用");
        introduce.setText(t.user_introduce);
        etime.setText("限" + AppUtils2.formatDay(t.etime) + "前使用");
        gname.setText(AppUtils2.formatGameName(t.gname));
    }

    @OnClick(R.id.method)
    public void OnClick() {
        // A click before setTicket or before any bind is ignored rather than opening an empty
        // dialog.
        if (ticket == null || activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("使用方法")
                .setMessage(ticket.user_method)
                .setPositiveButton("确定", null)
                .show();
    }

    @Override
    protected View createView() {
        // Inflates with the application context and no parent. The @BindView fields are bound
        // here, so onBind works only on views made by this method.
        View view = LinearLayout.inflate(x.app(), R.layout.holder_my_gift_ticket, null);
        ButterKnife.bind(this, view);
        return view;
    }
}
