/*
 * Lists discount games with pull-to-refresh, load-more paging and a name search. initViews binds
 * the views, installs the adapter and the SpringView listener, and loads the first page. Refreshes
 * and searches go through loadGames, which resets page to 1 and posts to refreshHandler so the
 * reply replaces apps. Load-more goes through loadMore, which raises page and posts to
 * loadMoreHandler so the reply is appended. A list tap opens the game detail screen for the tapped
 * game.
 */
package com.brilanex.yutang.activity.four;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.DiscountAppAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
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

/*
* 这是折扣专区
* */
public class DiscountZoneActivity extends BaseFragmentActivity {

    @BindView(R.id.springview)
     SpringView springview;
    @BindView(R.id.listview)
     ListView listview;
    @BindView(R.id.back)
     RelativeLayout back;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tou)
    ImageView tou;

    @BindView(R.id.game_name)
    EditText gameName;
    @BindView(R.id.sreach)
    ImageView sreach;

    /**
     * Null until the first search, then the search box text, which may be empty. loadGames and
     * loadMore both read this field for the name filter.
     */
    private String keyword;
    /**
     * 1-based page number sent as p. loadGames resets it, loadMore raises it, and it is lowered
     * again when a load-more request fails.
     */
    private int page = 1;
    //用于存放列表数据
    ArrayList<AppInfo> apps = new ArrayList<>();
    private DiscountAppAdapter adapter;
    @Override
    public void initViews() {
        setContentView(R.layout.activity_discount);
        ButterKnife.bind(this);

        AppUtils2.setStatusBar(this,tou);

        title.setText("折扣专区");
        back.setVisibility(View.VISIBLE);
        initAdapter();
        loadGames((String) null);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the adapter's own list so the position matches the rows on screen. The id
                // goes out as a string, with type set to the discount label.
                List<AppInfo> list = adapter.getAppList();
                Intent intent = new Intent(DiscountZoneActivity.this,GameDetActivity.class);
                intent.putExtra("id",""+list.get(position).id);
                intent.putExtra("type","折扣");
                startActivity(intent);
            }
        });
    }

    private void initAdapter() {
        adapter = new DiscountAppAdapter(this);
        listview.setAdapter(adapter);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(refreshListener);
        springview.setHeader(new RefreshHeader(this));
        springview.setFooter(new DefaultFooter(this));
    }

    /**
     * The name filter comes from the keyword field. After a blank search, keyword is an empty
     * string, so this request still carries name as empty text, while loadMore leaves name out.
     */
    private void loadGames(String name) {
        page = 1;
        Map<String,String> map = new HashMap<>();
        if (keyword != null) {
            map.put("p",""+page);
            map.put("version","1");
            map.put("name", keyword);
            HttpCom.POST(refreshHandler, "http://gamesite.example/app.php/Game/get_discount_game_lists", map, false);
        } else {
            map.put("p", "" + page);
            map.put("version", "1");
            HttpCom.POST(refreshHandler, "http://gamesite.example/app.php/Game/get_discount_game_lists", map, false);
        }
    }
    SpringView.OnFreshListener refreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            if(keyword != null) {
                loadGames(keyword);
            } else {
                loadGames((String) null);
            }

        }

        @Override
        public void onLoadMore() {
            loadMore();
        }
    };

    /**
     * Raises page before the request, so after page 1 it asks for p=2. name is added only for a
     * non-empty keyword.
     */
    private void loadMore() {
        ++page;
        Map<String,String> map = new HashMap<>();
        map.put("p",""+page);
        map.put("version","1");
        if((null != keyword) && (!keyword.equals(""))) {
            map.put("name",keyword);
        }
        HttpCom.POST(loadMoreHandler, "http://gamesite.example/app.php/Game/get_discount_game_lists", map, false);
    }

    /**
     * what 1 carries the response body in obj, and what 2 means a network failure; the spinner is
     * stopped first in both cases. apps is cleared only when parsing yields a list, so on a null
     * result the old entries stay in apps while the error layout hides them.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> list = HttpUtils.DNSZheKou(msg.obj.toString());
                    if (list != null) {
                        apps.clear();
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        apps.addAll(list);
                        adapter.setAppList(apps);
                    } else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无折扣游戏");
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

    /**
     * Appends to apps rather than replacing it. A null parse shows the end-of-list toast without
     * lowering page, so with page at 3 the next load-more asks for 4.
     */
    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> list = HttpUtils.DNSZheKou(msg.obj.toString());
                    if (list != null) {
                        apps.addAll(list);
                        adapter.setAppList(apps);
                    } else {
                        ToastUtils.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    // Undoes the increment so a retry asks for the same page: page 2 becomes 3,
                    // the request fails, page returns to 2, and the next load-more asks for 3
                    // again.
                    --page;
                    break;
            }
        }
    };
    /**
     * Dispatches on the clicked view's id: the back row finishes the screen, and the search icon
     * hides the soft keyboard before searching.
     */
    @OnClick
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sreach:
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                search();
                break;
        }
    }


    /*
    * 搜索
    * */
    private void search() {

        keyword = gameName.getText().toString();
        if (keyword.equals("")) {
            loadGames((String) null);
        } else {
            loadGames(keyword);
        }
    }
}
