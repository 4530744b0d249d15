/*
 * Lists gifts and lets a logged-in user claim one in place. The receive button shows a spinner and
 * POSTs the token, gift id and game type, and a single shared handler receives the reply. On
 * message 1 the reply is parsed by HttpUtils.DNSLingQu, and if that yields a code a GiftDialog
 * displays it; on message 2 a network-error toast appears. Both paths dismiss the spinner stored
 * by the click, so the handler depends on a click having run first.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.GiftInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.view.GiftDialog;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftReceiveAdapter extends BaseAdapter {

    private Activity activity;
    private List<GiftInfo> giftList = new ArrayList<>();
    /**
     * Sent as game_type with every claim request.
     */
    private String gameType;
    /**
     * Used only to create the progress spinner; activity hosts the row layouts and the gift
     * dialog.
     */
    private Context context;
    /**
     * One field serves all rows. Each click replaces it, and the handler dismisses whichever
     * spinner was stored last.
     */
    private KProgressHUD progressDialog;

    public GiftReceiveAdapter(Activity activity, List<GiftInfo> list, String gameType, Context context) {
        this.activity = activity;
        giftList = list;
        this.gameType = gameType;
        this.context = context;
    }

    @Override
    public int getCount() {
        return giftList.size();
    }

    @Override
    public Object getItem(int position) {
        return giftList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new GiftViewHolder();
            convertView = LinearLayout.inflate(activity, R.layout.item_gift, null);
            viewHolder.giftName = (TextView) convertView.findViewById(R.id.gift_name);
            viewHolder.description = (TextView) convertView.findViewById(R.id.content);
            viewHolder.remaining = (TextView) convertView.findViewById(R.id.left);
            viewHolder.receiveButton = (TextView) convertView.findViewById(R.id.get_receivecode);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GiftViewHolder) convertView.getTag();
        }
        final GiftInfo giftInfo = giftList.get(position);
        viewHolder.giftName.setText(giftInfo.giftbag_name);
        viewHolder.description.setText(giftInfo.jieshao);
        viewHolder.remaining.setText("剩余:" + giftInfo.num);

        AppUtils2.styleTextView(viewHolder.giftName);

        // The listener is replaced on every bind, so the captured giftInfo is always the gift
        // shown in this row.
        viewHolder.receiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo loginUser = AppUtils2.getLoginUser();
                if (loginUser == null) {
                    ToastUtils.showToast("请先登录");
                } else {
                    // The spinner is shown before the request starts so it covers the whole round
                    // trip; only the handler dismisses it.
                    progressDialog = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).show();
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("token", loginUser.token);
                    map.put("gift_id", "" + giftInfo.gift_id);
                    map.put("game_type", gameType);
                    // The handler is passed so the HTTP helper can report back. The code below
                    // treats what 1 as a reply and what 2 as a failure.
                    HttpCom.POST(handler, "https://api.example/app.php/Gift/get_novice", map, false);
                }
            }
        });
        return convertView;
    }

    class GiftViewHolder {
        TextView giftName;
        TextView description;
        TextView remaining;
        TextView receiveButton;
    }

    /**
     * A Handler built with no Looper argument uses the looper of the thread that creates the
     * adapter. The dialog and toast work here therefore needs that thread to be the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // msg.obj is turned into a string before parsing. A null result means there is
                    // no code to show, and then only the spinner is dismissed.
                    String result = HttpUtils.DNSLingQu(msg.obj.toString());
                    Logger.log("normalgift", "gift:" + result);
                    if (result != null) {
                        GiftDialog millionDialog = new GiftDialog(activity, R.style.MillionDialogStyle);
                        millionDialog.setGiftCode(result);
                        millionDialog.show();
                    }
                    // Runs after the null check, so the spinner closes whether or not a dialog
                    // appeared.
                    progressDialog.dismiss();
                    break;
                case 2:
                    ToastUtils.showToast("网络异常");
                    progressDialog.dismiss();
                    break;
            }
        }
    };
}
