/*
 * Lists gifts with their name, description and remaining count, and wires each row's receive
 * button. When a user is logged in, the button opens GameGiftDetailActivity with the gift's fields
 * as extras; otherwise a toast asks the user to log in. The list is given at construction and held
 * by reference.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.GiftInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameGiftDetailActivity;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class GiftDetailAdapter extends BaseAdapter {

    private Activity activity;
    private List<GiftInfo> gifts = new ArrayList<>();

    public GiftDetailAdapter(Activity activity, List<GiftInfo> list) {
        this.activity = activity;
        gifts = list;
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        GiftDetailViewHolder viewHolder;
        // Row views are inflated once and their four text views are cached in the tag.
        if (convertView == null) {
            viewHolder = new GiftDetailViewHolder();
            convertView = LinearLayout.inflate(activity, R.layout.item_gift, null);
            viewHolder.giftName = (TextView) convertView.findViewById(R.id.gift_name);
            viewHolder.description = (TextView) convertView.findViewById(R.id.content);
            viewHolder.remaining = (TextView) convertView.findViewById(R.id.left);
            viewHolder.receiveButton = (TextView) convertView.findViewById(R.id.get_receivecode);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GiftDetailViewHolder) convertView.getTag();
        }
        final GiftInfo giftInfo = gifts.get(position);
        viewHolder.giftName.setText(giftInfo.giftbag_name);
        viewHolder.description.setText(giftInfo.jieshao);
        // The remaining count is appended to a fixed label by string concatenation, so its value
        // prints as is.
        viewHolder.remaining.setText("剩余:" + giftInfo.num);

        // Styling runs on every bind, so a recycled row gets the same treatment as a new one.
        AppUtils2.styleTextView(viewHolder.giftName);

        // A new listener is set on each bind, replacing the one from the row's previous position,
        // so a click always acts on the gift currently shown.
        viewHolder.receiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked at click time, not bind time, so logging in while the list is
                // visible takes effect without a redraw.
                UserInfo loginUser = AppUtils2.getLoginUser();
                if (loginUser == null) {
                    ToastUtils.showToast("请先登录");
                } else {
                    // The activity is started from the parent's context, and the gift's fields go
                    // in as Intent extras under these keys. Renaming a key changes what the opened
                    // screen receives.
                    Intent intent = new Intent(parent.getContext(), GameGiftDetailActivity.class);
                    intent.putExtra("giftbag_type", giftInfo.giftbag_type);
                    intent.putExtra("giftName", giftInfo.giftbag_name);
                    intent.putExtra("giftDesribe", giftInfo.jieshao);
                    intent.putExtra("id", giftInfo.id);
                    intent.putExtra("giftId", giftInfo.gift_id);
                    intent.putExtra("icon", giftInfo.icon);
                    intent.putExtra("money", giftInfo.money);
                    // Logs the money value under the "giftmoney" tag before the activity is
                    // launched.
                    Logger.log("giftmoney", giftInfo.money + "");
                    intent.putExtra("start_time", giftInfo.start_time);
                    intent.putExtra("end_time", giftInfo.end_time);
                    parent.getContext().startActivity(intent);
                }
            }
        });
        return convertView;
    }

    private class GiftDetailViewHolder {
        TextView giftName;
        TextView description;
        TextView remaining;
        TextView receiveButton;
    }
}
