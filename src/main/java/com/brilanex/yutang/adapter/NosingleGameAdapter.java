/*
 * Lists free-order campaigns, each row driven by a HashMap of string fields read by key. getView
 * computes how many helpers are still missing and renders the counts and amount as HTML with red
 * spans. It loads the game icon with Glide and switches the share button between its layout
 * default and a target-reached look. Tapping the button while a user is logged in builds a
 * ShareInfo carrying the row's invitation code and starts ShareActivity with it.
 */
package com.brilanex.yutang.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.ShareInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.ShareActivity;
import com.mc.developmentkit.views.FilletImageView;
import com.mchsdk.paysdk.utils.Logger;

import java.util.HashMap;
import java.util.List;

public class NosingleGameAdapter extends BaseAdapter {

    /**
     * Holds the caller's list itself; each map is read by key every time a row is bound.
     */
    private List<HashMap<String,String>> data;
    Context context;
    private int maxCount;
    private final String shareHost = "http://app.example";

    /**
     * The raw list is stored unchecked, so it must hold HashMap<String,String> entries for getView
     * to work.
     */
    public NosingleGameAdapter(Context context, List list, int maxImgCount){
        this.context = context;
        this.data = list;
        maxCount = maxImgCount;
    }



    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NosingleViewHolder mHolder = null;
        if (convertView == null){
            mHolder = new NosingleViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_nosingle_game,null,true);
            mHolder.peopleText = convertView.findViewById(R.id.how_people);
            mHolder.gameName = convertView.findViewById(R.id.home_game_name);
            mHolder.icon = convertView.findViewById(R.id.home_game_icon);
            mHolder.reachText = convertView.findViewById(R.id.tv_rs);
            mHolder.moneyText = convertView.findViewById(R.id.tv_money);
            mHolder.shareButton = convertView.findViewById(R.id.tv_go_share);
            // Captures the layout's original button text and background on first inflation, so a
            // recycled row that showed the reached state can be restored in the else branch below.
            mHolder.shareText = mHolder.shareButton.getText();
            mHolder.shareBackground = mHolder.shareButton.getBackground();
            convertView.setTag(mHolder);
        }else{
            mHolder = (NosingleViewHolder) convertView.getTag();
        }

        // number of helpers still missing to reach the target
        int indexnum = 0;

        // Only computes when both fields are non-empty and not the text "null"; otherwise indexnum
        // stays 0, which the code below shows as target reached.
        if(!"".equals(data.get(position).get("reach_number"))&&!"".equals(data.get(position).get("number"))&&!data.get(position).get("number").equals("null")&&!data.get(position).get("reach_number").equals("null")){
            // Example: reach_number "5" and number "3" give 2; number "7" gives -2, which the
            // check below clamps to 0.
            indexnum = Integer.parseInt(data.get(position).get("reach_number"))- Integer.parseInt(data.get(position).get("number"));
        }

        if(indexnum<0){
            indexnum = 0;
        }
        // Html.fromHtml turns the font tag into a red span, so only the missing count is colored.
        final String str3 = "还需要<font color='#FF0000'>"+ indexnum +"人</font>助力";

        mHolder.peopleText.setText(Html.fromHtml(str3));
        final String str = "需要" + data.get(position).get("reach_number") +"人助力";
        final String str1 = "免单<font color='#FF0000'>¥" + data.get(position).get("nosingle_money") + "元</font>";
        mHolder.gameName.setText(data.get(position).get("game_name"));
        // The row's path is appended to the fixed shareHost prefix to form the icon address.
        com.bumptech.glide.Glide.with(context).load(shareHost+ data.get(position).get("path")).into(mHolder.icon);

        mHolder.reachText.setText(Html.fromHtml(str));
        mHolder.moneyText.setText(Html.fromHtml(str1));
        // A value of 0 covers both a met target and rows whose counts were missing.
        if(indexnum==0){
            mHolder.shareButton.setText("目标达成");
            mHolder.shareButton.setBackgroundResource(R.drawable.btn_queren_juhuang);
        }else{
            mHolder.shareButton.setText(mHolder.shareText);
            mHolder.shareButton.setBackground(mHolder.shareBackground);
        }

        // A new listener is set on each bind, so a recycled button always shares the invitation
        // code of its current position.
        mHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a logged-in user the tap does nothing.
                if(AppUtils2.getLoginUser()!=null){
                    ShareInfo bean = new ShareInfo();
                    bean.title="邀请好友，一起来免单";
                    bean.text="下载DemoAPP，填写邀请码注册，达到人数就免单";
                    bean.shareUrl="http://app.example/190312/index.php?invitation="+data.get(position).get("invitation_code");
                    Logger.d("NosingleListAdapter","onClick: http://app.example/190312/index.php?/invitation/"+data.get(position).get("invitation_code"));
                    bean.logoUrl="http://app.example/Uploads/App/demoapp.png";
                    Intent i = new Intent(context,ShareActivity.class);
                    Bundle b = new Bundle();
                    // ShareActivity receives the ShareInfo as a Serializable extra under the key
                    // "shareInfo".
                    b.putSerializable("shareInfo", bean);
                    i.putExtras(b);
                    context.startActivity(i);

                }
            }
        });

        return convertView;
    }

    class NosingleViewHolder{
        private TextView peopleText;
        private FilletImageView icon;
        private TextView gameName;
        private TextView reachText;
        private TextView moneyText;
        private TextView shareButton;
        private CharSequence shareText;
        private Drawable shareBackground;
    }
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
            }
        }
    };
}
