/*
 * Shows customer-service contact details loaded from the server and lets the user act on each one.
 * onCreate binds the views, starts a GET whose reply arrives in handler, and wires the four
 * buttons. handler fills the text views only when the reply's status is 1. The buttons read the
 * text views at click time, so a tap before the reply arrives uses whatever the layout shows.
 * openQq turns a number into a view URI after checking installed packages, copyText puts a text on
 * the clipboard, and dial opens the dialer.
 */
package com.brilanex.yutang.activity.four;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.brilanex.bean.AboutUsBean;
import com.brilanex.Tools.HandlerHelper;
import com.brilanex.Tools.HttpUtils2;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseCommonActivity;
import com.google.gson.Gson;
import com.mchsdk.paysdk.utils.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffServiceActivity extends BaseCommonActivity {

    TextView qqText;
    TextView weixinText;
    TextView phoneText;
    TextView qqGroupText;
    Button qqButton;
    Button weixinButton;
    Button callButton;
    Button groupButton;

    Context context;

    /**
     * Receives the reply of the request started in onCreate; only message code 1 is handled, and
     * its obj is taken as the JSON text.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new HandlerHelper.ActivityHandler(this){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    try {
                        // The reply is parsed once as a plain JSONObject just to read status; text
                        // that isn't JSON or lacks status throws JSONException and leaves the
                        // views unchanged.
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int status = jsonObject.getInt("status");
                        if (status==1){
                            Gson gson = new Gson();
                            // The same text is then mapped in full onto AboutUsBean to read the
                            // four contact fields.
                            AboutUsBean kefuBean = gson.fromJson(msg.obj.toString(),AboutUsBean.class);
                            AboutUsBean.DataBean dataBean = kefuBean.getData();
                            String qq = dataBean.getQq();
                            String weixin_kf = dataBean.getWeixin_kf();
                            String app_phone = dataBean.getApp_phone();
                            String qq_group = dataBean.getQq_group();

                            qqText.setText(qq);
                            weixinText.setText(weixin_kf);
                            phoneText.setText(app_phone);
                            qqGroupText.setText(qq_group);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_staff_service);
        setTitleText("人工客服");
        setMoreVisible(false);
        context = this;
        qqText = (TextView) findViewById(R.id.qq_num);
        weixinText = (TextView) findViewById(R.id.weixin);
        phoneText = (TextView) findViewById(R.id.phone);
        qqGroupText = (TextView) findViewById(R.id.qq_group);

        qqButton = (Button) findViewById(R.id.button_qq);
        weixinButton = (Button) findViewById(R.id.button_weixin);
        callButton = (Button) findViewById(R.id.button_call);
        groupButton = (Button) findViewById(R.id.button_group);

        // The reply is delivered to handler rather than returned here, so the text views are
        // filled later.
        HttpUtils2.get("http://api.example/app.php/Base/about_us_h5",handler);
        bindListeners();
    }

    void bindListeners(){
        qqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 opens a one-to-one chat with the number shown; the group button passes
                // type 2 instead.
                openQq(1,qqText.getText().toString());
            }
        });
        weixinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyText(weixinText);
            }
        });
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dial(phoneText.getText().toString());
            }
        });
        groupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openQq(2,qqGroupText.getText().toString());
            }
        });
    }

    /**
     * TYPE picks the URI form; any value other than 1 or 2 does nothing, even when the app is
     * found.
     */
    public void openQq(int TYPE,String str) {
        if(StaffServiceActivity.isQqInstalled(this)){
            switch (TYPE){
                case 1:
                    String url_qq = "mqqwpa://im/chat?chat_type=wpa&uin="+ str +"&version=1";
                    Logger.debug("StaffServiceActivity","QQ: " + url_qq);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse(url_qq)));
                    break;
                case 2:
                    String url_qq_group = "mqqapi://card/show_pslcard?src_type=internal&version=1"+"&uin="+str+"&card_type=group&source=qrcode";
                    Logger.debug("StaffServiceActivity","QQ_GROUP: " + url_qq_group);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse(url_qq_group)));
                    break;
            }

        }else{
            // Shown when neither checked package is installed.
            Toast toast = Toast.makeText(getApplicationContext(),"请检查是否安装QQ",Toast.LENGTH_SHORT);
            toast.show();

        }
    }

    /**
     * Walks every installed package and returns true on the first case-insensitive match of either
     * name; a null list gives false.
     */
    public static boolean isQqInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        // Flags 0 asks only for basic package info, which is enough to read packageName.
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);

        if ( pinfo != null ){
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") ||
                        pn.equalsIgnoreCase("com.tencent.mobileqq") ){

                    return true;
                }
            }
        }
        return false;
    }

    void copyText(TextView textView){
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labeled "service" and holds the text as it reads at click time.
        ClipData mClipData = ClipData.newPlainText("service",textView.getText().toString());
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUtils.showToast("复制成功");
    }

    private void dial(String phoneNum) {
        // ACTION_DIAL only fills in the dialer, so no call is placed without the user; "12345"
        // becomes tel:12345.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        // NEW_TASK starts the dialer in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
