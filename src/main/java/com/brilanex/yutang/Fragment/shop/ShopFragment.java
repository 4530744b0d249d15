/*
 * Shows a paged grid of point-shop items with pull-to-refresh and load-more, plus the signed-in
 * user's points total. Both list requests POST a page number to the same endpoint, and their
 * replies arrive on separate Handlers. Both handlers append to the shared shopList and hand it to
 * the adapter, so the first page and later pages differ only in which handler gets the reply.
 * onCreateView must run setupSpringView before the first loadShopList, because the reply handler
 * writes to the adapter. The points total is fetched again in every onResume using the stored
 * login token, and both header buttons send users who are not logged in to the login screen.
 */
package com.brilanex.yutang.Fragment.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.ShopBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.DHPTBActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.MyDHJLActivity;
import com.brilanex.yutang.activity.four.ShopDetActivity;
import com.brilanex.yutang.adapter.ShopListAdapter;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.DefaultFooter;
import com.mc.developmentkit.views.RefreshHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopFragment extends Fragment {
    @BindView(R.id.duihuanptb)
    TextView duihuanptb;
    @BindView(R.id.dhjl)
    RelativeLayout dhjl;
    @BindView(R.id.tou1)
    ImageView tou1;
    @BindView(R.id.jifen)
    TextView jifen;

    @BindView(R.id.data)
    GridView data;

    @BindView(R.id.springview)
    SpringView springview;
    private ShopListAdapter adapter;
    /**
     * Last page requested. loadNextPage advances it and loadShopList puts it back to 1. Example:
     * after the first load it is 1, one load-more sends p=2, and a pull-down refresh returns it to
     * 1.
     */
    public int currentPage = 1;
    /**
     * Items collected across pages. It is cleared when a refresh starts and appended to by both
     * list handlers, then passed whole to the adapter.
     */
    ArrayList<ShopBean> shopList = new ArrayList<ShopBean>();
    /**
     * Pulling down reloads from page 1, and pulling up asks for the next page.
     */
    SpringView.OnFreshListener refreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            loadShopList(1);
        }

        @Override
        public void onLoadMore() {
            loadNextPage();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, null);
        ButterKnife.bind(this, view);
        AppUtils2.setStatusBar(getActivity(), tou1);
        data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the adapter's own list, so the index is the same one the
                // grid used for the tapped cell.
                ArrayList<ShopBean> shops = adapter.getShops();
                Intent intent = new Intent();
                // The item id is passed to the detail screen as a String extra under the key id.
                intent.putExtra("id", shops.get(position).id + "");
                intent.setClass(getActivity(), ShopDetActivity.class);
                getActivity().startActivity(intent);
            }
        });
        // The adapter is created here, so this call must come before loadShopList, whose reply
        // handler calls adapter.setShops.
        setupSpringView();
        loadShopList(1);
        return view;
    }

    private void loadShopList(int page) {
        // Clears shopList before sending, so the reply handler rebuilds the list from this page
        // alone.
        currentPage = 1;
        shopList.clear();
        HashMap<String, String> params = new HashMap<>();
        params.put("p", page + "");
        HttpCom.POST(shopListHandler, "http://api.example/app.php/PointShop/get_lists", params, false);
    }

    private void setupSpringView() {
        adapter = new ShopListAdapter(this.getActivity());
        data.setAdapter(adapter);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(refreshListener);
        springview.setHeader(new RefreshHeader(this.getActivity()));
        springview.setFooter(new DefaultFooter(this.getActivity()));
    }

    /**
     * 点击方法
     */
    @OnClick({R.id.duihuanptb, R.id.dhjl})
    public void onClick(View view) {
        // The login check happens at click time, so a login made after the fragment was created is
        // seen.
        UserInfo user_info = AppUtils2.getLoginUser();
        switch (view.getId()) {
            case R.id.duihuanptb:
                if (user_info == null) {
                    startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                } else {    //兑换普通币
                    Intent intent = new Intent(getActivity(), DHPTBActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.dhjl:
                if (user_info == null) {
                    startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                } else {    //兑换记录
                    Intent intent = new Intent(getActivity(), MyDHJLActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    private void loadNextPage() {
        // Increments currentPage first, then requests that page. The reply goes to
        // loadMoreHandler, which appends to the list instead of rebuilding it.
        currentPage++;
        Map<String, String> params = new HashMap<>();
        params.put("p", currentPage + "");
        HttpCom.POST(loadMoreHandler, "http://api.example/app.php/PointShop/get_lists", params, false);
    }

    /**
     * 展示列表
     */
    Handler shopListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stops the refresh and load indicator for every reply, including one whose what is
            // not 1, so the spinner does not keep turning.
            springview.finishRefreshAndLoad();
            switch (msg.what) {
                // Only what == 1 is handled as a reply body, and any other value just ends the
                // spinner.
                case 1:
                    List<ShopBean> list = HttpUtils.DNSShopList(msg.obj.toString());
                    if (list != null) {
                        shopList.addAll(list);
                        adapter.setShops(shopList);
                    } else {
                        // A null parse still pushes the just-cleared list to the adapter, so the
                        // grid shows no items.
                        adapter.setShops(shopList);
                    }
                    break;
            }
        }
    };
    /**
     * 加载更多
     */
    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<ShopBean> list = HttpUtils.DNSShopList(msg.obj.toString());
                    if (list != null) {
                        shopList.addAll(list);
                        adapter.setShops(shopList);
                    } else {
                        // On a later page, a null parse is taken to mean there are no more items,
                        // and the list is left as it was.
                        ToastUtils.showToast("已经到底了~");
                    }
                    break;
            }
        }
    };
    Handler userInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    UserInfo userInfo = HttpUtils.DNSUser(msg.obj.toString());
                    if (userInfo != null) {
                        jifen.setText(userInfo.jifen);
                    } else {
                        // Placeholder shown when the reply cannot be parsed into a user.
                        jifen.setText("----");
                    }
                    break;
            }
        }
    };

    /**
     * Runs every time the fragment returns to the foreground, so the points total is fetched again
     * each time. When no one is logged in, no request is made and the placeholder is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        UserInfo userInfo = AppUtils2.getLoginUser();
        if (userInfo != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", userInfo.token);
            HttpCom.POST(userInfoHandler, "http://api.example/app.php/user/get_user_info", params, false);
        } else {
            jifen.setText("----");
        }
    }
}
