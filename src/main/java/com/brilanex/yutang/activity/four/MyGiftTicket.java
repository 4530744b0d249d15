/*
 * Shows the logged-in user's gift tickets in a list under three tabs (weishiyong, yishiyong,
 * yiguoqi), each fetched by POST with the account and, for the first two, a use value of 0 or 1. A
 * load method resets pageIndex to 1 and requests the first page, and firstPageHandler puts that
 * reply in place of the list. A pull-up load-more raises pageIndex and sends the same query with
 * p, and nextPageHandler appends that reply. Tapping a tab installs a new adapter and rewires the
 * SpringView listener, so refresh and load-more follow the selected tab. Both handlers feed the
 * shared tickets list into whichever adapter is current.
 */
package com.brilanex.yutang.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.bean.GiftTicket;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.brilanex.Tools.AppUtils2;

public class MyGiftTicket extends BaseFragmentActivity {

    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.yiguoqi)
    TextView yiguoqi;
    @BindView(R.id.yishiyong)
    TextView yishiyong;
    @BindView(R.id.weishiyong)
    TextView weishiyong;

    /**
     * Replaced with a new instance on each tab switch, and the handlers push into whichever
     * instance the field holds when a reply arrives.
     */
    private com.brilanex.yutang.adapter.GiftTicketAdapter adapter;


    /**
     * Backing list shared by both handlers and all three tabs: first-page replies replace its
     * contents and next-page replies append to it.
     */
    List<GiftTicket> tickets = new ArrayList<>();

    ArrayList<GiftTicket> ticketBuffer = new ArrayList<>();

    /**
     * Page last requested for the current tab. Loaders reset it to 1 and each load-more adds 1
     * before sending it as p, so after two load-mores it is 3.
     */
    private int pageIndex = 1;


    /**
     * Each case does the same four steps for its own tab: install a new adapter, load the first
     * page, colour the tapped tab yellow and the other two grey, and install a SpringView listener
     * whose refresh reloads that tab and whose load-more asks for its next page.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.weishiyong:
                    // The adapter is replaced before the request goes out, so the reply's
                    // setTickets lands in the new adapter.
                    adapter = new com.brilanex.yutang.adapter.GiftTicketAdapter(MyGiftTicket.this);
                    listview.setAdapter(adapter);

                    loadUnusedTickets();
                    weishiyong.setBackgroundResource(R.drawable.my_liquan_beijing_yellow);
                    yishiyong.setBackgroundResource(R.drawable.my_liquan_beijing_grey);
                    yiguoqi.setBackgroundResource(R.drawable.my_liquan_beijing_grey);

                    springview.setHeader(new DefaultHeader(MyGiftTicket.this));
                    springview.setFooter(new DefaultFooter(MyGiftTicket.this));
                    // Replaces the listener set by initViews or by an earlier tab, so pull
                    // gestures now query this tab.
                    springview.setListener(new SpringView.OnFreshListener() {
                        @Override
                        public void onRefresh() {
                            loadUnusedTickets();
                        }

                        @Override
                        public void onLoadmore() {
                            // Raised before the request so that p names the next page;
                            // nextPageHandler undoes this on a network error.
                            pageIndex += 1;

                            HashMap<String, String> map = new HashMap<>();
                            map.put("account", AppUtils2.getLoginUser().account);
                            // use 0 matches loadUnusedTickets, so load-more continues the same
                            // query that produced the first page.
                            map.put("use", "0");
                            map.put("p", pageIndex + "");
                            HttpCom.POST(nextPageHandler, "http://app-host.example/app.php/djj/already_get_djj", map, false);
                        }
                    });


                    break;
                case R.id.yishiyong:
                    adapter = new com.brilanex.yutang.adapter.GiftTicketAdapter(MyGiftTicket.this);
                    listview.setAdapter(adapter);
                    loadUsedTickets();

                    yishiyong.setBackgroundResource(R.drawable.my_liquan_beijing_yellow);
                    yiguoqi.setBackgroundResource(R.drawable.my_liquan_beijing_grey);
                    weishiyong.setBackgroundResource(R.drawable.my_liquan_beijing_grey);

                    springview.setHeader(new DefaultHeader(MyGiftTicket.this));
                    springview.setFooter(new DefaultFooter(MyGiftTicket.this));
                    springview.setListener(new SpringView.OnFreshListener() {
                        @Override
                        public void onRefresh() {
                            loadUsedTickets();
                        }

                        @Override
                        public void onLoadmore() {
                            pageIndex += 1;

                            HashMap<String, String> map = new HashMap<>();
                            map.put("account", AppUtils2.getLoginUser().account);
                            // use 1 matches loadUsedTickets.
                            map.put("use", "1");
                            map.put("p", pageIndex + "");
                            HttpCom.POST(nextPageHandler, "http://app-host.example/app.php/djj/already_get_djj", map, false);
                        }
                    });


                    break;
                case R.id.yiguoqi:
                    adapter = new com.brilanex.yutang.adapter.GiftTicketAdapter(MyGiftTicket.this);
                    listview.setAdapter(adapter);

                    loadExpiredTickets();
                    yiguoqi.setBackgroundResource(R.drawable.my_liquan_beijing_yellow);
                    yishiyong.setBackgroundResource(R.drawable.my_liquan_beijing_grey);
                    weishiyong.setBackgroundResource(R.drawable.my_liquan_beijing_grey);

                    springview.setHeader(new DefaultHeader(MyGiftTicket.this));
                    springview.setFooter(new DefaultFooter(MyGiftTicket.this));
                    springview.setListener(new SpringView.OnFreshListener() {
                        @Override
                        public void onRefresh() {
                            loadExpiredTickets();
                        }

                        @Override
                        public void onLoadmore() {
                            pageIndex += 1;

                            HashMap<String, String> map = new HashMap<>();
                            map.put("account", AppUtils2.getLoginUser().account);
                            map.put("p", pageIndex + "");
                            // Calls overdue_djj with no use field, matching loadExpiredTickets.
                            HttpCom.POST(nextPageHandler, "http://app-host.example/app.php/djj/overdue_djj", map, false);
                        }
                    });


                    break;
            }
        }
    };


    @Override
    public void initViews() {
        // The layout must be set before ButterKnife.bind looks up the annotated views, and every
        // later line uses those fields.
        setContentView(R.layout.activity_mygiftticket);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, status_bar);

        adapter = new com.brilanex.yutang.adapter.GiftTicketAdapter(MyGiftTicket.this);
        listview.setAdapter(adapter);

        // The screen opens on the weishiyong tab with its first page requested and the tab
        // highlighted, which matches the weishiyong case of tabClickListener.
        loadUnusedTickets();
        weishiyong.setBackgroundResource(R.drawable.my_liquan_beijing_yellow);


        yiguoqi.setOnClickListener(tabClickListener);
        yishiyong.setOnClickListener(tabClickListener);
        weishiyong.setOnClickListener(tabClickListener);


        springview.setHeader(new DefaultHeader(MyGiftTicket.this));
        springview.setFooter(new DefaultFooter(MyGiftTicket.this));
        // Same listener as the weishiyong case, installed so pull gestures work before any tab is
        // tapped.
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadUnusedTickets();
            }

            @Override
            public void onLoadmore() {
                pageIndex += 1;

                HashMap<String, String> map = new HashMap<>();
                map.put("account", AppUtils2.getLoginUser().account);
                map.put("use", "0");
                map.put("p", pageIndex + "");
                HttpCom.POST(nextPageHandler, "http://app-host.example/app.php/djj/already_get_djj", map, false);
            }
        });


    }

    private void loadUnusedTickets() {
        // Reset so that a later load-more asks for page 2 of this query.
        pageIndex = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("account", AppUtils2.getLoginUser().account);
        map.put("use", "0");
        // No p is sent for the first page, and the reply goes to firstPageHandler.
        HttpCom.POST(firstPageHandler, "http://app-host.example/app.php/djj/already_get_djj", map, false);
    }

    private void loadUsedTickets() {
        pageIndex = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("account", AppUtils2.getLoginUser().account);
        map.put("use", "1");
        HttpCom.POST(firstPageHandler, "http://app-host.example/app.php/djj/already_get_djj", map, false);
    }

    private void loadExpiredTickets() {
        pageIndex = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("account", AppUtils2.getLoginUser().account);
        HttpCom.POST(firstPageHandler, "http://app-host.example/app.php/djj/overdue_djj", map, false);
    }


    /**
     * Handles first-page replies. A what of 1 carries the response body in obj and 2 means a
     * network error. springview.onFinishFreshAndLoad() runs before either case.
     */
    Handler firstPageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ends the refresh or load animation before anything else, so it stops whatever the
            // reply is.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    // A null result from HttpUtils.DNSUsedGiftTicket is treated as no tickets for
                    // this tab.
                    List<GiftTicket> giftTicket = HttpUtils.DNSUsedGiftTicket(msg.obj.toString());
                    if (giftTicket != null) {
                        // Clearing and refilling keeps the same list object, so the adapter
                        // receives the same reference on every reply.
                        tickets.clear();
                        tickets.addAll(giftTicket);
                        adapter.setTickets(tickets);
                    } else {
                        // On a null parse, tickets and the adapter are left unchanged and only a
                        // toast is shown.
                        com.mc.developmentkit.util.ToastUtils.showToast("暂还未有该项代金券信息~");
                    }
                    break;
                case 2:
                    com.mc.developmentkit.util.ToastUtils.showToast("网络异常~");
                    break;
            }
        }
    };

    /**
     * Handles load-more replies, using the same what codes as firstPageHandler.
     */
    Handler nextPageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<GiftTicket> giftTicket = HttpUtils.DNSUsedGiftTicket(msg.obj.toString());

                    if (giftTicket != null) {
                        // Appends without clearing, so page 2 follows page 1, and the whole list
                        // is handed to the adapter again.
                        tickets.addAll(giftTicket);
                        adapter.setTickets(tickets);
                    } else {
                        com.mc.developmentkit.util.ToastUtils.showToast("已经到底了~");
                    }

                    break;
                case 2:
                    // Rolls back the increment from onLoadmore so the next pull asks for the same
                    // page: at 1, a load-more sends 2, the error returns pageIndex to 1, and the
                    // retry sends 2 again.
                    pageIndex--;
                    com.mc.developmentkit.util.ToastUtils.showToast("网络异常~");
                    break;
            }
        }
    };


    /**
     * 点击返回
     */
    @OnClick(R.id.back)
    public void onClick() {
        // Finishes the activity, then applies the exit animation through AppUtils2.exitTransition.
        finish();
        AppUtils2.exitTransition(this);
    }

    /**
     * 系统返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back key as consumed here, while other keys return the
        // superclass result.
        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 点击后退要做的事...
                this.finish();
                // 设置动画
                this.overridePendingTransition(R.anim.anim_stay,
                        R.anim.anim_right_out);

                break;

            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }
}
