/*
 * Fills a list of games, one row each with icon, display name, features and type, plus a booking
 * button whose text, background and enabled state follow appInfo.appointment. Tapping the button
 * sends a user who is not logged in to LoginAccountActivity, and shows a logged-in user a
 * PhoneVerifyDialog. The dialog's obtain callback posts the phone number for an SMS code and locks
 * the obtain button for a 60-second countdown. Its submit callback posts the phone, code, account
 * and game for booking. Both replies arrive on the two Handlers, and a booking status of 1
 * triggers the refresh listener and closes the dialog.
 */
package com.brilanex.yutang.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ImageLoader;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.dialog.PhoneVerifyDialog;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Starts empty so getCount works before setAppList is called; setAppList then replaces this
     * reference with the caller's list rather than copying it.
     */
    private List<AppInfo> appList = new ArrayList<>();
    /**
     * Rebuilt on every getView call; it only carries the formatted name from one row to that row's
     * label.
     */
    private String displayName;
    /**
     * Called by appointmentHandler after a successful booking; set through setOnRefreshListener.
     */
    private OnRefreshListener refreshListener;
    /**
     * Holds the most recently opened dialog so appointmentHandler can dismiss it once the booking
     * succeeds.
     */
    private PhoneVerifyDialog verifyDialog;

    public AppointmentAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Swaps in the new list and asks the ListView to redraw every visible row from it.
     */
    public void setAppList(List<AppInfo> mList) {
        this.appList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        Logger.d("打印多个游戏",appList.size()+"");
        return appList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row hands back its holder through the view's tag, so only fresh rows inflate
        // item_appointment and look up their children.
        if (view == null) {
            holder = new AppointmentViewHolder();
            view = LinearLayout.inflate(activity, R.layout.item_appointment, null);
            holder.icon = (ImageView) view.findViewById(R.id.icon);
            holder.gameName = (TextView) view.findViewById(R.id.game_name);
            holder.introduce = (TextView) view.findViewById(R.id.introduce);
            holder.gameType = (TextView) view.findViewById(R.id.game_type);
            holder.appointment = (TextView) view.findViewById(R.id.appointment);
            view.setTag(holder);
        } else {
            holder = (AppointmentViewHolder) view.getTag();
        }
        final AppInfo appInfo = appList.get(i);
        ImageLoader.loadImage(activity, appInfo.iconurl, holder.icon, 0);
        // The name goes through formatGameName first and then gets game_suffix added by
        // appendSuffix.
        displayName = AppUtils2.appendSuffix(AppUtils2.formatGameName(appInfo.name), appInfo.game_suffix);
        holder.gameName.setText(displayName);
        holder.introduce.setText(appInfo.features);
        holder.gameType.setText(appInfo.game_type_name);
        //已预约
        if (appInfo.appointment == 1) {
            holder.appointment.setEnabled(false);
            holder.appointment.setText("已预约");
            holder.appointment.setBackgroundResource(R.drawable.background_already_appointment);
        } else {
            holder.appointment.setEnabled(true);
            holder.appointment.setText("预约");
            holder.appointment.setBackgroundResource(R.drawable.background_appointment);
        }
        // A new listener is set on every bind so it closes over this row's appInfo rather than the
        // one the recycled view showed before; the login is checked at tap time, not bind time.
        holder.appointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = AppUtils2.getLoginUser();
                if (userInfo != null) {
                    showVerifyDialog(appInfo);
                } else {
                    activity.startActivity(new Intent(activity, LoginAccountActivity.class));
                    AppUtils2.applyTransition(activity);
                }
            }
        });
        return view;
    }

    /**
     * Shared by all rows; getView points it at the current row's holder before filling that row.
     */
    AppointmentViewHolder holder;
    /**
     * Creates a fresh dialog on every tap, wires both callbacks and then shows it; the callbacks
     * capture appInfo so the booking goes to the tapped game.
     */
    private void showVerifyDialog(final AppInfo appInfo) {
        verifyDialog = new PhoneVerifyDialog(activity);
        verifyDialog.setOnObtainCodeListener(new PhoneVerifyDialog.OnObtainCodeListener() {
            @Override
            public void onObtain(String phone, final TextView obtain, TextView code) {
                code.requestFocus();
                HashMap<String, String> map = new HashMap<>();
                map.put("phone", phone);
                HttpCom.POST(smsHandler, "http://api.example/app.php/comment/send_msg", map, false);
                // Disabled before the timer starts so no second code can be requested until
                // onFinish; with a 60000 ms span and 1000 ms ticks the label counts down from
                // about 60 in whole seconds.
                obtain.setEnabled(false);
                CountDownTimer timer = new CountDownTimer(60000, 1000) {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onTick(long millisUntilFinished) {
                        obtain.setText(String.format("重新发送(%d)", millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        obtain.setEnabled(true);
                        obtain.setText("重新发送");
                    }
                };
                timer.start();
            }
        });

        verifyDialog.setOnSubmitCodeListener(new PhoneVerifyDialog.OnSubmitCodeListener() {
            @Override
            public void onSubmit(String phone, String code) {
                // The login is read again at submit time; if there is none, nothing is sent and
                // the dialog stays open.
                UserInfo userInfo = AppUtils2.getLoginUser();
                if (userInfo != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("phone", phone);
                    map.put("v_code", code);
                    map.put("user_account", userInfo.account);
                    map.put("game_id", appInfo.id + "");
                    map.put("sdk_version", "1");
                    map.put("game_name", appInfo.name);
                    map.put("type", "1");
                    HttpCom.POST(appointmentHandler, "http://api.example/app.php/comment/appiontment", map, false);
                }
            }
        });

        verifyDialog.show();
    }

    /**
     * what 1 carries the response body in msg.obj, and its return_code text is toasted as it
     * comes; what 2 only logs a network error.
     */
    Handler smsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        String return_code = object.getString("return_code");
                        ToastUtils.showToast(return_code);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    Logger.d("AppointmentAdapter","handleMessage: 网络错误");
                    break;
            }
        }
    };

    /**
     * Only what 1 is handled. On status 1 the owner reloads and the dialog closes, and return_code
     * is toasted for any status; a reply lacking status or return_code falls into the
     * JSONException branch and shows no toast.
     */
    Handler appointmentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        if (1 == object.getInt("status")) {
                            //刷新列表
                            refreshListener.onRefresh();
                            //移除弹窗
                            if (verifyDialog != null) {
                                verifyDialog.dismiss();
                            }
                        }
                        String return_code = object.getString("return_code");
                        ToastUtils.showToast(return_code);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Implemented by the screen that owns the list, to reload its data after a booking succeeds.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Caches a row's child views so rebinding skips findViewById.
     */
    private static class AppointmentViewHolder {
        ImageView icon;
        TextView gameName;
        TextView introduce;
        TextView gameType;
        TextView appointment;
    }
}
