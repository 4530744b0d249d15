/*
 * Confirmation dialog for exchanging points for a shop item. It shows the quantity and points
 * passed to the constructor, and on OK it posts the item id, the user's token and the quantity to
 * the point-shop buy endpoint. The reply arrives on handler, which judges it with
 * HttpUtils.DNSBuyshop, shows a toast only on success and then dismisses the dialog in every case.
 * The bound views come from ButterKnife.bind in onCreate, so they are null until the dialog has
 * been created.
 */
package com.brilanex.yutang.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class DuihuanDialog extends Dialog {

    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.title)
    TextView title;
    private View contentView;
    private boolean enabled = true;
    private String goodId;
    private int count;
    private String points;

    /**
     * id, shu and jf become goodId, count and points; the layout is inflated here so onCreate only
     * has to attach it.
     */
    public DuihuanDialog(Context context, int themeResId,String id,int shu,String jf) {
        super(context, themeResId);
        goodId=id;
        count=shu;
        points=jf;
        contentView = LinearLayout.inflate(context, R.layout.dialog_duihuan, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 19 and above the status bar is made translucent so the dialog can draw beneath
        // it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(contentView);
        ButterKnife.bind(this);
        // The label text is followed by the quantity, so a count of 3 ends in "3".
        context.setText("兑换数量："+count);
        jifen.setText(points);
    }

    @OnClick()
    public void onClick(View view) {
        // Dispatches by view id: cancel closes at once, and ok sends the purchase while keeping
        // the dialog open until the reply arrives.
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.ok:
                Logger.d("json","111");
                HashMap<String, String> params = new HashMap<>();
                // The token is read straight from this object, so a logged-in user is required
                // here.
                UserInfo user = AppUtils2.getLoginUser();
                Logger.d("json","111");
                params.put("good_id", goodId);
                params.put("token", user.token);
                // The quantity is sent as its decimal string, for example 2 becomes "2".
                params.put("num", count+"");
                Logger.d("json","111");
                HttpCom.POST(handler, "http://api.example/app.php/PointShop/buy", params, false);
                Logger.d("json","111");
                break;
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled; any other code leaves the dialog open.
            switch (msg.what) {
                case 1:
                    boolean isSuccess= HttpUtils.DNSBuyshop(msg.obj.toString());
                    if(isSuccess){
                        ToastUtils.showToast("兑换成功");

                    }
                    // Runs after both success and failure, and a failure shows no toast here.
                    dismiss();

                    break;
            }
        }
    };

}
