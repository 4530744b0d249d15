/*
 * Shows a searchable, paged list of game gift packs inside a pull-to-refresh SpringView. The
 * search button stores the typed text in keyword and reloads from page 1. Pull-down repeats that
 * stored search, and pull-up asks for the next page. First-page replies go to searchHandler, which
 * replaces the list, and later pages go to loadMoreHandler, which appends. Both handlers share the
 * gifts list and the page counter.
 */
package com.brilanex.yutang.Fragment.gift;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.GiftInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.GiftListAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.liaoinstan.springview.widget.SpringView;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftFragment extends BaseFragment {
    private View rootView;
    @BindView(R.id.tou1)
    ImageView tou1;
    @BindView(R.id.sreach)
    ImageView sreach;
    @BindView(R.id.game_name)
    EditText gameName;
    @BindView(R.id.giftList)
    ListView giftList;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    List<GiftInfo> gifts = new ArrayList<>();
    private GiftListAdapter adapter;
    /**
     * Page number sent as p. loadGifts resets it to 1 and load-more raises it. A failed load-more
     * lowers it again, so the retry asks for the same page.
     */
    private int page = 1;

    /**
     * Last search text confirmed with the search button, not the live field contents. Empty means
     * no game_name filter is sent.
     */
    private String keyword = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_gift, null);
        }
        // A reused rootView may still be attached to its previous container. It must be detached
        // before it is returned, because a view can have only one parent and adding it again would
        // throw.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        AppUtils2.setStatusBar(getActivity(), tou1);
        title.setText("游戏礼包");
        // initList must run before loadGifts so that adapter exists when searchHandler calls
        // setGifts.
        initList();
        loadGifts((String) null);
        return rootView;
    }

    /**
     * Starts a fresh first-page query. A null name requests all gifts, and any other name is added
     * as game_name. Both branches post p=1 and version=1 to the same gift list endpoint, and the
     * reply replaces the list through searchHandler.
     */
    private void loadGifts(String name) {
        page = 1;
        HashMap<String, String> map = new HashMap<>();
        if (name != null) {
            map.put("game_name", name);
            map.put("version", "1");
            map.put("p", "" + page);
            HttpCom.POST(searchHandler, "http://api.games.example/app.php/Gift/gift_lists_num", map, false);
        } else {
            map.put("p", "" + page);
            map.put("version", "1");
            HttpCom.POST(searchHandler, "http://api.games.example/app.php/Gift/gift_lists_num", map, false);
        }
    }

    /**
     * 本地方法，初始化列表；
     */
    private void initList() {
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(new GiftSpringListener());
        springview.setHeader(new com.liaoinstan.springview.container.DefaultHeader(getActivity()));
        springview.setFooter(new com.liaoinstan.springview.container.DefaultFooter(getActivity()));

        adapter = new GiftListAdapter(getActivity());
        giftList.setAdapter(adapter);
    }


    @OnClick({R.id.sreach})
    public void onClick() {
        // This is the only place keyword changes, so later refreshes reuse this value even if the
        // field is edited afterwards. Example: search for abc, clear the field without tapping,
        // then pull down; the request still sends game_name=abc.
        keyword = gameName.getText().toString();

        if (keyword.equals("")) {
            loadGifts((String) null);
        } else {
            loadGifts(keyword);
        }
    }

    class GiftSpringListener implements SpringView.OnFreshListener {

        @Override
        public void onRefresh() {//下拉刷新；
            if (keyword != null && !keyword.equals("")) {
                loadGifts(keyword);
            } else {
                loadGifts((String) null);
            }
        }

        @Override
        public void onLoadmore() {//加载更多；
            // The counter moves before the request so the new p is sent. Example: after a first
            // load page is 1, so this sends p=2.
            page++;
            HashMap<String, String> map = new HashMap<>();
            map.put("p", "" + page);
            map.put("version", "1");
            if (keyword != null && !keyword.equals("")) {
                map.put("game_name", keyword);
            }

            HttpCom.POST(loadMoreHandler, "http://api.games.example/app.php/Gift/gift_lists_num", map, false);
        }
    }

    Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ends the refresh or load animation first, so it stops on every outcome, including a
            // network error.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1: {
                    List<GiftInfo> giftInfos = HttpUtils.DNSFragmentGiftList(msg.obj.toString());
                    if (giftInfos != null) {
                        // Clearing only once data has arrived replaces the previous results
                        // instead of appending to them.
                        gifts.clear();
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);

                        gifts.addAll(giftInfos);
                        adapter.setGifts(gifts);
                    } else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("未搜索到数据");
                    }
                }
                break;
                case 2:
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };

    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1: {
                    List<GiftInfo> giftInfos = HttpUtils.DNSFragmentGiftList(msg.obj.toString());
                    if (giftInfos != null) {
                        gifts.addAll(giftInfos);
                        adapter.setGifts(gifts);
                    } else {
                        // A null page is taken as the end of the list. Page is not lowered here,
                        // so the next pull-up asks for the page after it.
                        ToastUtils.showToast("已经到底了~");
                    }
                }
                break;
                case 2:
                    // Undoes the increment from onLoadmore so the failed page is requested again.
                    // Example: page goes from 1 to 2, the request fails, page returns to 1, and
                    // the next pull-up sends p=2 again.
                    page--;
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };

}
