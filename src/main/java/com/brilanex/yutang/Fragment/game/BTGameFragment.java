/*
 * Shows a paged list of games for the category id held in AppConstants.defaultSize, fetched from
 * the server, and opens a detail screen when a row is tapped. onResume and setUserVisibleHint
 * compare that id with lastTypeId. When it has changed, they request page 1 and attach the
 * pull-to-refresh listener. Pull-down goes through loadGames and refreshHandler, which replaces
 * the list contents, while pull-up goes through loadMoreGames and loadMoreHandler, which append.
 * Both paths share page: loadGames resets it to 1, loadMoreGames raises it before sending, and
 * loadMoreHandler lowers it again when a request fails.
 */
package com.brilanex.yutang.Fragment.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.AppConstants;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;
import com.brilanex.yutang.adapter.GameListAdapter2;
import com.brilanex.yutang.base.BaseFragment;
import com.mc.developmentkit.util.CommonUtils;
import com.mc.developmentkit.views.DefaultFooter;
import com.mc.developmentkit.views.RefreshHeader;
import com.mc.developmentkit.views.SpringView;
import com.mchsdk.paysdk.utils.Logger;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bt游戏
 */

public class BTGameFragment extends BaseFragment {
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.content)
    LinearLayout content;

    /**
     * The one list behind the adapter, also read by position in itemClickListener, so row
     * positions and list indexes always match.
     */
    private List<AppInfo> games = new ArrayList<>();
    private GameListAdapter2 adapter;
    /**
     * Number of the page last requested, sent as the "p" parameter.
     */
    private int page = 1;
    /**
     * Starts at -999 so the first guard check differs from defaultSize and triggers the first
     * load, unless defaultSize itself is -999.
     */
    private int lastTypeId = -999;  //记录上次的数值

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bt_game, null);
        ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, since it uses listView.
        initListView();
        Logger.d("BTGameFragment", "进入此fragment");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same guard as in setUserVisibleHint(). Both paths update lastTypeId, so whichever runs first loads and
        // the other skips unless defaultSize has changed in between.
        if (lastTypeId != AppConstants.defaultSize) {
            lastTypeId = AppConstants.defaultSize;
            loadGames(String.valueOf(AppConstants.defaultSize));
            // Header, footer and listener are set inside the guard, so each change of defaultSize
            // installs them again.
            springView.setHeader(new RefreshHeader(getActivity()));
            springView.setFooter(new DefaultFooter(getActivity()));
            springView.setListener(new SpringView.OnFreshListener() {
                @Override
                public void onRefresh() {
                    // Reads defaultSize at the moment of the pull rather than capturing it, so a
                    // refresh always uses the current category.
                    loadGames(String.valueOf(AppConstants.defaultSize));
                }

                @Override
                public void onLoadMore() {
                    loadMoreGames(String.valueOf(AppConstants.defaultSize));
                }
            });
        }

    }

    private void initListView() {
        adapter = new GameListAdapter2(getActivity(), 1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        AppUtils2.setupListView(listView);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A non-empty tag opens H5GameDescribeActivity with id and tag, and an empty tag opens
            // GameDescribeActivity with only id. A null tag is not equal to "" and therefore takes
            // the first branch.
            if (!"".equals(games.get(position).tag)) {     //h5游戏
                Intent intent = new Intent(getActivity(), H5GameDescribeActivity.class);
                // Prefixing "" turns the id into a String extra whatever its field type.
                intent.putExtra("id", "" + games.get(position).id);
                intent.putExtra("tag", "" + games.get(position).tag);
                startActivity(intent);
                AppUtils2.applyTransition(getActivity());
            } else {
                Intent intent = new Intent(getActivity(), GameDescribeActivity.class);
                intent.putExtra("id", "" + games.get(position).id);
                startActivity(intent);
                AppUtils2.applyTransition(getActivity());
            }
        }
    };

    /**
     * Resets page to 1, then widens some category ids into comma lists so one request covers
     * several types. For example, "15" is sent as "15,20", while an id missing from the switch,
     * such as "3", is sent unchanged.
     */
    private void loadGames(String num) {
        page = 1;
        //部分分类需要同时请求多个类型
        switch (num){
            case"7":
                num = "7,16,18";
                break;
            case"15":
                num = "15,20";
                break;
            case"23":
                num = "23,24,12,17";
                break;
            case"9":
                num = "9,21";
                break;
            case"10":
                num = "10,14";
                break;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", ""+num);
        map.put("version", "1");
        map.put("p", page + "");
        // The reply is delivered to refreshHandler, which replaces the list.
        HttpCom.POST(refreshHandler, "http://games.example/app.php/Game/new_get_game_lists_by_type", map, false);
    }

    /**
     * page is raised before the request, so after a refresh the first pull-up asks for p=2. The id
     * expansion matches loadGames, so later pages use the same set of types as page 1.
     */
    private void loadMoreGames(String num) {
        page++;
        switch (num){
            case"7":
                num = "7,16,18";
                break;
            case"15":
                num = "15,20";
                break;
            case"23":
                num = "23,24,12,17";
                break;
            case"9":
                num = "9,21";
                break;
            case"10":
                num = "10,14";
                break;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("type", ""+num);
        map.put("version", "1");
        map.put("p", "" + page);
        HttpCom.POST(loadMoreHandler, "http://games.example/app.php/Game/new_get_game_lists_by_type", map, false);
    }

    /**
     * Reply for a page-1 load: what 1 carries the response text in obj, which DNSGameType parses
     * into games.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs before the switch, so the refresh and load indicators stop for every message,
            // including what 2.
            springView.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<AppInfo> applist = HttpUtils.DNSGameType(msg.obj.toString());
                    if (applist != null && applist.size() != 0) {
                        // Clearing first makes the new page replace the old rows. The empty branch
                        // also clears, so games from an earlier category do not remain on screen.
                        games.clear();
                        games.addAll(applist);
                        adapter.setGames(games);
                        adapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeight(listView);
                    } else {
                        ToastUtils.showToast("暂时还没有数据");
                        games.clear();
                        adapter.setGames(games);
                        adapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeight(listView);
                    }
                    break;
                case 2:
                    break;
                default:
                    // Codes other than 1 and 2 return here; codes 1 and 2 both continue to the log
                    // line below.
                    return;
            }
            Logger.d("BTGameFragment", "handleMessage: 网络错误");
        }
    };
    /**
     * Reply for a later page: appends to games instead of replacing them.
     */
    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springView.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<AppInfo> applist = HttpUtils.DNSGameType(msg.obj.toString());
                    if (applist != null && applist.size() != 0) {
                        games.addAll(applist);
                        adapter.setGames(games);
                        adapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeight(listView);
                    } else {
                        // An empty page leaves page at the number just requested, so the next
                        // pull-up asks for the one after it.
                        ToastUtils.showToast("已经到底了");
                    }
                    break;
                case 2:
                    // Undoes the increment from loadMoreGames so the same page is asked for again;
                    // for example, a failed p=3 sets page back to 2, and the next pull requests 3.
                    page--;
                    break;
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // springView stays null until onCreateView() has bound the views, so no load or listener setup
        // happens before that.
        if (isVisibleToUser && springView != null) {     //手动刷新所有数据
            if (lastTypeId != AppConstants.defaultSize) {
                lastTypeId = AppConstants.defaultSize;
                loadGames(String.valueOf(AppConstants.defaultSize));
                springView.setHeader(new RefreshHeader(getActivity()));
                springView.setFooter(new DefaultFooter(getActivity()));
                springView.setListener(new SpringView.OnFreshListener() {
                    @Override
                    public void onRefresh() {
                        loadGames(String.valueOf(AppConstants.defaultSize));
                    }

                    @Override
                    public void onLoadMore() {
                        loadMoreGames(String.valueOf(AppConstants.defaultSize));
                    }
                });
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passes the root content layout to BaseFragment.releaseView when the view is torn down.
        releaseView(content);
    }
}
