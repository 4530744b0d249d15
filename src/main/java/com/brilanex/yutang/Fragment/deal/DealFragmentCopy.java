/*
 * Requests the deal list as soon as its view is created, then reloads it on pull-to-refresh,
 * load-more, tag picks and price clicks, after results come back to the fragment, and on resumes
 * that show a game filter. Each request goes through loadDeals, which turns the screen values into
 * query parameters. The reply reaches dealHandler, which parses it, rebuilds the adapter and ends
 * the pull indicators. Row clicks open a deal for any user without a login check, while selling
 * and records still need a logged-in user.
 */
package com.brilanex.yutang.Fragment.deal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.GameListPopup;
import com.brilanex.Tools.HttpUtils2;
import com.brilanex.Tools.OnItemSelectListener;
import com.brilanex.bean.DealBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.DealDynamicActivity;
import com.brilanex.yutang.activity.four.DealNotifyActivity;
import com.brilanex.yutang.activity.four.DealRecordActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.SelectDealGameActivity;
import com.brilanex.yutang.activity.four.SellAccountActivity;
import com.brilanex.yutang.activity.four.SellItemActivity;
import com.brilanex.yutang.adapter.DealAdapter;
import com.brilanex.yutang.adapter.SelectableTextAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.google.gson.Gson;
import com.mchsdk.paysdk.utils.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Variant of the deal listing bound to fragment_deal_copy. It uses the same filter state (new_deal
 * tag, game_search name, priceSort); each reply replaces the listed deals.
 */
public class DealFragmentCopy extends BaseFragment {
    @BindView(R.id.listview)
    ListView listView;

    @BindView(R.id.new_deal)
    TextView new_deal;

    @BindView(R.id.game_search)
    TextView game_search;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.up)
    TextView up;

    @BindView(R.id.down)
    TextView down;

    @BindView(R.id.deal_sell)
    LinearLayout deal_sell;

    @BindView(R.id.cover_transparent)
    ImageView cover_transparent;

    @BindView(R.id.relativeLayout_list)
    RelativeLayout relativeLayout_list;

    @BindView(R.id.deal_record)
    LinearLayout deal_record;

    @BindView(R.id.deal_contact)
    LinearLayout deal_contact;

    @BindView(R.id.deal_dynamic)
    LinearLayout deal_dynamic;

    /**
     * Looked up by id in onCreateView; its listeners are attached in initViews, which runs after
     * the first request has been sent.
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * Assigned after the first loadDeals and initViews; only onResume and the refresh listener use
     * it.
     */
    private ImageView clearButton;
    /**
     * Rows of the tag popup, indexed by the position tagSelectListener receives; initViews adds
     * 最新出售.
     */
    private List<String> tagList = new ArrayList<>();
    /**
     * 0 means no price order; price clicks step it to 1 and 2 and wrap back to 0.
     */
    int priceSort = 0;

    private DealAdapter adapter;
    /**
     * Filled only by dealHandler; row positions index into it, so it must match the adapter last
     * set on listView.
     */
    private List<DealBean.DataBean> deals = new ArrayList<>();
    private DealBean dealResponse = new DealBean();


    //通知接口，当有子项点击或者内部元素点击时，数据回传
    private OnItemSelectListener tagSelectListener = new OnItemSelectListener() {
        @Override
        public void onItemSelected(int position) {
            // A tag pick resets the price sort and game filter to their defaults before reloading,
            // so the request carries only the tag.
            Logger.info("DealFragment", "onItemClick: item");
            cover_transparent.setVisibility(View.VISIBLE);
            String tag = tagList.get(position);
            new_deal.setText(tag);
            up.setTextColor(Color.parseColor("#77000000"));
            down.setTextColor(Color.parseColor("#77000000"));
            priceSort = 0;
            game_search.setText("游戏搜索");
            deals.clear();
            cover_transparent.setVisibility(View.GONE);
            loadDeals(new_deal.getText().toString(), "", "0");
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deal_copy, null);
        ButterKnife.bind(this, view);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        // The first request goes out before initViews attaches the pull listeners; refreshLayout
        // is already assigned, so the reply can still end its indicators.
        loadDeals("1", "", "0");
        initViews();
        clearButton = (ImageView) view.findViewById(R.id.dayu);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info("DealFragment", "onCreateView: " + game_search.getText().toString());
        // Only a shown game name triggers a reload here; with the placeholder, a resume does not
        // reload, and the list from the last reply stays.
        if (!game_search.getText().toString().equals("游戏搜索")) {

            reloadDeals();
            clearButton.setBackgroundResource(R.drawable.ic_baseline_clear_14);
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing sends tag 1, no game name and price "0"; priceSort and the price
                    // highlight keep their on-screen values.
                    game_search.setText("游戏搜索");
                    clearButton.setBackgroundResource(R.drawable.tool_arrow_right);
                    deals.clear();
                    loadDeals("1", "", "0");
                }
            });
        }
    }

    private void initViews() {
        tagList.add("最新出售");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restores the arrow icon and loads the default query, leaving the
                // tag label and priceSort unchanged.
                game_search.setText("游戏搜索");
                clearButton.setBackgroundResource(R.drawable.tool_arrow_right);
                deals.clear();
                loadDeals("1", "", "0");
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more reruns the current filtered query; no page value is sent.
                deals.clear();
                loadDeals(new_deal.getText().toString(), game_search.getText().toString(), priceSort + "");
            }
        });
    }

    /**
     * The reply replaces deals, so quick reloads don't pile up. "最新出售" is sent as tag "1" and
     * "游戏搜索" as an empty game_name.
     */
    public void loadDeals(String tag, String gamename, String price) {
        // This method does not empty deals itself; reloadDeals and the listeners clear it before
        // calling, and the call in onCreateView does not.
        if (tag.equals("最新出售")) {
            tag = "1";
        }
        if (gamename.equals("游戏搜索")) {
            gamename = "";
        }
        // Map the local sort state to the server's price order value
        if (price.equals("0")) {
            price = "";
        } else if (price.equals("1")) {
            // Worked values: priceSort 1 sends price 2, priceSort 2 sends price 1, and 0 sends an
            // empty price.
            price = "2";
        } else if (price.equals("2")) {
            price = "1";
        }
        Map<String, String> params = new HashMap<>();
        params.put("tag", tag);
        params.put("game_name", gamename);
        params.put("price", price);

        // dealHandler acts on the reply when it arrives as a message with what 1 and the JSON text
        // in msg.obj.
        HttpUtils2.get("http://api.example/app.php/transaction/sell", params, dealHandler);
    }

    /**
     * A plain Handler made when the fragment is constructed, so it runs on the looper of the
     * thread that built it; only what 1 is handled.
     */
    private Handler dealHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    dealResponse = gson.fromJson(msg.obj.toString(), DealBean.class);
                    // A status of -1 ends both indicators at once, then the method goes on to
                    // rebuild the list and ends them a second time.
                    if (dealResponse.getStatus() == -1) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    // The reply's items replace the list whatever the status, then the list is
                    // rebound with a new adapter.
                    deals.clear();
                    for (DealBean.DataBean dataBean : dealResponse.getData()) {
                        deals.add(dataBean);
                    }
                    // A fresh adapter over deals is set on every reply, and the row listener is
                    // attached again with it.
                    adapter = new DealAdapter(getContext(), deals);
                    adapter.notifyDataSetChanged();
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(itemClickListener);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    break;
            }
        }
    };

    /**
     * Any row click opens the deal screen, with no login check and canbuy fixed at "1"; position
     * indexes deals, the list the current adapter was built from.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(getContext(), SellItemActivity.class);
            intent.putExtra("dealId",deals.get(position).getId());
            intent.putExtra("gameName",deals.get(position).getGame_name());
            intent.putExtra("canbuy","1");
            getActivity().startActivity(intent);
        }
    };


    /**
     * Dispatches on view id; deal_contact opens DealNotifyActivity, and only deal_sell and
     * deal_record check for a logged-in user, opening the login screen when there is none.
     */
    @OnClick
    public void onClick(View v) {
        UserInfo userInfo = AppUtils2.getLoginUser();
        switch (v.getId()) {
            case R.id.new_deal:
                GameListPopup tagPopup = new GameListPopup(getContext());
                tagPopup.setAdapter(new SelectableTextAdapter(getContext(), tagList));
                tagPopup.setOnItemSelectListener(tagSelectListener);
                tagPopup.setWidth(new_deal.getWidth());
                tagPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                tagPopup.showAsDropDown(new_deal);
                break;
            case R.id.game_search:
                Intent intent = new Intent(getContext(), SelectDealGameActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.deal_sell:
                if (userInfo != null) {
                    intent = new Intent(getContext(), SellAccountActivity.class);
                    getActivity().startActivity(intent);
                }else{
                    startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                    AppUtils2.applyTransition(getActivity());
                }
                break;
            case R.id.deal_record:
                if (userInfo != null) {
                    startActivity(new Intent(getActivity(), DealRecordActivity.class));
                    AppUtils2.applyTransition(getActivity());
                }else {
                    startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                    AppUtils2.applyTransition(getActivity());
                }
                break;
            case R.id.deal_contact:
                startActivity(new Intent(getActivity(), DealNotifyActivity.class));
                AppUtils2.applyTransition(getActivity());
                break;
            case R.id.deal_dynamic:
                intent = new Intent(getContext(), DealDynamicActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.price:
                // Each click advances priceSort: 1 highlights up, 2 highlights down, and a third
                // click wraps to 0 and dims both; every step reloads with the tag and game filter
                // kept.
                priceSort++;
                switch (priceSort) {
                    case 1:
                        up.setTextColor(Color.parseColor("#46a3ff"));
                        down.setTextColor(Color.parseColor("#77000000"));
                        reloadDeals();
                        break;
                    case 2:
                        down.setTextColor(Color.parseColor("#46a3ff"));
                        up.setTextColor(Color.parseColor("#77000000"));
                        reloadDeals();
                        break;
                    case 3:
                        priceSort = 0;
                        down.setTextColor(Color.parseColor("#77000000"));
                        up.setTextColor(Color.parseColor("#77000000"));
                        reloadDeals();
                        break;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0x01 with result code 888 reads the gamename extra; every result,
        // matching or not, ends in a reload.
        if (requestCode == 0x01 && resultCode == 888) {
            String gamename = data.getStringExtra("gamename");
            game_search.setText(gamename);
        }
        reloadDeals();
    }

    /**
     * Empties deals and resends the query built from the current tag label, game label and
     * priceSort, so the three filters always travel together.
     */
    private void reloadDeals() {
        deals.clear();
        loadDeals(new_deal.getText().toString(), game_search.getText().toString(), priceSort + "");
    }
}
