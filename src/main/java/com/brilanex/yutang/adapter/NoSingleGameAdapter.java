/*
 * Lists free-order games from a list of string maps. Each row shows the name, an icon loaded with
 * Glide from baseUrl plus the row's path, the number of helpers needed and the free amount in red.
 * Tapping join asks a logged-out user to log in through a SweetAlertDialog, or else posts the
 * account and the row's id to the server. The reply arrives on handler, which turns return_code 1,
 * -2 or any other value into a success, already-joined or generic error dialog.
 */
package com.brilanex.yutang.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.mc.developmentkit.views.FilletImageView;

import http.OkHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NoSingleGameAdapter extends BaseAdapter{

    /**
     * Prefix joined to each map's path entry to form the icon address.
     */
    private final String baseUrl = "http://api.example";
    /**
     * Each map is read for game_name, path, reach_number, nosingle_money and id; the constructor
     * keeps the caller's list by reference.
     */
    private List<HashMap<String,String>> games;
    Context context;

    public NoSingleGameAdapter(Context context, List mList){
        this.context = context;
        this.games = mList;
    }

    @Override
    public int getCount() {
        return games.size();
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
    public View getView(final int position, View v, ViewGroup parent) {
        NoSingleViewHolder mHolder;
        // A recycled row reuses the holder stored in its tag, so only fresh rows inflate
        // item_nosingle_game.
        if(v == null){
            mHolder = new NoSingleViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.item_nosingle_game,null,true);
            mHolder.gameName = (TextView) v.findViewById(R.id.home_game_name);
            mHolder.icon = (FilletImageView) v.findViewById(R.id.home_game_icon);
            mHolder.reachNumber = (TextView) v.findViewById(R.id.tv_rs);
            mHolder.moneyText = (TextView) v.findViewById(R.id.tv_money);
            mHolder.joinButton = (TextView) v.findViewById(R.id.tv_join);
            v.setTag(mHolder);
        }else{
            mHolder = (NoSingleViewHolder) v.getTag();
        }
        //拼接文案
        String reach = "需要"+games.get(position).get("reach_number")+"人助力";
        // The amount sits inside a font tag so Html.fromHtml renders it in red; e.g.
        // nosingle_money 30 gives 免单 followed by a red ¥30元.
        String money = "免单"+"<font color='#FF0000'>"+"¥"+games.get(position).get("nosingle_money")+"元"+"</font>";

        mHolder.gameName.setText(games.get(position).get("game_name"));
        // Glide loads asynchronously into this row's icon view, so a recycled row gets a new
        // request for its own path.
        com.bumptech.glide.Glide.with(context)
                .load(baseUrl+games.get(position).get("path"))
                .into(mHolder.icon);
        mHolder.reachNumber.setText(Html.fromHtml(reach));
        mHolder.moneyText.setText(Html.fromHtml(money));
        // Set again on every bind and capturing position, so a tap reads the map of the row this
        // view shows now.
        mHolder.joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final UserInfo userInfo = AppUtils2.getLoginUser();
                // Without a login no request is sent; the confirm button opens
                // LoginAccountActivity from the adapter's context, and the cancel button only
                // closes the dialog.
                if(userInfo == null){
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Are you sure?")
                            .setContentText("请先登录APP账号")
                            .setCancelText("先等等")
                            .setConfirmText("去登录")
                            .showCancelButton(true)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    Intent intent = new Intent(context, LoginAccountActivity.class);
                                    context.startActivity(intent);
                                    sDialog.dismiss();
                                }
                            })
                            .show();
                }else{
                    Map<String,String> map = new HashMap<>();
                    map.put("account",userInfo.account);
                    map.put("nosingle_id",games.get(position).get("id").toString());
                    OkHttp.httpPost(handler,"http://api.example/app.php/Game/my_nosingle_game",map);
                }
            }

        });

        return v;
    }

    /**
     * Only what 1 is handled. msg.obj is parsed as JSON and return_code is read as an int, so a
     * missing or non-numeric code lands in the JSONException branch and shows no dialog.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:

                    try {
                        JSONObject json = new JSONObject(msg.obj.toString());
                        int code = json.getInt("return_code");
                        if(code == 1){
                            new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText("助力成功")
                                    .setContentText("前往我的免单,下拉刷新查看")
                                    .show();
                        }else if(code == -2){
                            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("助力失败")
                                    .setContentText("您已参加过此游戏的助力,请勿重复参加!")
                                    .show();
                        }else{
                            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("助力失败")
                                    .setContentText("异常错误，联系客服")
                                    .show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;


            }

        }
    };

    /**
     * Caches a row's child views so rebinding skips findViewById.
     */
    class NoSingleViewHolder{
        private FilletImageView icon;
        private TextView gameName;
        private TextView reachNumber;
        private TextView moneyText;
        private TextView joinButton;
    }


}
