/*
 * Lists the articles for one game, requested once when the view is created. onCreateView binds the
 * ListView through ButterKnife, registers the root view with the MyViewPager given to the
 * constructor, takes the game id from the arguments, attaches the adapter over activityList and
 * sends the request. The handler appends the parsed entries to that same activityList, which was
 * handed to the adapter and which the click listener reads.
 */
package com.brilanex.yutang.Fragment.game;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.MyViewPager;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.bean.ActivityBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.InformationActivityDet;
import com.brilanex.yutang.adapter.NoticeAdapter;
import com.mc.developmentkit.util.CommonUtils;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class NoticeFragment extends Fragment {


    @BindView(R.id.listview)
    ListView listView;


    private NoticeAdapter activityAdapter;
    private int page = 1;
    private List<ActivityBean> activityList = new ArrayList<ActivityBean>();//游戏活动列表
    private MyViewPager viewPager;
    private String gameId;

    /**
     * onCreateView calls putChildView on this pager, so it must not be null.
     */
    public NoticeFragment(MyViewPager pager) {
        this.viewPager = pager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_notice, null);
        ButterKnife.bind(this, view);

        viewPager.putChildView(view, 1);

        // The arguments must carry an "id" entry before the view is created; the value is sent as
        // game_id.
        gameId = getArguments().getString("id");
        // initList has to run first, since loadNotices calls notifyDataSetChanged on the adapter
        // that initList creates.
        initList();
        loadNotices();
        return view;
    }


    /**
     * 初始化游戏活动的列表
     */
    private void initList() {
        activityAdapter = new NoticeAdapter(getActivity(), activityList);
        listView.setAdapter(activityAdapter);
        listView.setOnItemClickListener(itemClickListener);

        CommonUtils.setListViewHeight(listView);
    }

    /**
     * 加载游戏活动
     */
    private void loadNotices() {
        // Starts over each time: page returns to 1 and old rows are cleared before the request, so
        // the handler's addAll fills an empty list.
        page = 1;
        activityList.clear();
        activityAdapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<String, String>();
        map.put("p", "" + page);
        map.put("category", "3");
        map.put("game_id", gameId);
        HttpCom.POST(handler, "http://gamebox.example/app.php/Article/get_article_lists", map, false);
    }


    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            Intent intent = new Intent();
            // position indexes activityList directly; the chosen entry's url goes to
            // InformationActivityDet under the "tag" extra.
            intent.putExtra("tag", activityList.get(position).url);
            intent.setClass(getActivity(), InformationActivityDet.class);
            startActivity(intent);
        }
    };




    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled; other messages are dropped and the list stays empty.
            switch (msg.what) {
                case 1://回调数据正常
                    // This local shadows the field, which is why the append below qualifies it
                    // with NoticeFragment.this.
                    List<ActivityBean> activityList = HttpUtils.DNSActivity(msg.obj.toString());
                    if (activityList != null && activityList.size() != 0) {
                        Logger.d("NoticeFragment", "list长度=" + activityList.size());
                        NoticeFragment.this.activityList.addAll(activityList);
                        activityAdapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeight(listView);
                    } else {
                        // Shown when DNSActivity returns null or an empty list; the rows already
                        // shown are left unchanged.
                        ToastUtils.showToast("该游戏暂无活动");
                    }
                    break;
            }
        }
    };

}
