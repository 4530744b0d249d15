/*
 * Lists recent market deals and opens one on tap. initViews sends a single GET with tag 2 through
 * HttpUtils2. Once its base class has handled the message, the handler parses the body with Gson
 * into DealBean and rebuilds the list. Taps read deals by position, because the adapter and the
 * click listener share that one list.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHelper;
import com.brilanex.Tools.HttpUtils2;
import com.brilanex.bean.DealBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.DealAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Deal dynamics (from the deal tab): the latest finished trades of the market
 * (transaction/sell, tag 2). A row opens the deal's page.
 */
public class DealDynamicActivity extends BaseFragmentActivity {

    @BindView(R.id.tou1)
    ImageView tou1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.listview)
    ListView listView;

    /**
     * Shared by the adapter and the click listener, and cleared and refilled on each successful
     * reply.
     */
    private final List<DealBean.DataBean> deals = new ArrayList<>();

    @Override
    public void initViews() {
        setContentView(R.layout.activity_deal_dynamic);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou1);
        title.setText("交易动态");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                Intent intent = new Intent(DealDynamicActivity.this, SellItemActivity.class);
                // Both extras come from the row at the tapped index in deals, the list the adapter
                // shows.
                intent.putExtra("dealId", deals.get(i).getId());
                intent.putExtra("gameName", deals.get(i).getGame_name());
                startActivity(intent);
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("tag", "2");
        HttpUtils2.get("http://api.example/app.php/transaction/sell", map, handler);
    }

    Handler handler = new HandlerHelper.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            // The base ActivityHandler sees the message first, before this screen reads it.
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Gson throws on a body that does not parse as DealBean; rows are added only when
                // status is 1 and data is not null.
                DealBean dealBean = new Gson().fromJson(msg.obj.toString(), DealBean.class);
                // The list is cleared before the status check, so a failed status leaves an empty
                // list rather than old rows.
                deals.clear();
                if (dealBean != null && dealBean.getStatus() == 1 && dealBean.getData() != null) {
                    deals.addAll(dealBean.getData());
                }
                // A new adapter over the same deals list is set on each reply, which redraws the
                // rows.
                listView.setAdapter(new DealAdapter(DealDynamicActivity.this, deals));
            }
        }
    };

    @OnClick(R.id.back)
    public void onClick(View v) {
        finish();
    }
}
