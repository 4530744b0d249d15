/*
 * Lists game categories and opens the chosen one. initViews sets up the list and its click
 * listener, then posts a single request with version 1. handler either fills the adapter or shows
 * the error layout in place of the list. A tap reads the category from the adapter's own list by
 * position and starts GameCategoryActivity with the category's id as a string and its name.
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
import com.brilanex.bean.GameFenleiBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.GameFenleiAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Client-game categories (the counterpart of HClassificationActivit for H5 games): a category
 * opens GameCategoryActivity with its id and name.
 */
public class ClassificationActivit extends BaseFragmentActivity {

    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    private GameFenleiAdapter adapter;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_classification);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, status_bar);
        adapter = new GameFenleiAdapter(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's categories, the same list the rows were drawn
                // from, so a row and its data always match.
                GameFenleiBean category = adapter.getCategories().get(position);
                Intent intent = new Intent(ClassificationActivit.this, GameCategoryActivity.class);
                // Concatenating with an empty string makes the extra a String, whatever type id
                // has.
                intent.putExtra("id", "" + category.id);
                intent.putExtra("name", category.name);
                startActivity(intent);
            }
        });
        HashMap<String, String> map = new HashMap<>();
        map.put("version", "1");
        HttpCom.POST(handler, HttpCom.GameFenURL, map, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // categories is null for any what other than 1, and also whenever DNSfenlei returns
            // null for a successful reply.
            List<GameFenleiBean> categories = msg.what == 1 ? HttpUtils.DNSfenlei(msg.obj.toString()) : null;
            if (categories != null) {
                errorLayout.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                // An empty but non-null list still takes this branch and shows an empty list
                // rather than the error text.
                adapter.setCategories(categories);
            } else {
                errorLayout.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                // A what of 1 with no list means the server answered but gave no categories;
                // anything else is shown as a network error.
                errorText.setText(msg.what == 1 ? "暂时没有游戏分类" : "网络异常");
            }
        }
    };

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
