/*
 * Shows a pageable game list fetched from the server, with pull-to-refresh and load-more on a
 * SpringView. refresh resets page to 1 and posts to refreshHandler, which replaces the list
 * contents; loadMore advances page and posts to loadMoreHandler, which appends. Both handlers
 * share dataList and page, stop the SpringView animation first, and rebuild the adapter from the
 * whole list. A refresh is requested when the view is created, on every resume and on every
 * hidden-state change. A refresh reply whose status is not 1 swaps the list for an empty-data
 * view.
 */
package com.brilanex.yutang.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.NoSingleGameAdapter;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.DefaultFooter;
import com.mc.developmentkit.views.RefreshHeader;
import com.mc.developmentkit.views.SpringView;

import http.OkHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BottomOneFragment extends Fragment {

    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.tv_no_data)
    LinearLayout tv_no_data;

    /**
     * Shared by both handlers: a refresh clears and refills it, a load-more appends to it, and
     * each new adapter shows it.
     */
    List<HashMap<String, String>> dataList = new ArrayList<>();

    View rootView;
    SpringView springView;

    /**
     * Last page requested: refresh sets it to 1, each load-more increments it before sending, and
     * a what-2 reply to load-more steps it back.
     */
    int page;

    /**
     * Uses the Looper of the thread that creates the fragment, since no Looper is passed.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage( Message msg) {
            // Stopped first, so the spinner ends for every reply, including unknown codes and
            // replies that fail to parse.
            springView.finishRefreshAndLoad();
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        // Cleared before parsing, so a reply that throws JSONException still
                        // leaves the list empty rather than holding old rows.
                        dataList.clear();
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // getInt throws JSONException when status is missing or not numeric; the
                        // catch below only prints it.
                        int result = jsonObject.getInt("status");
                        if (result == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject temp = jsonArray.getJSONObject(i);
                                Map<String, String> map = new HashMap<>();
                                // optString returns an empty string for a missing key, so every
                                // row map holds all five keys even when the server omits some.
                                map.put("reach_number", temp.optString("reach_number"));
                                map.put("nosingle_money", temp.optString("nosingle_money"));
                                map.put("game_name", temp.optString("game_name"));
                                map.put("path", temp.optString("path"));
                                map.put("id", temp.optString("id"));
                                dataList.add((HashMap<String, String>) map);
                            }
                            NoSingleGameAdapter nosingleListAdapter = new NoSingleGameAdapter(getActivity(), dataList);
                            listView.setAdapter(nosingleListAdapter);
                            nosingleListAdapter.notifyDataSetChanged();
                            // Restores the list in case an earlier reply without status 1 hid it.
                            springView.setVisibility(View.VISIBLE);
                            tv_no_data.setVisibility(View.GONE);
                        } else {
                            // Any status other than 1 hides the list and shows the empty-data
                            // view.
                            springView.setVisibility(View.GONE);
                            tv_no_data.setVisibility(View.VISIBLE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage( Message msg) {
            springView.finishRefreshAndLoad();
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        // Unlike refresh, nothing is cleared; parsed rows are appended after the
                        // existing ones.
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int result = jsonObject.getInt("status");
                        if (result == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject temp = jsonArray.getJSONObject(i);
                                Map<String, String> map = new HashMap<>();
                                map.put("reach_number", temp.optString("reach_number"));
                                map.put("nosingle_money", temp.optString("nosingle_money"));
                                map.put("game_name", temp.optString("game_name"));
                                map.put("path", temp.optString("path"));
                                map.put("id", temp.optString("id"));
                                dataList.add((HashMap<String, String>) map);
                            }
                            NoSingleGameAdapter nosingleListAdapter = new NoSingleGameAdapter(getActivity(), dataList);
                            listView.setAdapter(nosingleListAdapter);
                            nosingleListAdapter.notifyDataSetChanged();
                        } else {
                            // A status other than 1 is reported as no more data, and the list
                            // stays as it was.
                            ToastUtils.showToast("没有更多了");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // Steps page back so the next load-more asks for the same page again. For
                    // example, after a refresh page is 1; a load-more sends p=2, a what-2 reply
                    // returns page to 1, and the retry sends p=2 again.
                    page--;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The previous view, if any, is detached from its old parent before a new one is inflated
        // and stored.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        rootView = inflater.inflate(R.layout.fragment_one, container, false);
        // Binds listView and tv_no_data, which the handlers use; springview is looked up by hand
        // because it has no @BindView field.
        ButterKnife.bind(this, rootView);
        springView = (SpringView) rootView.findViewById(R.id.springview);
        springView.setHeader(new RefreshHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // Loads the first page as soon as the view exists.
        refresh();
        return rootView;
    }

    private void loadMore(){
        // Sends version 1 along with the page, unlike refresh, which sends only the page.
        HashMap<String, String> params = new HashMap<>();

        params.put("version", "1");
        // Incremented before the request, so the request names the page being fetched.
        page++;
        params.put("p", page + "");

        OkHttp.httpPost(loadMoreHandler, "http://api.example/app.php/Game/nosingle_game", params);
    }

    private void refresh() {
        page = 1;
        Map<String, String> params = new HashMap<String, String>();
        params.put("p", page +"");
        OkHttp.httpPost(refreshHandler, "http://api.example/app.php/Game/nosingle_game", params);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hiding and showing, since hidden is not checked.
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, dropping rows added by load-more.
        refresh();
    }
}
