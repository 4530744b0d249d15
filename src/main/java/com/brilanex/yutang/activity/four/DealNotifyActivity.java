/*
 * Shows the latest buy and sell notices in ten fixed text slots. initViews inflates the layout,
 * makes the back row finish the screen, and binds the five buy and five sell views. Only then does
 * it issue a GET to the notice endpoint with an empty parameter map, passing the handler. The
 * handler turns msg.obj's text into a TransNoticeBean with Gson, takes its buyer and seller lists,
 * and copies the first five entries of each into the matching views through noticeAt.
 */
package com.brilanex.yutang.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.Tools.HandlerHelper;
import com.brilanex.Tools.HttpUtils2;
import com.brilanex.bean.TransNoticeBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class DealNotifyActivity extends BaseFragmentActivity {
    private LinearLayout backLayout;
    private TextView sellText1, sellText2, sellText3, sellText4, sellText5;
    private TextView buyText1, buyText2, buyText3, buyText4, buyText5;

    /**
     * Reads msg.obj's string form as the notice JSON and takes both lists from getData() before
     * any view is written.
     */
    Handler handler = new HandlerHelper.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Gson gson = new Gson();
            TransNoticeBean transNoticeBean = gson.fromJson(msg.obj.toString(),TransNoticeBean.class);
            List<String> buyNotice = transNoticeBean.getData().getBuyer();
            List<String> sellNotice = transNoticeBean.getData().getSeller();
            // Each list fills five fixed text views by position; views past the end of a list
            // are left blank.
            sellText1.setText(noticeAt(sellNotice, 0));
            sellText2.setText(noticeAt(sellNotice, 1));
            sellText3.setText(noticeAt(sellNotice, 2));
            sellText4.setText(noticeAt(sellNotice, 3));
            sellText5.setText(noticeAt(sellNotice, 4));

            buyText1.setText(noticeAt(buyNotice, 0));
            buyText2.setText(noticeAt(buyNotice, 1));
            buyText3.setText(noticeAt(buyNotice, 2));
            buyText4.setText(noticeAt(buyNotice, 3));
            buyText5.setText(noticeAt(buyNotice, 4));
        }
    };

    /**
     * Fits lists of any length to the fixed slot count: with three buyer notices, indexes 0 to 2
     * return entries, and indexes 3 and 4 return an empty string, which clears those views.
     */
    private static String noticeAt(List<String> notices, int index) {
        return index < notices.size() ? notices.get(index) : "";
    }
    @Override
    public void initViews() {
        setContentView(R.layout.activity_deal_notify);
        backLayout = (LinearLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        buyText1 = (TextView) findViewById(R.id.buy1);
        buyText2 = (TextView) findViewById(R.id.buy2);
        buyText3 = (TextView) findViewById(R.id.buy3);
        buyText4 = (TextView) findViewById(R.id.buy4);
        buyText5 = (TextView) findViewById(R.id.buy5);
        sellText1 = (TextView) findViewById(R.id.sell1);
        sellText2 = (TextView) findViewById(R.id.sell2);
        sellText3 = (TextView) findViewById(R.id.sell3);
        sellText4 = (TextView) findViewById(R.id.sell4);
        sellText5 = (TextView) findViewById(R.id.sell5);

        // This call comes last so that all ten views are already assigned when the handler fills
        // them.
        HttpUtils2.get("http://gamesite.example/app.php/transaction/getNotice",new HashMap<String, String>(),handler);
    }
}
