/*
 * Shows the H5 game categories in a list and opens HGameCategoryActivity for the tapped one.
 * initViews binds the views and calls loadCategories, which attaches an empty adapter, posts the
 * request and installs the click listener. The handler then either fills the adapter or swaps the
 * list for the error layout with a message.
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
 * H5游戏分类
 */
public class HClassificationActivit extends BaseFragmentActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.header_image)
    ImageView tou;
    /*****************
     * 游戏分类adapter
     *****************/
    private GameFenleiAdapter adapter;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_classfication);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou);
        back.setVisibility(View.VISIBLE);
        title.setText("H5游戏分类");
        loadCategories();
    }

    private void loadCategories() {
        // The adapter is attached before the request, so the handler has a target for
        // setCategories and the click listener reads the same list the rows show.
        adapter = new GameFenleiAdapter(this);
        list.setAdapter(adapter);
        HashMap<String, String> map = new HashMap<>();
        map.put("version", "1");
        HttpCom.POST(handler, "http://app.example/app.php/Game/get_h5game_type_lists", map, false);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<GameFenleiBean> beanlist = adapter.getCategories();
                GameFenleiBean gameFenleiBean = beanlist.get(position);
                Intent intent = new Intent(HClassificationActivit.this, HGameCategoryActivity.class);
                // The id is sent as a string, built by concatenating it onto an empty string.
                intent.putExtra("id", "" + gameFenleiBean.id);
                intent.putExtra("name", gameFenleiBean.name);
                startActivity(intent);
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 carries the response body in msg.obj; what 2 is shown as a network failure.
            switch (msg.what) {
                case 1:
                    List<GameFenleiBean> gameFenleiBeen = HttpUtils.DNSfenlei(msg.obj.toString());
                    // A null parse result shows the error layout instead of the list; any non-null
                    // list, even an empty one, hides the error and shows the list.
                    if (gameFenleiBeen != null) {
                        errorLayout.setVisibility(View.GONE);
                        list.setVisibility(View.VISIBLE);
                        adapter.setCategories(gameFenleiBeen);
                    } else {
                        errorLayout.setVisibility(View.VISIBLE);
                        list.setVisibility(View.GONE);
                        errorText.setText("暂未设置礼包分类");
                    }
                    break;
                case 2:
                    errorLayout.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);
                    errorText.setText("网络异常HClassificationActivit");
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
