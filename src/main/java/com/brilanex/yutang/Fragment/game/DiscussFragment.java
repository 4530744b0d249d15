/*
 * Shows the comments for one game in a ListView placed inside a MyViewPager page. onCreateView
 * binds the views, gives the root view to the pager at index 0, reads the game id from the
 * arguments, builds the adapter and then calls loadComments. The reply handler appends the parsed
 * comments to the list shared with the adapter. setListViewHeight then sets the ListView to the
 * summed height of all rows, so every comment is laid out at full length. The pager must come
 * through the constructor, and the arguments must hold "id" before the view is created.
 */
package com.brilanex.yutang.Fragment.game;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.MyViewPager;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.bean.PinglunBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.CommentAdapter2;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Suppresses the lint warning about this fragment's non-default constructor.
 */
@SuppressLint("ValidFragment")
public class DiscussFragment extends Fragment {
    @BindView(R.id.listView)
    ListView listView;
    private List<PinglunBean> comments = new ArrayList<>();
    private CommentAdapter2 adapter;
    private int page = 1;
    private String gameId;
    /**
     * Pager supplied by the constructor; it receives this fragment's view in onCreateView.
     */
    private MyViewPager pager;

    public DiscussFragment(MyViewPager pager) {
        this.pager = pager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discuss, null);
        ButterKnife.bind(this, view);
        pager.putChildView(view, 0);
        // getArguments must be non-null here, or getString throws a NullPointerException.
        gameId = getArguments().getString("id");

        // The adapter is built before loadComments, because loadComments calls
        // adapter.notifyDataSetChanged.
        initAdapter();
        loadComments();
        return view;
    }

    private void initAdapter(){
        // The adapter is given comments itself, so the handler's addAll followed by
        // notifyDataSetChanged updates the rows.
        adapter = new CommentAdapter2(getActivity(), comments);
        listView.setAdapter(adapter);
    }

    /**
     * Always requests page 1. comments is cleared first, then the results are appended to it.
     */
    private void loadComments(){
        page = 1;
        comments.clear();
        // Notifying right after clearing empties the visible rows before the reply arrives.
        adapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        map.put("p", "" + page);
        map.put("game_id", gameId);
        HttpCom.POST(handler, "http://games.example/app.php/comment/get_comment", map, false);
    }
    /**
     * what 1 carries the response text in obj, parsed by DNSPinglun; what 2 is ignored.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    ArrayList<PinglunBean> pinglunBeen = HttpUtils.DNSPinglun(msg.obj.toString());
                    if (pinglunBeen != null && pinglunBeen.size() != 0) {
                        Logger.d("DiscussFragment", "list长度=" + pinglunBeen.size());
                        comments.addAll(pinglunBeen);
                        adapter.notifyDataSetChanged();
                        setListViewHeight(listView);
                    } else {
                        ToastUtils.showToast("该游戏暂无评论");
                    }
                    break;
                case 2:
                    break;
            }

        }
    };

    /**
     * Measures every row and sets the list's height to the rows' total plus the dividers between
     * them. For example, 3 rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304.
     */
    public void setListViewHeight(ListView list) {
        BaseAdapter listAdapter = (BaseAdapter) list.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        ViewGroup.LayoutParams params = list.getLayoutParams();
        // Row width may grow up to the full display width.
        int wSpec = View.MeasureSpec.makeMeasureSpec(getActivity().getWindowManager().getDefaultDisplay().getWidth(), View.MeasureSpec.AT_MOST);
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passing null as the convert view inflates a fresh row for each item, so the cost
            // grows with the comment count.
            View listItem = listAdapter.getView(i, null, list);
            // A height spec of 0 equals MeasureSpec UNSPECIFIED with size 0, so each row takes its
            // natural height.
            listItem.measure(wSpec, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        params.height = totalHeight + (list.getDividerHeight() * (listAdapter.getCount() - 1));
        Logger.d("DiscussFragment", "height的长度="+params.height);
        list.setLayoutParams(params);
    }
}
