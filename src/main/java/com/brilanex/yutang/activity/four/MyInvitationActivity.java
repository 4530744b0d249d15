/*
 * Lists the invites the logged-in user made and sums what they earned. initViews sets up the list
 * with an adapter that reads the invites field on every call, then posts the user's token. handler
 * then replaces that field, fills in the count and the coin total, and tells the adapter to
 * redraw.
 */
package com.brilanex.yutang.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.MyYaoqingBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.holder.MyYaoqingHolder;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The friends the user invited (from MyShareActivity): count, coins earned and the invite
 * record (Share/get_my_invite_record).
 */
public class MyInvitationActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ptb)
    TextView ptb;
    @BindView(R.id.ren)
    TextView ren;
    @BindView(R.id.listview)
    ListView listview;

    /**
     * Replaced, not filled, by each reply; the adapter reads it through this field, so the new
     * list shows after notifyDataSetChanged.
     */
    private List<MyYaoqingBean> invites = new ArrayList<>();

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return invites.size();
        }

        @Override
        public Object getItem(int position) {
            return invites.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row carries its holder as its tag, so only a fresh row makes a new
            // holder.
            MyYaoqingHolder holder = convertView == null ? new MyYaoqingHolder() : (MyYaoqingHolder) convertView.getTag();
            holder.bind(invites.get(position), position, MyInvitationActivity.this);
            return holder.getView();
        }
    };

    @Override
    public void initViews() {
        setContentView(R.layout.activity_my_invitation);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou);
        title.setText("我的邀请");
        listview.setAdapter(adapter);
        UserInfo user = AppUtils2.getLoginUser();
        // Without a login no request is made, and the screen keeps an empty list and the layout's
        // default totals.
        if (user == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", user.token);
        HttpCom.POST(handler, HttpCom.MyYaoqingURL, map, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<MyYaoqingBean> list = HttpUtils.DNSMyYaoqing(msg.obj.toString());
                    // A null parse result becomes an empty list, so both totals read 0 and the
                    // adapter never sees null.
                    invites = list != null ? list : new ArrayList<MyYaoqingBean>();
                    int coins = 0;
                    for (MyYaoqingBean invite : invites) {
                        try {
                            // Each amount is cut to a whole number before it is added: entries of
                            // 2.5 and 3.5 give 2 + 3 = 5, not 6. A missing or non-numeric amount
                            // throws and is skipped.
                            coins += (int) Double.parseDouble(invite.qian);
                        } catch (Exception e) {
                            // an entry without a number adds nothing
                        }
                    }
                    // The person count is the number of entries, including those whose amount was
                    // skipped.
                    ren.setText(String.valueOf(invites.size()));
                    ptb.setText(String.valueOf(coins));
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
